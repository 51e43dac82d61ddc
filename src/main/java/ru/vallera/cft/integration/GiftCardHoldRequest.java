/*
 * Describes a gift card hold call as a mutable Jackson bean of five strings: purchase id, service
 * point id, terminal, hold date and PIN code. It shares the first three fields and their JSON
 * names with the deactivation request, then adds holdDate and pinCode, written last in that order.
 * Null fields are omitted from the output. Each setter and with method stores its argument
 * unchanged, so values are sent exactly as the caller supplies them.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * <p>Сведения по Холду подарочных карт</p>
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "purchaseExternalId",
    "servicePointExtId",
    "terminal",
    "holdDate",
    "pinCode"
})
public class GiftCardHoldRequest {

    /**
     * Внешний id чека
     * 
     */
    @JsonProperty("purchaseExternalId")
    private String purchaseExternalId;
    /**
     * Внешний id предприятия
     * 
     */
    @JsonProperty("servicePointExtId")
    private String servicePointExtId;
    /**
     * Терминал
     * 
     */
    @JsonProperty("terminal")
    private String terminal;
    /**
     * Дата холда
     * 
     */
    @JsonProperty("holdDate")
    private String holdDate;
    /**
     * PIN-код
     * 
     */
    @JsonProperty("pinCode")
    private String pinCode;

    /**
     * Внешний id чека
     * 
     */
    @JsonProperty("purchaseExternalId")
    public String getPurchaseExternalId() {
        return purchaseExternalId;
    }

    /**
     * Внешний id чека
     * 
     */
    @JsonProperty("purchaseExternalId")
    public void setPurchaseExternalId(String purchaseExternalId) {
        this.purchaseExternalId = purchaseExternalId;
    }

    public GiftCardHoldRequest withPurchaseExternalId(String purchaseExternalId) {
        this.purchaseExternalId = purchaseExternalId;
        return this;
    }

    /**
     * Внешний id предприятия
     * 
     */
    @JsonProperty("servicePointExtId")
    public String getServicePointExtId() {
        return servicePointExtId;
    }

    /**
     * Внешний id предприятия
     * 
     */
    @JsonProperty("servicePointExtId")
    public void setServicePointExtId(String servicePointExtId) {
        this.servicePointExtId = servicePointExtId;
    }

    public GiftCardHoldRequest withServicePointExtId(String servicePointExtId) {
        this.servicePointExtId = servicePointExtId;
        return this;
    }

    /**
     * Терминал
     * 
     */
    @JsonProperty("terminal")
    public String getTerminal() {
        return terminal;
    }

    /**
     * Терминал
     * 
     */
    @JsonProperty("terminal")
    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public GiftCardHoldRequest withTerminal(String terminal) {
        this.terminal = terminal;
        return this;
    }

    /**
     * Дата холда
     * 
     */
    @JsonProperty("holdDate")
    public String getHoldDate() {
        // holdDate is an opaque string: nothing here parses or checks its format, so whatever text
        // the caller sets is passed through as is.
        return holdDate;
    }

    /**
     * Дата холда
     * 
     */
    @JsonProperty("holdDate")
    public void setHoldDate(String holdDate) {
        this.holdDate = holdDate;
    }

    public GiftCardHoldRequest withHoldDate(String holdDate) {
        this.holdDate = holdDate;
        return this;
    }

    /**
     * PIN-код
     * 
     */
    @JsonProperty("pinCode")
    public String getPinCode() {
        return pinCode;
    }

    /**
     * PIN-код
     * 
     */
    @JsonProperty("pinCode")
    public void setPinCode(String pinCode) {
        // The PIN is kept as a String, so leading zeros survive serialization: "0042" is written
        // as "0042", whereas a numeric type would emit 42.
        this.pinCode = pinCode;
    }

    // Like the other with methods, this changes the current object and returns it; passing null
    // clears the PIN so the key disappears from the JSON.
    public GiftCardHoldRequest withPinCode(String pinCode) {
        this.pinCode = pinCode;
        return this;
    }

}

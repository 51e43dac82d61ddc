/*
 * Builds the JSON body for holding a gift card. It has five String properties, including a hold
 * date and a PIN code, each set through a setter or a chainable with-method that returns this same
 * instance. Jackson writes only the non-null fields in the listed order.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL lets a caller skip optional fields such as pinCode; they are simply absent from the
 * body.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"purchaseExternalId", "servicePointExtId", "terminal", "holdDate", "pinCode"})
public class GiftCardHoldRequest {

    @JsonProperty("purchaseExternalId")
    private String purchaseExternalId;
    @JsonProperty("servicePointExtId")
    private String servicePointExtId;
    @JsonProperty("terminal")
    private String terminal;
    // Sent verbatim as text; the class applies no date format.
    @JsonProperty("holdDate")
    private String holdDate;
    // Kept as plain text and written into the JSON body as is. The class does not override
    // toString, so logging an instance shows only the class name and hash, not this value.
    @JsonProperty("pinCode")
    private String pinCode;

    @JsonProperty("purchaseExternalId")
    public String getPurchaseExternalId() {
        return purchaseExternalId;
    }

    @JsonProperty("purchaseExternalId")
    public void setPurchaseExternalId(String purchaseExternalId) {
        this.purchaseExternalId = purchaseExternalId;
    }

    public GiftCardHoldRequest withPurchaseExternalId(String purchaseExternalId) {
        this.purchaseExternalId = purchaseExternalId;
        return this;
    }

    @JsonProperty("servicePointExtId")
    public String getServicePointExtId() {
        return servicePointExtId;
    }

    @JsonProperty("servicePointExtId")
    public void setServicePointExtId(String servicePointExtId) {
        this.servicePointExtId = servicePointExtId;
    }

    public GiftCardHoldRequest withServicePointExtId(String servicePointExtId) {
        this.servicePointExtId = servicePointExtId;
        return this;
    }

    @JsonProperty("terminal")
    public String getTerminal() {
        return terminal;
    }

    @JsonProperty("terminal")
    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public GiftCardHoldRequest withTerminal(String terminal) {
        this.terminal = terminal;
        return this;
    }

    @JsonProperty("holdDate")
    public String getHoldDate() {
        return holdDate;
    }

    @JsonProperty("holdDate")
    public void setHoldDate(String holdDate) {
        this.holdDate = holdDate;
    }

    public GiftCardHoldRequest withHoldDate(String holdDate) {
        this.holdDate = holdDate;
        return this;
    }

    @JsonProperty("pinCode")
    public String getPinCode() {
        return pinCode;
    }

    @JsonProperty("pinCode")
    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    // Mutates and returns this instance, like the other with-methods, so it can close a chain.
    public GiftCardHoldRequest withPinCode(String pinCode) {
        this.pinCode = pinCode;
        return this;
    }
}

/*
 * Builds the JSON body for activating a gift card. Five String properties are each set through a
 * setter or a chainable with-method that returns this same instance. Jackson writes only the
 * fields that are not null, in a fixed order.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"purchaseExternalId", "servicePointExtId", "terminal", "activationDate", "activationAmount"})
public class GiftCardActivationRequest {

    @JsonProperty("purchaseExternalId")
    private String purchaseExternalId;
    @JsonProperty("servicePointExtId")
    private String servicePointExtId;
    @JsonProperty("terminal")
    private String terminal;
    // Sent as text exactly as set; no date parsing or formatting happens in this class.
    @JsonProperty("activationDate")
    private String activationDate;
    // Kept as a String, so Jackson writes it as a quoted JSON string (for example "100.00"), not a
    // number, whereas the activation response reads the same name as a BigDecimal.
    @JsonProperty("activationAmount")
    private String activationAmount;

    @JsonProperty("purchaseExternalId")
    public String getPurchaseExternalId() {
        return purchaseExternalId;
    }

    @JsonProperty("purchaseExternalId")
    public void setPurchaseExternalId(String purchaseExternalId) {
        this.purchaseExternalId = purchaseExternalId;
    }

    // Mutates and returns this instance, so withPurchaseExternalId(a).withTerminal(t) configures
    // one request.
    public GiftCardActivationRequest withPurchaseExternalId(String purchaseExternalId) {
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

    public GiftCardActivationRequest withServicePointExtId(String servicePointExtId) {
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

    public GiftCardActivationRequest withTerminal(String terminal) {
        this.terminal = terminal;
        return this;
    }

    @JsonProperty("activationDate")
    public String getActivationDate() {
        return activationDate;
    }

    @JsonProperty("activationDate")
    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public GiftCardActivationRequest withActivationDate(String activationDate) {
        this.activationDate = activationDate;
        return this;
    }

    @JsonProperty("activationAmount")
    public String getActivationAmount() {
        return activationAmount;
    }

    @JsonProperty("activationAmount")
    public void setActivationAmount(String activationAmount) {
        this.activationAmount = activationAmount;
    }

    // Ends a typical chain; the amount text is stored unchecked, so any formatting must be done by
    // the caller.
    public GiftCardActivationRequest withActivationAmount(String activationAmount) {
        this.activationAmount = activationAmount;
        return this;
    }
}

/*
 * Holds the five string properties of a gift card activation call as a mutable JSON bean. Jackson
 * writes them in the order purchaseExternalId, servicePointExtId, terminal, activationDate,
 * activationAmount. Through NON_NULL, it drops any property left null. Each with method sets its
 * field like the setter and returns this, so a request can be built in one chain.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * With only terminal "T1" and activationAmount "100.00" set, the output is
 * {"terminal":"T1","activationAmount":"100.00"}. The order follows the annotation list, not the
 * call order, and the three nulls are omitted.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "purchaseExternalId",
    "servicePointExtId",
    "terminal",
    "activationDate",
    "activationAmount"
})
public class GiftCardActivationRequest {

    @JsonProperty("purchaseExternalId")
    private String purchaseExternalId;
    @JsonProperty("servicePointExtId")
    private String servicePointExtId;
    @JsonProperty("terminal")
    private String terminal;
    // A plain string that is written exactly as given, so the caller must format the date.
    @JsonProperty("activationDate")
    private String activationDate;
    // Kept as a String rather than a number, so it is written as a quoted JSON string with its
    // digits and decimal places exactly as supplied: "100.00" stays "100.00".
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

    public GiftCardActivationRequest withActivationAmount(String activationAmount) {
        this.activationAmount = activationAmount;
        return this;
    }
}

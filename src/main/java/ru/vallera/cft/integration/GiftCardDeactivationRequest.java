/*
 * Carries the identifiers for a gift card deactivation call as a mutable Jackson bean: a purchase
 * id, a service point id and a terminal, all kept as plain strings with no validation. Jackson
 * writes them in the fixed order purchaseExternalId, servicePointExtId, terminal and drops any
 * field that is null, so a request with only the purchase id set serializes to a one-key object.
 * The with methods assign the same fields as the setters and return this instance, so calls can be
 * chained on one object.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * <p>Сведения по деактивации подарочных карт</p>
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "purchaseExternalId",
    "servicePointExtId",
    "terminal"
})
public class GiftCardDeactivationRequest {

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

    // Assigns in place and returns this, so new
    // GiftCardDeactivationRequest().withPurchaseExternalId("A1").withTerminal("T") yields one
    // object with two fields set, while servicePointExtId stays null and is left out of the JSON.
    public GiftCardDeactivationRequest withPurchaseExternalId(String purchaseExternalId) {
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

    public GiftCardDeactivationRequest withServicePointExtId(String servicePointExtId) {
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

    public GiftCardDeactivationRequest withTerminal(String terminal) {
        this.terminal = terminal;
        return this;
    }

}

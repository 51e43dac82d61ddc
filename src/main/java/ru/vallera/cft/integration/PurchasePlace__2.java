/*
 * Holds the place-of-purchase block that Jackson reads from and writes to JSON, and it is used as
 * the purchasePlace field of PurchaseRegistrationResponse. Each JSON key maps to one field through
 * its annotated getter and setter, and each with method sets the same field but returns this so
 * that calls can be chained.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Null fields are skipped when writing, so an unset field is left out of the JSON instead of being
 * written as null. The order list fixes the key order on output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "tradeOrgId",
    "tradeOrgExtId",
    "servicePointId",
    "servicePointExtId",
    "terminal"
})
public class PurchasePlace__2 {

    // This is a boxed Integer, so a missing key stays null and is then left out on output instead
    // of turning into 0.
    @JsonProperty("tradeOrgId")
    private Integer tradeOrgId;
    @JsonProperty("tradeOrgExtId")
    private String tradeOrgExtId;
    @JsonProperty("servicePointId")
    private Integer servicePointId;
    @JsonProperty("servicePointExtId")
    private String servicePointExtId;
    @JsonProperty("terminal")
    private String terminal;

    @JsonProperty("tradeOrgId")
    public Integer getTradeOrgId() {
        return tradeOrgId;
    }

    @JsonProperty("tradeOrgId")
    public void setTradeOrgId(Integer tradeOrgId) {
        this.tradeOrgId = tradeOrgId;
    }

    // This changes the current instance and does not make a copy, so every holder of this object
    // sees the new value.
    public PurchasePlace__2 withTradeOrgId(Integer tradeOrgId) {
        this.tradeOrgId = tradeOrgId;
        return this;
    }

    @JsonProperty("tradeOrgExtId")
    public String getTradeOrgExtId() {
        return tradeOrgExtId;
    }

    @JsonProperty("tradeOrgExtId")
    public void setTradeOrgExtId(String tradeOrgExtId) {
        this.tradeOrgExtId = tradeOrgExtId;
    }

    public PurchasePlace__2 withTradeOrgExtId(String tradeOrgExtId) {
        this.tradeOrgExtId = tradeOrgExtId;
        return this;
    }

    @JsonProperty("servicePointId")
    public Integer getServicePointId() {
        return servicePointId;
    }

    @JsonProperty("servicePointId")
    public void setServicePointId(Integer servicePointId) {
        this.servicePointId = servicePointId;
    }

    public PurchasePlace__2 withServicePointId(Integer servicePointId) {
        this.servicePointId = servicePointId;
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

    public PurchasePlace__2 withServicePointExtId(String servicePointExtId) {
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

    // For example, new PurchasePlace__2().withTradeOrgId(5).withTerminal("A") gives one instance
    // with both fields set.
    public PurchasePlace__2 withTerminal(String terminal) {
        this.terminal = terminal;
        return this;
    }

}

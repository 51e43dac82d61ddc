/*
 * Identifies where a purchase takes place: a trade organisation and a service point, each by a
 * numeric id and by an external string id, plus a terminal. Jackson writes the non-null properties
 * in the order below. Setters and chaining with-methods fill the fields, and the with-methods
 * return this instance.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Because nulls are dropped, a place can be given by numeric ids, by external ids or by both. With
 * only servicePointExtId and terminal set, the JSON holds just those two keys, and nothing here
 * requires either form.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
        {
                "tradeOrgId",
                "tradeOrgExtId",
                "servicePointId",
                "servicePointExtId",
                "terminal"
        })
public class PurchasePlace {

    // This is an Integer rather than an int, so an unused numeric id stays null and is left out
    // instead of being sent as 0.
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

    public PurchasePlace withTradeOrgId(Integer tradeOrgId) {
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

    public PurchasePlace withTradeOrgExtId(String tradeOrgExtId) {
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

    public PurchasePlace withServicePointId(Integer servicePointId) {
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

    public PurchasePlace withServicePointExtId(String servicePointExtId) {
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

    // Returns this same object, so new PurchasePlace().withServicePointExtId(id).withTerminal(t)
    // yields one instance with both fields set.
    public PurchasePlace withTerminal(String terminal) {
        this.terminal = terminal;
        return this;
    }

}

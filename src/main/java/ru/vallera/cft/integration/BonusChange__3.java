/*
 * Maps a JSON object of five numeric fields, total, active, inactive, debt and hold, onto
 * BigDecimal properties that Jackson reads and writes. Each field has a getter, a void setter and
 * a chaining with method, and each of these touches only its own field.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;

/**
 * Because of NON_NULL, a reader of the produced JSON cannot tell an amount that was never set from
 * one explicitly set to null, since both are omitted.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "total",
    "active",
    "inactive",
    "debt",
    "hold"
})
public class BonusChange__3 {

    // The field, its getter and its setter each name the key total. A key change has to be made on
    // all three so that they stay one property.
    @JsonProperty("total")
    private BigDecimal total;
    @JsonProperty("active")
    private BigDecimal active;
    @JsonProperty("inactive")
    private BigDecimal inactive;
    @JsonProperty("debt")
    private BigDecimal debt;
    // A JSON number such as 1e2 binds as the BigDecimal 1E+2 with scale -2. Its toPlainString
    // gives 100, while toString keeps the exponent.
    @JsonProperty("hold")
    private BigDecimal hold;

    @JsonProperty("total")
    public BigDecimal getTotal() {
        return total;
    }

    @JsonProperty("total")
    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public BonusChange__3 withTotal(BigDecimal total) {
        this.total = total;
        return this;
    }

    @JsonProperty("active")
    public BigDecimal getActive() {
        return active;
    }

    @JsonProperty("active")
    public void setActive(BigDecimal active) {
        this.active = active;
    }

    public BonusChange__3 withActive(BigDecimal active) {
        this.active = active;
        return this;
    }

    @JsonProperty("inactive")
    public BigDecimal getInactive() {
        return inactive;
    }

    @JsonProperty("inactive")
    public void setInactive(BigDecimal inactive) {
        this.inactive = inactive;
    }

    public BonusChange__3 withInactive(BigDecimal inactive) {
        this.inactive = inactive;
        return this;
    }

    @JsonProperty("debt")
    public BigDecimal getDebt() {
        return debt;
    }

    @JsonProperty("debt")
    public void setDebt(BigDecimal debt) {
        this.debt = debt;
    }

    public BonusChange__3 withDebt(BigDecimal debt) {
        this.debt = debt;
        return this;
    }

    @JsonProperty("hold")
    public BigDecimal getHold() {
        return hold;
    }

    @JsonProperty("hold")
    public void setHold(BigDecimal hold) {
        this.hold = hold;
    }

    public BonusChange__3 withHold(BigDecimal hold) {
        this.hold = hold;
        return this;
    }

}

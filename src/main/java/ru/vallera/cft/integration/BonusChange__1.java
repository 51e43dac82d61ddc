/*
 * Carries five decimal amounts, total, active, inactive, debt and hold, that Jackson binds to and
 * from a JSON object with the same keys. Reading JSON goes through the annotated setters and
 * writing goes through the getters. The with methods let code fill an instance in one chained
 * expression.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;

/**
 * Null amounts are left out of the written JSON, and the others appear in the listed order
 * whatever order they were set in. For example, setting only hold=1 and then total=5 writes
 * {"total":5,"hold":1}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "total",
    "active",
    "inactive",
    "debt",
    "hold"
})
public class BonusChange__1 {

    // BigDecimal keeps the exact decimal text, so 10.50 keeps scale 2. Compare amounts with
    // compareTo, because equals treats 10.5 and 10.50 as different values.
    @JsonProperty("total")
    private BigDecimal total;
    @JsonProperty("active")
    private BigDecimal active;
    @JsonProperty("inactive")
    private BigDecimal inactive;
    @JsonProperty("debt")
    private BigDecimal debt;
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

    // Changes and returns this same instance rather than a copy, so every holder of the object
    // sees the new total.
    public BonusChange__1 withTotal(BigDecimal total) {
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

    public BonusChange__1 withActive(BigDecimal active) {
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

    public BonusChange__1 withInactive(BigDecimal inactive) {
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

    public BonusChange__1 withDebt(BigDecimal debt) {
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

    public BonusChange__1 withHold(BigDecimal hold) {
        this.hold = hold;
        return this;
    }

}

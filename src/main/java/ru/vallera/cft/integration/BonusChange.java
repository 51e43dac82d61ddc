/*
 * Jackson data holder for a bonus change with five BigDecimal amounts: total, active, inactive,
 * debt and hold. Jackson uses the annotated getters and setters to read and write them. Each with*
 * method sets a field and returns the same instance so calls can be chained. The amounts are not
 * validated here, and none is computed from the others.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;

/**
 * NON_NULL skips null fields when writing, so a change with only total set to -4 becomes
 * {"total":-4}. Keys that are written follow the listed order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "total",
    "active",
    "inactive",
    "debt",
    "hold"
})
public class BonusChange {

    // BigDecimal keeps the value's decimal digits as read, so 2.50 stays 2.50.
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

    // Sets total on this object and returns it, so a call like c.withTotal(x).withHold(y) changes
    // c itself.
    public BonusChange withTotal(BigDecimal total) {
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

    public BonusChange withActive(BigDecimal active) {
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

    public BonusChange withInactive(BigDecimal inactive) {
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

    public BonusChange withDebt(BigDecimal debt) {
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

    public BonusChange withHold(BigDecimal hold) {
        this.hold = hold;
        return this;
    }

}

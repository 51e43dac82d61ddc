/*
 * Holds five decimal amounts keyed total, active, inactive, debt and hold. The JSON keys and their
 * order match BonusChange__1 and BonusChange__3, so one payload binds to any of the three. Jackson
 * fills it through the set methods and writes it through the get methods.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;

/**
 * Writing skips any field that is still null, so a newly constructed instance serializes to {}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "total",
    "active",
    "inactive",
    "debt",
    "hold"
})
public class BonusChange__2 {

    @JsonProperty("total")
    private BigDecimal total;
    @JsonProperty("active")
    private BigDecimal active;
    @JsonProperty("inactive")
    private BigDecimal inactive;
    @JsonProperty("debt")
    private BigDecimal debt;
    // Like the other four amounts, hold stays null until a JSON key or a setter supplies a value,
    // and an explicit JSON null also leaves it null.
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

    // A chain such as new BonusChange__2().withTotal(a).withDebt(b) sets two fields on one object.
    // The with methods carry no @JsonProperty, and Jackson does not treat a with prefix as a
    // setter, so binding never calls them.
    public BonusChange__2 withTotal(BigDecimal total) {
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

    public BonusChange__2 withActive(BigDecimal active) {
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

    public BonusChange__2 withInactive(BigDecimal inactive) {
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

    public BonusChange__2 withDebt(BigDecimal debt) {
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

    public BonusChange__2 withHold(BigDecimal hold) {
        this.hold = hold;
        return this;
    }

}

/*
 * Carries a single optional cash amount as BigDecimal under the key cashAmount. The key is left
 * out when the amount is null, so an empty instance serialises as {}.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"cashAmount"})
public class Payments__5 {

    @JsonProperty("cashAmount")
    private BigDecimal cashAmount;

    @JsonProperty("cashAmount")
    public BigDecimal getCashAmount() {
        return cashAmount;
    }

    @JsonProperty("cashAmount")
    public void setCashAmount(BigDecimal cashAmount) {
        this.cashAmount = cashAmount;
    }

    // Mutates this instance and returns it for chaining.
    public Payments__5 withCashAmount(BigDecimal cashAmount) {
        this.cashAmount = cashAmount;
        return this;
    }

}

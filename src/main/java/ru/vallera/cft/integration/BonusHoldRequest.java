/*
 * Models a JSON object made of a date string, a decimal amount and a nested Authentication object.
 * These are written in that order, and any null member is dropped.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;

import ru.vallera.cft.model.Authentication;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "holdDate",
    "desiredDiscountAmount",
    "authentication"
})
public class BonusHoldRequest {

    // The date is stored and written exactly as the caller's string, with no parsing, so its
    // format is whatever the caller supplies.
    @JsonProperty("holdDate")
    private String holdDate;
    // The amount is kept as a BigDecimal so it is written with its exact digits, for example
    // 150.00, instead of a binary double approximation.
    @JsonProperty("desiredDiscountAmount")
    private BigDecimal desiredDiscountAmount;
    @JsonProperty("authentication")
    private Authentication authentication;

    @JsonProperty("holdDate")
    public String getHoldDate() {
        return holdDate;
    }

    @JsonProperty("holdDate")
    public void setHoldDate(String holdDate) {
        this.holdDate = holdDate;
    }

    public BonusHoldRequest withHoldDate(String holdDate) {
        this.holdDate = holdDate;
        return this;
    }

    @JsonProperty("desiredDiscountAmount")
    public BigDecimal getDesiredDiscountAmount() {
        return desiredDiscountAmount;
    }

    @JsonProperty("desiredDiscountAmount")
    public void setDesiredDiscountAmount(BigDecimal desiredDiscountAmount) {
        this.desiredDiscountAmount = desiredDiscountAmount;
    }

    public BonusHoldRequest withDesiredDiscountAmount(BigDecimal desiredDiscountAmount) {
        this.desiredDiscountAmount = desiredDiscountAmount;
        return this;
    }

    @JsonProperty("authentication")
    public Authentication getAuthentication() {
        return authentication;
    }

    @JsonProperty("authentication")
    public void setAuthentication(Authentication authentication) {
        this.authentication = authentication;
    }

    // Stores the given Authentication reference as it is, so any later change to that object shows
    // up when this request is serialized.
    public BonusHoldRequest withAuthentication(Authentication authentication) {
        this.authentication = authentication;
        return this;
    }

}

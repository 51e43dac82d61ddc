/*
 * Holds six optional payment amounts as BigDecimal and maps them to and from a JSON object through
 * Jackson annotations. Each amount has a getter, a setter and a chainable with-method, and each of
 * these touches only its own field, so the fields are independent and any of them may stay null.
 * Null amounts are left out of the output, and the rest are written in the fixed order of the
 * property list, with cashAmount first and otherAmount last.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;

/**
 * NON_NULL drops a null field from the output, so an object with only cashAmount set to 100.00
 * serialises as {"cashAmount":100.00} instead of listing five nulls. A zero amount is not null, so
 * it is still written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"cashAmount", "bankCardAmount", "foreignBankCardAmount", "giftCardAmount", "creditAmount",
        "otherAmount"})
public class Payments__2 {

    @JsonProperty("cashAmount")
    private BigDecimal cashAmount;
    @JsonProperty("bankCardAmount")
    private BigDecimal bankCardAmount;
    @JsonProperty("foreignBankCardAmount")
    private BigDecimal foreignBankCardAmount;
    @JsonProperty("giftCardAmount")
    private BigDecimal giftCardAmount;
    @JsonProperty("creditAmount")
    private BigDecimal creditAmount;
    @JsonProperty("otherAmount")
    private BigDecimal otherAmount;

    @JsonProperty("cashAmount")
    public BigDecimal getCashAmount() {
        return cashAmount;
    }

    @JsonProperty("cashAmount")
    public void setCashAmount(BigDecimal cashAmount) {
        this.cashAmount = cashAmount;
    }

    // Changes this instance and returns it rather than a copy, so calls can be chained, as in new
    // Payments__2().withCashAmount(a).withBankCardAmount(b). Any other holder of the same
    // reference sees the change.
    public Payments__2 withCashAmount(BigDecimal cashAmount) {
        this.cashAmount = cashAmount;
        return this;
    }

    @JsonProperty("bankCardAmount")
    public BigDecimal getBankCardAmount() {
        return bankCardAmount;
    }

    @JsonProperty("bankCardAmount")
    public void setBankCardAmount(BigDecimal bankCardAmount) {
        this.bankCardAmount = bankCardAmount;
    }

    public Payments__2 withBankCardAmount(BigDecimal bankCardAmount) {
        this.bankCardAmount = bankCardAmount;
        return this;
    }

    @JsonProperty("foreignBankCardAmount")
    public BigDecimal getForeignBankCardAmount() {
        return foreignBankCardAmount;
    }

    @JsonProperty("foreignBankCardAmount")
    public void setForeignBankCardAmount(BigDecimal foreignBankCardAmount) {
        this.foreignBankCardAmount = foreignBankCardAmount;
    }

    public Payments__2 withForeignBankCardAmount(BigDecimal foreignBankCardAmount) {
        this.foreignBankCardAmount = foreignBankCardAmount;
        return this;
    }

    @JsonProperty("giftCardAmount")
    public BigDecimal getGiftCardAmount() {
        return giftCardAmount;
    }

    @JsonProperty("giftCardAmount")
    public void setGiftCardAmount(BigDecimal giftCardAmount) {
        this.giftCardAmount = giftCardAmount;
    }

    public Payments__2 withGiftCardAmount(BigDecimal giftCardAmount) {
        this.giftCardAmount = giftCardAmount;
        return this;
    }

    @JsonProperty("creditAmount")
    public BigDecimal getCreditAmount() {
        return creditAmount;
    }

    @JsonProperty("creditAmount")
    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    public Payments__2 withCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
        return this;
    }

    @JsonProperty("otherAmount")
    public BigDecimal getOtherAmount() {
        return otherAmount;
    }

    @JsonProperty("otherAmount")
    public void setOtherAmount(BigDecimal otherAmount) {
        this.otherAmount = otherAmount;
    }

    // Accepts null like the other with-methods, and passing null removes otherAmount from the
    // serialised output.
    public Payments__2 withOtherAmount(BigDecimal otherAmount) {
        this.otherAmount = otherAmount;
        return this;
    }

}

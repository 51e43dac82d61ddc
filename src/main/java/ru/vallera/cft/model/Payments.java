/*
 * Groups six amounts (cash, bank card, foreign bank card, gift card, credit and other) into one
 * Jackson-mapped JSON object. Each amount is a nullable BigDecimal, so a kind that is not set
 * stays null and is left out of the JSON instead of being sent as zero. Setters and chaining
 * with-methods write the same fields. Nothing here sums, checks or rounds the amounts.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;

/**
 * With NON_NULL, a Payments with only cashAmount set writes just that one key. Setting an amount
 * to BigDecimal.ZERO instead keeps the key, with the value 0.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
        {
                "cashAmount",
                "bankCardAmount",
                "foreignBankCardAmount",
                "giftCardAmount",
                "creditAmount",
                "otherAmount"
        })
public class Payments {

    // BigDecimal avoids binary rounding, so adding 0.1 and 0.2 gives exactly 0.3 if a caller
    // totals these amounts.
    @JsonProperty("cashAmount")
    private BigDecimal cashAmount;
    @JsonProperty("bankCardAmount")
    private BigDecimal bankCardAmount;
    @JsonProperty("foreignBankCardAmount")
    private BigDecimal foreignBankCardAmount;
    // No check ties these amounts to a total or to each other, and negative values are stored as
    // given.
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

    // Like every with-method here, it updates this object and returns it, so new
    // Payments().withCashAmount(a).withBankCardAmount(b) sets both fields on one instance.
    public Payments withCashAmount(BigDecimal cashAmount) {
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

    public Payments withBankCardAmount(BigDecimal bankCardAmount) {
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

    public Payments withForeignBankCardAmount(BigDecimal foreignBankCardAmount) {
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

    public Payments withGiftCardAmount(BigDecimal giftCardAmount) {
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

    public Payments withCreditAmount(BigDecimal creditAmount) {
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

    public Payments withOtherAmount(BigDecimal otherAmount) {
        this.otherAmount = otherAmount;
        return this;
    }

}

/*
 * Carries the same six payment keys as Payments__2, but each field is typed Object, so it holds
 * whatever value Jackson builds from the matching JSON node. Each field has its own getter, setter
 * and chainable with-method, and no field depends on another. Null fields are omitted on output
 * and the rest keep the fixed property order.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"cashAmount", "bankCardAmount", "foreignBankCardAmount", "giftCardAmount", "creditAmount",
        "otherAmount"})
public class Payments__3 {

    // Because the type is Object, a JSON number may arrive as an Integer, Long, Double or
    // BigDecimal, depending on its form and on the mapper's settings. A string or a nested object
    // is also accepted without error and becomes a String or a Map. Callers must check the runtime
    // type before doing any arithmetic.
    @JsonProperty("cashAmount")
    private Object cashAmount;
    @JsonProperty("bankCardAmount")
    private Object bankCardAmount;
    @JsonProperty("foreignBankCardAmount")
    private Object foreignBankCardAmount;
    @JsonProperty("giftCardAmount")
    private Object giftCardAmount;
    @JsonProperty("creditAmount")
    private Object creditAmount;
    @JsonProperty("otherAmount")
    private Object otherAmount;

    @JsonProperty("cashAmount")
    public Object getCashAmount() {
        return cashAmount;
    }

    @JsonProperty("cashAmount")
    public void setCashAmount(Object cashAmount) {
        this.cashAmount = cashAmount;
    }

    // Mutates this instance and returns it, so calls can be chained. No copy is made.
    public Payments__3 withCashAmount(Object cashAmount) {
        this.cashAmount = cashAmount;
        return this;
    }

    @JsonProperty("bankCardAmount")
    public Object getBankCardAmount() {
        return bankCardAmount;
    }

    @JsonProperty("bankCardAmount")
    public void setBankCardAmount(Object bankCardAmount) {
        this.bankCardAmount = bankCardAmount;
    }

    public Payments__3 withBankCardAmount(Object bankCardAmount) {
        this.bankCardAmount = bankCardAmount;
        return this;
    }

    @JsonProperty("foreignBankCardAmount")
    public Object getForeignBankCardAmount() {
        return foreignBankCardAmount;
    }

    @JsonProperty("foreignBankCardAmount")
    public void setForeignBankCardAmount(Object foreignBankCardAmount) {
        this.foreignBankCardAmount = foreignBankCardAmount;
    }

    public Payments__3 withForeignBankCardAmount(Object foreignBankCardAmount) {
        this.foreignBankCardAmount = foreignBankCardAmount;
        return this;
    }

    @JsonProperty("giftCardAmount")
    public Object getGiftCardAmount() {
        return giftCardAmount;
    }

    @JsonProperty("giftCardAmount")
    public void setGiftCardAmount(Object giftCardAmount) {
        this.giftCardAmount = giftCardAmount;
    }

    public Payments__3 withGiftCardAmount(Object giftCardAmount) {
        this.giftCardAmount = giftCardAmount;
        return this;
    }

    @JsonProperty("creditAmount")
    public Object getCreditAmount() {
        return creditAmount;
    }

    @JsonProperty("creditAmount")
    public void setCreditAmount(Object creditAmount) {
        this.creditAmount = creditAmount;
    }

    public Payments__3 withCreditAmount(Object creditAmount) {
        this.creditAmount = creditAmount;
        return this;
    }

    @JsonProperty("otherAmount")
    public Object getOtherAmount() {
        return otherAmount;
    }

    @JsonProperty("otherAmount")
    public void setOtherAmount(Object otherAmount) {
        // No type check happens on store, so any object can be kept here. On output Jackson
        // serialises it according to its own runtime type.
        this.otherAmount = otherAmount;
    }

    public Payments__3 withOtherAmount(Object otherAmount) {
        this.otherAmount = otherAmount;
        return this;
    }

}

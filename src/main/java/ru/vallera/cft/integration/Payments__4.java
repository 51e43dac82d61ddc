/*
 * Maps the six payment keys with mixed types. cashAmount is an Integer, and the other five are
 * Object, each holding whatever Jackson builds from its JSON node. Every field has a getter, a
 * setter and a chainable with-method, and none reads another field. Null fields are left out and
 * the rest are written in the listed order.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"cashAmount", "bankCardAmount", "foreignBankCardAmount", "giftCardAmount", "creditAmount",
        "otherAmount"})
public class Payments__4 {

    @JsonProperty("cashAmount")
    private Integer cashAmount;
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
    public Integer getCashAmount() {
        return cashAmount;
    }

    @JsonProperty("cashAmount")
    public void setCashAmount(Integer cashAmount) {
        this.cashAmount = cashAmount;
    }

    // Mutates and returns this for chaining, in the same way as the other with-methods here.
    public Payments__4 withCashAmount(Integer cashAmount) {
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

    public Payments__4 withBankCardAmount(Object bankCardAmount) {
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

    public Payments__4 withForeignBankCardAmount(Object foreignBankCardAmount) {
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

    public Payments__4 withGiftCardAmount(Object giftCardAmount) {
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

    public Payments__4 withCreditAmount(Object creditAmount) {
        this.creditAmount = creditAmount;
        return this;
    }

    @JsonProperty("otherAmount")
    public Object getOtherAmount() {
        return otherAmount;
    }

    @JsonProperty("otherAmount")
    public void setOtherAmount(Object otherAmount) {
        this.otherAmount = otherAmount;
    }

    public Payments__4 withOtherAmount(Object otherAmount) {
        this.otherAmount = otherAmount;
        return this;
    }

}

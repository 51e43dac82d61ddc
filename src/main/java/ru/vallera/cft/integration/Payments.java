/*
 * Breaks a payment total down by method (cash, bank card, foreign bank card, gift card, credit and
 * other) as a mutable Jackson bean. Every amount is typed as Object, so the class accepts any
 * value and Jackson serializes each one by its runtime type: a BigDecimal becomes a JSON number, a
 * String a JSON string. Null amounts are omitted and the rest appear in the fixed order above. The
 * class does not sum the parts or check them against any total.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Детализация суммы платежа
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "cashAmount",
    "bankCardAmount",
    "foreignBankCardAmount",
    "giftCardAmount",
    "creditAmount",
    "otherAmount"
})
public class Payments {

    /**
     * Сумма оплаты наличными
     * 
     */
    @JsonProperty("cashAmount")
    private Object cashAmount;
    /**
     * Сумма безналичной оплаты
     * 
     */
    @JsonProperty("bankCardAmount")
    private Object bankCardAmount;
    /**
     * Сумма оплаты банковскими картами иностранных банков
     * 
     */
    @JsonProperty("foreignBankCardAmount")
    private Object foreignBankCardAmount;
    /**
     * Сумма оплаты подарочными картами
     * 
     */
    @JsonProperty("giftCardAmount")
    private Object giftCardAmount;
    /**
     * Сумма оплаты в кредит
     * 
     */
    @JsonProperty("creditAmount")
    private Object creditAmount;
    /**
     * Сумма оплаты другими типами операций
     * 
     */
    @JsonProperty("otherAmount")
    private Object otherAmount;

    /**
     * Сумма оплаты наличными
     * 
     */
    @JsonProperty("cashAmount")
    public Object getCashAmount() {
        // When reading JSON into this Object field, Jackson by default yields an Integer for 100,
        // a Double for 100.5 and a String for "100", so callers cannot assume one numeric type.
        return cashAmount;
    }

    /**
     * Сумма оплаты наличными
     * 
     */
    @JsonProperty("cashAmount")
    public void setCashAmount(Object cashAmount) {
        // Whatever is passed is stored unchanged; no type or sign check happens, so a negative
        // number or a non-numeric object is also accepted.
        this.cashAmount = cashAmount;
    }

    public Payments withCashAmount(Object cashAmount) {
        this.cashAmount = cashAmount;
        return this;
    }

    /**
     * Сумма безналичной оплаты
     * 
     */
    @JsonProperty("bankCardAmount")
    public Object getBankCardAmount() {
        return bankCardAmount;
    }

    /**
     * Сумма безналичной оплаты
     * 
     */
    @JsonProperty("bankCardAmount")
    public void setBankCardAmount(Object bankCardAmount) {
        this.bankCardAmount = bankCardAmount;
    }

    public Payments withBankCardAmount(Object bankCardAmount) {
        this.bankCardAmount = bankCardAmount;
        return this;
    }

    /**
     * Сумма оплаты банковскими картами иностранных банков
     * 
     */
    @JsonProperty("foreignBankCardAmount")
    public Object getForeignBankCardAmount() {
        return foreignBankCardAmount;
    }

    /**
     * Сумма оплаты банковскими картами иностранных банков
     * 
     */
    @JsonProperty("foreignBankCardAmount")
    public void setForeignBankCardAmount(Object foreignBankCardAmount) {
        this.foreignBankCardAmount = foreignBankCardAmount;
    }

    public Payments withForeignBankCardAmount(Object foreignBankCardAmount) {
        this.foreignBankCardAmount = foreignBankCardAmount;
        return this;
    }

    /**
     * Сумма оплаты подарочными картами
     * 
     */
    @JsonProperty("giftCardAmount")
    public Object getGiftCardAmount() {
        // giftCardAmount has the same Object typing, so any code that adds the parts has to
        // convert each value to a common numeric type first.
        return giftCardAmount;
    }

    /**
     * Сумма оплаты подарочными картами
     * 
     */
    @JsonProperty("giftCardAmount")
    public void setGiftCardAmount(Object giftCardAmount) {
        this.giftCardAmount = giftCardAmount;
    }

    public Payments withGiftCardAmount(Object giftCardAmount) {
        this.giftCardAmount = giftCardAmount;
        return this;
    }

    /**
     * Сумма оплаты в кредит
     * 
     */
    @JsonProperty("creditAmount")
    public Object getCreditAmount() {
        return creditAmount;
    }

    /**
     * Сумма оплаты в кредит
     * 
     */
    @JsonProperty("creditAmount")
    public void setCreditAmount(Object creditAmount) {
        this.creditAmount = creditAmount;
    }

    public Payments withCreditAmount(Object creditAmount) {
        this.creditAmount = creditAmount;
        return this;
    }

    /**
     * Сумма оплаты другими типами операций
     * 
     */
    @JsonProperty("otherAmount")
    public Object getOtherAmount() {
        // otherAmount is written last, after the five named payment methods.
        return otherAmount;
    }

    /**
     * Сумма оплаты другими типами операций
     * 
     */
    @JsonProperty("otherAmount")
    public void setOtherAmount(Object otherAmount) {
        this.otherAmount = otherAmount;
    }

    // Returns this after assigning, so a breakdown can be built in one chain such as new
    // Payments().withCashAmount(cash).withOtherAmount(other), leaving the other four fields null
    // and absent from the JSON.
    public Payments withOtherAmount(Object otherAmount) {
        this.otherAmount = otherAmount;
        return this;
    }

}

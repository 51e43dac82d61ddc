package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;

/**
 * Uses the same keys and order as Payments, but with fixed types. cashAmount and bankCardAmount
 * are BigDecimal, and the other four are Integer. Null fields are omitted when writing.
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
public class Payments__1 {

    /**
     * Общая сумма оплаты наличными
     * 
     */
    @JsonProperty("cashAmount")
    private BigDecimal cashAmount;
    /**
     * Общая сумма безналичной оплаты
     * 
     */
    @JsonProperty("bankCardAmount")
    private BigDecimal bankCardAmount;
    /**
     * Сумма оплаты банковскими картами иностранных банков
     * 
     */
    @JsonProperty("foreignBankCardAmount")
    private Integer foreignBankCardAmount;
    /**
     * Общая сумма оплаты подарочными картами
     * 
     */
    @JsonProperty("giftCardAmount")
    private Integer giftCardAmount;
    /**
     * Общая сумма оплаты в кредит
     * 
     */
    @JsonProperty("creditAmount")
    private Integer creditAmount;
    /**
     * Общая сумма оплаты другими типами операций
     * 
     */
    @JsonProperty("otherAmount")
    private Integer otherAmount;

    /**
     * Общая сумма оплаты наличными
     * 
     */
    @JsonProperty("cashAmount")
    public BigDecimal getCashAmount() {
        // The BigDecimal keeps the scale of the incoming text, so 1500.00 and 1500 are equal by
        // compareTo but not by equals.
        return cashAmount;
    }

    /**
     * Общая сумма оплаты наличными
     * 
     */
    @JsonProperty("cashAmount")
    public void setCashAmount(BigDecimal cashAmount) {
        this.cashAmount = cashAmount;
    }

    // Returns this instance after setting the field, so totals can be filled in one chained
    // expression.
    public Payments__1 withCashAmount(BigDecimal cashAmount) {
        this.cashAmount = cashAmount;
        return this;
    }

    /**
     * Общая сумма безналичной оплаты
     * 
     */
    @JsonProperty("bankCardAmount")
    public BigDecimal getBankCardAmount() {
        return bankCardAmount;
    }

    /**
     * Общая сумма безналичной оплаты
     * 
     */
    @JsonProperty("bankCardAmount")
    public void setBankCardAmount(BigDecimal bankCardAmount) {
        this.bankCardAmount = bankCardAmount;
    }

    public Payments__1 withBankCardAmount(BigDecimal bankCardAmount) {
        this.bankCardAmount = bankCardAmount;
        return this;
    }

    /**
     * Сумма оплаты банковскими картами иностранных банков
     * 
     */
    @JsonProperty("foreignBankCardAmount")
    public Integer getForeignBankCardAmount() {
        // This field is an Integer, like giftCardAmount, creditAmount and otherAmount. Under
        // Jackson's default ACCEPT_FLOAT_AS_INT, an incoming 150.75 is read as 150, and the
        // fractional part is lost.
        return foreignBankCardAmount;
    }

    /**
     * Сумма оплаты банковскими картами иностранных банков
     * 
     */
    @JsonProperty("foreignBankCardAmount")
    public void setForeignBankCardAmount(Integer foreignBankCardAmount) {
        this.foreignBankCardAmount = foreignBankCardAmount;
    }

    public Payments__1 withForeignBankCardAmount(Integer foreignBankCardAmount) {
        this.foreignBankCardAmount = foreignBankCardAmount;
        return this;
    }

    /**
     * Общая сумма оплаты подарочными картами
     * 
     */
    @JsonProperty("giftCardAmount")
    public Integer getGiftCardAmount() {
        // Here giftCardAmount is an Integer, while in Payments it is an Object. Copying values
        // between the two classes needs explicit conversion.
        return giftCardAmount;
    }

    /**
     * Общая сумма оплаты подарочными картами
     * 
     */
    @JsonProperty("giftCardAmount")
    public void setGiftCardAmount(Integer giftCardAmount) {
        this.giftCardAmount = giftCardAmount;
    }

    public Payments__1 withGiftCardAmount(Integer giftCardAmount) {
        this.giftCardAmount = giftCardAmount;
        return this;
    }

    /**
     * Общая сумма оплаты в кредит
     * 
     */
    @JsonProperty("creditAmount")
    public Integer getCreditAmount() {
        return creditAmount;
    }

    /**
     * Общая сумма оплаты в кредит
     * 
     */
    @JsonProperty("creditAmount")
    public void setCreditAmount(Integer creditAmount) {
        this.creditAmount = creditAmount;
    }

    public Payments__1 withCreditAmount(Integer creditAmount) {
        this.creditAmount = creditAmount;
        return this;
    }

    /**
     * Общая сумма оплаты другими типами операций
     * 
     */
    @JsonProperty("otherAmount")
    public Integer getOtherAmount() {
        return otherAmount;
    }

    /**
     * Общая сумма оплаты другими типами операций
     * 
     */
    @JsonProperty("otherAmount")
    public void setOtherAmount(Integer otherAmount) {
        this.otherAmount = otherAmount;
    }

    public Payments__1 withOtherAmount(Integer otherAmount) {
        this.otherAmount = otherAmount;
        return this;
    }

}

/*
 * Pairs a card number string with a decimal payment amount as a JSON object with two keys, leaving
 * out whichever one is null.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "cardNumber",
    "paymentAmount"
})
public class CardPayment {

    // A String keeps any leading zeros and long runs of digits that a numeric type would drop or
    // overflow.
    @JsonProperty("cardNumber")
    private String cardNumber;
    // BigDecimal keeps the amount exact. For example, 0.1 plus 0.2 added as BigDecimal gives 0.3,
    // which double arithmetic would not.
    @JsonProperty("paymentAmount")
    private BigDecimal paymentAmount;

    @JsonProperty("cardNumber")
    public String getCardNumber() {
        return cardNumber;
    }

    @JsonProperty("cardNumber")
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public CardPayment withCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        return this;
    }

    @JsonProperty("paymentAmount")
    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    @JsonProperty("paymentAmount")
    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public CardPayment withPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
        return this;
    }

}

/*
 * Models one card payment as a card number and an amount. Jackson serializes it with null fields
 * dropped and keys in the order cardNumber, paymentAmount, and unlike the response classes it
 * defines value equality over both fields.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * Класс платежа производится картой
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"cardNumber", "paymentAmount"})
public class CardPayment {

  @JsonProperty("cardNumber")
  private String cardNumber;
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

  // Equality needs the same class and equal fields. BigDecimal.equals counts scale, so amounts
  // 10.0 and 10.00 make two payments unequal even with the same card number.
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    CardPayment that = (CardPayment) o;
    return Objects.equals(cardNumber, that.cardNumber) &&
        Objects.equals(paymentAmount, that.paymentAmount);
  }

  // Hashes the same two fields as equals. Changing either field after putting the object in a
  // HashSet, or using it as a HashMap key, leaves it in the wrong bucket.
  @Override
  public int hashCode() {
    return Objects.hash(cardNumber, paymentAmount);
  }

  @Override
  public String toString() {
    return "CardPayment{" +
        "cardNumber='" + cardNumber + '\'' +
        ", paymentAmount=" + paymentAmount +
        '}';
  }
}

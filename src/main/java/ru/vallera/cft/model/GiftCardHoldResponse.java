/*
 * Carries a card status, a hold date, a currency, a balance, a terminal text, a receipt text and a
 * creation time as a Jackson-mapped JSON bean. Jackson reads and writes it under the property
 * names in the annotations. Each property has a getter, a setter and a fluent with-method over the
 * same field. The with-methods change this instance and return it, so new
 * GiftCardHoldResponse().withCardStatus(s).withBalance(b) fills one object. Dates and status
 * travel as plain strings and are not parsed.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;

/**
 * NON_NULL drops every unset property from the written JSON, so a response with only cardStatus
 * set serializes as a single cardStatus key. The order list below fixes the key order of whatever
 * remains.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
        {
                "cardStatus",
                "holdDate",
                "currency",
                "balance",
                "terminalMessage",
                "receiptMessage",
                "createdAt"
        })
public class GiftCardHoldResponse {

    // The same JSON name sits on the field, its getter and its setter, so a rename has to change
    // all three together.
    @JsonProperty("cardStatus")
    private String cardStatus;
    @JsonProperty("holdDate")
    private String holdDate;
    @JsonProperty("currency")
    private String currency;
    // As a BigDecimal the amount keeps the digits and scale it was read with, so 100.50 stays
    // 100.50 instead of becoming a binary double.
    @JsonProperty("balance")
    private BigDecimal balance;
    @JsonProperty("terminalMessage")
    private String terminalMessage;
    @JsonProperty("receiptMessage")
    private String receiptMessage;
    @JsonProperty("createdAt")
    private String createdAt;

    @JsonProperty("cardStatus")
    public String getCardStatus() {
        return cardStatus;
    }

    @JsonProperty("cardStatus")
    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    // Mutates this instance and returns it rather than making a copy, so a chained builder and any
    // other holder of the reference see the same change.
    public GiftCardHoldResponse withCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
        return this;
    }

    @JsonProperty("holdDate")
    public String getHoldDate() {
        return holdDate;
    }

    @JsonProperty("holdDate")
    public void setHoldDate(String holdDate) {
        this.holdDate = holdDate;
    }

    public GiftCardHoldResponse withHoldDate(String holdDate) {
        this.holdDate = holdDate;
        return this;
    }

    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public GiftCardHoldResponse withCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    @JsonProperty("balance")
    public BigDecimal getBalance() {
        return balance;
    }

    @JsonProperty("balance")
    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public GiftCardHoldResponse withBalance(BigDecimal balance) {
        this.balance = balance;
        return this;
    }

    /**
     * Сообщение на терминал
     */
    @JsonProperty("terminalMessage")
    public String getTerminalMessage() {
        return terminalMessage;
    }

    @JsonProperty("terminalMessage")
    public void setTerminalMessage(String terminalMessage) {
        this.terminalMessage = terminalMessage;
    }

    public GiftCardHoldResponse withTerminalMessage(String terminalMessage) {
        this.terminalMessage = terminalMessage;
        return this;
    }

    /**
     * Сообщение для чека
     */
    @JsonProperty("receiptMessage")
    public String getReceiptMessage() {
        return receiptMessage;
    }

    @JsonProperty("receiptMessage")
    public void setReceiptMessage(String receiptMessage) {
        this.receiptMessage = receiptMessage;
    }

    public GiftCardHoldResponse withReceiptMessage(String receiptMessage) {
        this.receiptMessage = receiptMessage;
        return this;
    }

    @JsonProperty("createdAt")
    public String getCreatedAt() {
        return createdAt;
    }

    @JsonProperty("createdAt")
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public GiftCardHoldResponse withCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    // Prints every field and shows unset ones as the text null, unlike the JSON form, which leaves
    // them out. Both message texts appear in full, so logging this object logs them as well.
    @Override
    public String toString() {
        return "GiftCardHoldResponse{" +
                "cardStatus='" + cardStatus + '\'' +
                ", holdDate='" + holdDate + '\'' +
                ", currency='" + currency + '\'' +
                ", balance=" + balance +
                ", terminalMessage='" + terminalMessage + '\'' +
                ", receiptMessage='" + receiptMessage + '\'' +
                ", createdAt='" + createdAt + '\'' +
                '}';
    }
}

/*
 * Receives the result of a gift card hold as a mutable Jackson bean: card status, hold date,
 * currency, balance, messages for the terminal and for the receipt, and a creation date. Every
 * field except balance is a plain string that Jackson copies without interpretation, and balance
 * is a BigDecimal. Fields absent from the incoming JSON stay null, and with NON_NULL a null field
 * is also skipped if the object is written back out. The with methods let a caller or a test build
 * a response fluently on a single instance.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;

/**
 * <p>Сведения по Холду подарочных карт</p>
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "cardStatus",
    "holdDate",
    "currency",
    "balance",
    "terminalMessage",
    "receiptMessage",
    "createdAt"
})
public class GiftCardHoldResponse {

    /**
     * Статус карты
     * 
     */
    @JsonProperty("cardStatus")
    private String cardStatus;
    /**
     * Дата холда
     * 
     */
    @JsonProperty("holdDate")
    private String holdDate;
    /**
     * Валюта
     * 
     */
    @JsonProperty("currency")
    private String currency;
    /**
     * Текущий баланс
     * 
     */
    @JsonProperty("balance")
    private BigDecimal balance;
    /**
     * Сообщение на терминал
     * 
     */
    @JsonProperty("terminalMessage")
    private String terminalMessage;
    /**
     * Сообщение на чек
     * 
     */
    @JsonProperty("receiptMessage")
    private String receiptMessage;
    /**
     * Дата создания
     * 
     */
    @JsonProperty("createdAt")
    private String createdAt;

    /**
     * Статус карты
     * 
     */
    @JsonProperty("cardStatus")
    public String getCardStatus() {
        // cardStatus is free text; no enum or check restricts its values here, so any comparison
        // happens on the raw string.
        return cardStatus;
    }

    /**
     * Статус карты
     * 
     */
    @JsonProperty("cardStatus")
    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public GiftCardHoldResponse withCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
        return this;
    }

    /**
     * Дата холда
     * 
     */
    @JsonProperty("holdDate")
    public String getHoldDate() {
        return holdDate;
    }

    /**
     * Дата холда
     * 
     */
    @JsonProperty("holdDate")
    public void setHoldDate(String holdDate) {
        this.holdDate = holdDate;
    }

    public GiftCardHoldResponse withHoldDate(String holdDate) {
        this.holdDate = holdDate;
        return this;
    }

    /**
     * Валюта
     * 
     */
    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    /**
     * Валюта
     * 
     */
    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public GiftCardHoldResponse withCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    /**
     * Текущий баланс
     * 
     */
    @JsonProperty("balance")
    public BigDecimal getBalance() {
        // Jackson reads balance from the JSON number text into a BigDecimal and keeps its scale,
        // so 150.50 comes back as 150.50 with scale 2 instead of a binary double approximation.
        return balance;
    }

    /**
     * Текущий баланс
     * 
     */
    @JsonProperty("balance")
    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    // Stores the given reference as is; since BigDecimal is immutable, later arithmetic by the
    // caller cannot change the stored balance.
    public GiftCardHoldResponse withBalance(BigDecimal balance) {
        this.balance = balance;
        return this;
    }

    /**
     * Сообщение на терминал
     * 
     */
    @JsonProperty("terminalMessage")
    public String getTerminalMessage() {
        // terminalMessage and receiptMessage are separate fields, so text for the screen and text
        // for the printed receipt can differ, or either one can be null and therefore absent.
        return terminalMessage;
    }

    /**
     * Сообщение на терминал
     * 
     */
    @JsonProperty("terminalMessage")
    public void setTerminalMessage(String terminalMessage) {
        this.terminalMessage = terminalMessage;
    }

    public GiftCardHoldResponse withTerminalMessage(String terminalMessage) {
        this.terminalMessage = terminalMessage;
        return this;
    }

    /**
     * Сообщение на чек
     * 
     */
    @JsonProperty("receiptMessage")
    public String getReceiptMessage() {
        return receiptMessage;
    }

    /**
     * Сообщение на чек
     * 
     */
    @JsonProperty("receiptMessage")
    public void setReceiptMessage(String receiptMessage) {
        this.receiptMessage = receiptMessage;
    }

    public GiftCardHoldResponse withReceiptMessage(String receiptMessage) {
        this.receiptMessage = receiptMessage;
        return this;
    }

    /**
     * Дата создания
     * 
     */
    @JsonProperty("createdAt")
    public String getCreatedAt() {
        // createdAt, like holdDate, stays a string; no time zone or format handling happens in
        // this class.
        return createdAt;
    }

    /**
     * Дата создания
     * 
     */
    @JsonProperty("createdAt")
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public GiftCardHoldResponse withCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

}

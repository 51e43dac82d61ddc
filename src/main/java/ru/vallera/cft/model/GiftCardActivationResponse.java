/*
 * Receives the result of a gift card activation as a JSON object with eight properties, each with
 * a getter, a setter and a chainable with-method returning this instance. Jackson fills the fields
 * through the setters when reading and writes only the non-null ones in a fixed order. An
 * overridden toString lists every field for logging or debugging.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"cardStatus", "activationDate", "activationAmount", "currency", "terminalMessage", "receiptMessage", "expirationDate", "createdAt"})
public class GiftCardActivationResponse {

    @JsonProperty("cardStatus")
    private String cardStatus;
    @JsonProperty("activationDate")
    private String activationDate;
    // BigDecimal, unlike the String used for the same name in GiftCardActivationRequest, so a JSON
    // number such as 100.50 is kept exactly, including its two decimal places.
    @JsonProperty("activationAmount")
    private BigDecimal activationAmount;
    @JsonProperty("currency")
    private String currency;
    @JsonProperty("terminalMessage")
    private String terminalMessage;
    @JsonProperty("receiptMessage")
    private String receiptMessage;
    // Dates here are plain Strings and are passed through without parsing, so comparing or
    // computing with them needs explicit conversion by the caller.
    @JsonProperty("expirationDate")
    private String expirationDate;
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

    public GiftCardActivationResponse withCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
        return this;
    }

    @JsonProperty("activationDate")
    public String getActivationDate() {
        return activationDate;
    }

    @JsonProperty("activationDate")
    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public GiftCardActivationResponse withActivationDate(String activationDate) {
        this.activationDate = activationDate;
        return this;
    }

    @JsonProperty("activationAmount")
    public BigDecimal getActivationAmount() {
        return activationAmount;
    }

    @JsonProperty("activationAmount")
    public void setActivationAmount(BigDecimal activationAmount) {
        this.activationAmount = activationAmount;
    }

    // The amount instance is stored as given; BigDecimal is immutable, so sharing it is harmless.
    public GiftCardActivationResponse withActivationAmount(BigDecimal activationAmount) {
        this.activationAmount = activationAmount;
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

    public GiftCardActivationResponse withCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    @JsonProperty("terminalMessage")
    public String getTerminalMessage() {
        return terminalMessage;
    }

    @JsonProperty("terminalMessage")
    public void setTerminalMessage(String terminalMessage) {
        this.terminalMessage = terminalMessage;
    }

    public GiftCardActivationResponse withTerminalMessage(String terminalMessage) {
        this.terminalMessage = terminalMessage;
        return this;
    }

    @JsonProperty("receiptMessage")
    public String getReceiptMessage() {
        return receiptMessage;
    }

    @JsonProperty("receiptMessage")
    public void setReceiptMessage(String receiptMessage) {
        this.receiptMessage = receiptMessage;
    }

    public GiftCardActivationResponse withReceiptMessage(String receiptMessage) {
        this.receiptMessage = receiptMessage;
        return this;
    }

    @JsonProperty("expirationDate")
    public String getExpirationDate() {
        return expirationDate;
    }

    @JsonProperty("expirationDate")
    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public GiftCardActivationResponse withExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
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

    public GiftCardActivationResponse withCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    // Builds the text by concatenation, so null fields print as the word null; String fields are
    // wrapped in single quotes and the amount is not. A response with only cardStatus set to X
    // gives GiftCardActivationResponse{cardStatus='X', activationDate='null',
    // activationAmount=null, …, createdAt='null'}.
    @Override
    public String toString() {
        return "GiftCardActivationResponse{" +
                "cardStatus='" + cardStatus + '\'' +
                ", activationDate='" + activationDate + '\'' +
                ", activationAmount=" + activationAmount +
                ", currency='" + currency + '\'' +
                ", terminalMessage='" + terminalMessage + '\'' +
                ", receiptMessage='" + receiptMessage + '\'' +
                ", expirationDate='" + expirationDate + '\'' +
                ", createdAt='" + createdAt + '\'' +
                '}';
    }
}

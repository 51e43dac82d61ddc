/*
 * Read-only answer that Jackson fills through the annotated private fields, since there are no
 * setters. Any key missing from the body leaves its getter returning null.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;

/**
 * State of a gift card. The currency is the ISO 4217 numeric code, such as "643".
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "cardStatus",
    "activationAmount",
    "balance",
    "currency"
})
public class GiftCardInfoResponse {

    @JsonProperty("cardStatus")
    private String cardStatus;
    @JsonProperty("activationAmount")
    private BigDecimal activationAmount;
    // BigDecimal keeps amounts such as the balance exact.
    @JsonProperty("balance")
    private BigDecimal balance;
    // Kept as text, so a numeric code with a leading zero keeps it.
    @JsonProperty("currency")
    private String currency;

    public String getCardStatus() {
        return cardStatus;
    }

    public BigDecimal getActivationAmount() {
        return activationAmount;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public String getCurrency() {
        return currency;
    }
}

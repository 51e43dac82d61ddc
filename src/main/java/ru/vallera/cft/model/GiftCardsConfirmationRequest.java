/*
 * Builds a JSON request body from a purchase's external id, a service point id, a terminal and a
 * confirmation date. It also holds a list of card identifiers as strings and a list of CardPayment
 * entries. Jackson writes the properties in the order set below and leaves out null ones. Setters
 * and chaining with-methods fill it, and the with-methods return this same instance.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * NON_NULL skips null values only. The two lists start empty, so an untouched request still writes
 * activatedCards and cardPayments as empty arrays, and only an explicit null removes them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
        {
                "purchaseExternalId",
                "servicePointExtId",
                "terminal",
                "confirmDate",
                "activatedCards",
                "cardPayments"
        })
public class GiftCardsConfirmationRequest {

    @JsonProperty("purchaseExternalId")
    private String purchaseExternalId;
    @JsonProperty("servicePointExtId")
    private String servicePointExtId;
    @JsonProperty("terminal")
    private String terminal;
    // The date is held as a string and sent exactly as given. No format is checked here, so the
    // caller must supply whatever form the receiver expects.
    @JsonProperty("confirmDate")
    private String confirmDate;
    // Starts as an empty ArrayList, so getActivatedCards().add(...) works on a fresh request
    // without a null check.
    @JsonProperty("activatedCards")
    private List<String> activatedCards = new ArrayList<>();
    @JsonProperty("cardPayments")
    private List<CardPayment> cardPayments = new ArrayList<>();

    @JsonProperty("purchaseExternalId")
    public String getPurchaseExternalId() {
        return purchaseExternalId;
    }

    @JsonProperty("purchaseExternalId")
    public void setPurchaseExternalId(String purchaseExternalId) {
        this.purchaseExternalId = purchaseExternalId;
    }

    public GiftCardsConfirmationRequest withPurchaseExternalId(String purchaseExternalId) {
        this.purchaseExternalId = purchaseExternalId;
        return this;
    }

    @JsonProperty("servicePointExtId")
    public String getServicePointExtId() {
        return servicePointExtId;
    }

    @JsonProperty("servicePointExtId")
    public void setServicePointExtId(String servicePointExtId) {
        this.servicePointExtId = servicePointExtId;
    }

    public GiftCardsConfirmationRequest withServicePointExtId(String servicePointExtId) {
        this.servicePointExtId = servicePointExtId;
        return this;
    }

    @JsonProperty("terminal")
    public String getTerminal() {
        return terminal;
    }

    @JsonProperty("terminal")
    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public GiftCardsConfirmationRequest withTerminal(String terminal) {
        this.terminal = terminal;
        return this;
    }

    @JsonProperty("confirmDate")
    public String getConfirmDate() {
        return confirmDate;
    }

    @JsonProperty("confirmDate")
    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }

    public GiftCardsConfirmationRequest withConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
        return this;
    }

    @JsonProperty("activatedCards")
    public List<String> getActivatedCards() {
        // Returns the live list, not a copy, so adding to it changes what this request serializes.
        return activatedCards;
    }

    @JsonProperty("activatedCards")
    public void setActivatedCards(List<String> activatedCards) {
        // Stores the passed list reference as is, so the caller's later changes to it show up
        // here. Passing null makes the property vanish from the JSON.
        this.activatedCards = activatedCards;
    }

    public GiftCardsConfirmationRequest withActivatedCards(List<String> activatedCards) {
        this.activatedCards = activatedCards;
        return this;
    }

    @JsonProperty("cardPayments")
    public List<CardPayment> getCardPayments() {
        return cardPayments;
    }

    @JsonProperty("cardPayments")
    public void setCardPayments(List<CardPayment> cardPayments) {
        this.cardPayments = cardPayments;
    }

    public GiftCardsConfirmationRequest withCardPayments(List<CardPayment> cardPayments) {
        this.cardPayments = cardPayments;
        return this;
    }

}

/*
 * Confirms gift card operations for one purchase as a mutable Jackson bean: the purchase, service
 * point and terminal identifiers, a confirmation date, the numbers of cards confirmed for
 * activation, and a list of CardPayment entries. The two lists start as empty ArrayList instances,
 * so a fresh object serializes with "activatedCards": [] and "cardPayments": [] rather than
 * omitting them, because NON_NULL drops only null values. Callers can either add to the list a
 * getter returns or replace it through a setter or with method.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Сведения по подтверждению операций с подарочными картами</p>
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "purchaseExternalId",
    "servicePointExtId",
    "terminal",
    "confirmDate",
    "activatedCards",
    "cardPayments"
})
public class GiftCardsConfirmationRequest {

    /**
     * Внешний id чека
     * 
     */
    @JsonProperty("purchaseExternalId")
    private String purchaseExternalId;
    /**
     * Внешний id предприятия
     * 
     */
    @JsonProperty("servicePointExtId")
    private String servicePointExtId;
    /**
     * Терминал
     * 
     */
    @JsonProperty("terminal")
    private String terminal;
    /**
     * Дата подтверждения
     * 
     */
    @JsonProperty("confirmDate")
    private String confirmDate;
    /**
     * Номера подарочных карт, подтвержденных к активации
     * 
     */
    @JsonProperty("activatedCards")
    private List<String> activatedCards = new ArrayList<String>();
    /**
     * Сведения по платежам
     * 
     */
    @JsonProperty("cardPayments")
    private List<CardPayment> cardPayments = new ArrayList<CardPayment>();

    /**
     * Внешний id чека
     * 
     */
    @JsonProperty("purchaseExternalId")
    public String getPurchaseExternalId() {
        return purchaseExternalId;
    }

    /**
     * Внешний id чека
     * 
     */
    @JsonProperty("purchaseExternalId")
    public void setPurchaseExternalId(String purchaseExternalId) {
        this.purchaseExternalId = purchaseExternalId;
    }

    public GiftCardsConfirmationRequest withPurchaseExternalId(String purchaseExternalId) {
        this.purchaseExternalId = purchaseExternalId;
        return this;
    }

    /**
     * Внешний id предприятия
     * 
     */
    @JsonProperty("servicePointExtId")
    public String getServicePointExtId() {
        return servicePointExtId;
    }

    /**
     * Внешний id предприятия
     * 
     */
    @JsonProperty("servicePointExtId")
    public void setServicePointExtId(String servicePointExtId) {
        this.servicePointExtId = servicePointExtId;
    }

    public GiftCardsConfirmationRequest withServicePointExtId(String servicePointExtId) {
        this.servicePointExtId = servicePointExtId;
        return this;
    }

    /**
     * Терминал
     * 
     */
    @JsonProperty("terminal")
    public String getTerminal() {
        return terminal;
    }

    /**
     * Терминал
     * 
     */
    @JsonProperty("terminal")
    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public GiftCardsConfirmationRequest withTerminal(String terminal) {
        this.terminal = terminal;
        return this;
    }

    /**
     * Дата подтверждения
     * 
     */
    @JsonProperty("confirmDate")
    public String getConfirmDate() {
        // confirmDate is stored as given; no parsing or format check happens here.
        return confirmDate;
    }

    /**
     * Дата подтверждения
     * 
     */
    @JsonProperty("confirmDate")
    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }

    public GiftCardsConfirmationRequest withConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
        return this;
    }

    /**
     * Номера подарочных карт, подтвержденных к активации
     * 
     */
    @JsonProperty("activatedCards")
    public List<String> getActivatedCards() {
        // Returns the live list, not a copy, so getActivatedCards().add("123") changes what this
        // request will serialize.
        return activatedCards;
    }

    /**
     * Номера подарочных карт, подтвержденных к активации
     * 
     */
    @JsonProperty("activatedCards")
    public void setActivatedCards(List<String> activatedCards) {
        // Replaces the list reference; passing null removes the activatedCards key from the JSON,
        // while passing an empty list keeps it as [].
        this.activatedCards = activatedCards;
    }

    // The caller's list is kept, not copied, so changes the caller later makes to it show up in
    // this request.
    public GiftCardsConfirmationRequest withActivatedCards(List<String> activatedCards) {
        this.activatedCards = activatedCards;
        return this;
    }

    /**
     * Сведения по платежам
     * 
     */
    @JsonProperty("cardPayments")
    public List<CardPayment> getCardPayments() {
        // Same live-list rule as activatedCards: elements added to the returned list are written
        // out in insertion order when the request is serialized.
        return cardPayments;
    }

    /**
     * Сведения по платежам
     * 
     */
    @JsonProperty("cardPayments")
    public void setCardPayments(List<CardPayment> cardPayments) {
        // Nothing here checks the elements, so an entry that appears twice in the given list is
        // sent twice.
        this.cardPayments = cardPayments;
    }

    // Returns this after the assignment, so it can end a chain such as
    // withConfirmDate(d).withCardPayments(list).
    public GiftCardsConfirmationRequest withCardPayments(List<CardPayment> cardPayments) {
        this.cardPayments = cardPayments;
        return this;
    }

}

package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Параметры регистрации покупки с подтверждением
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "externalId",
    "servicePointExtId",
    "terminal",
    "identity",
    "currency",
    "attributes",
    "productPositions",
    "purchaseDate",
    "payments"
})
public class PurchaseRegistrationWithConfirmationRequest {

    /**
     * Внешний ИД операции
     */
    @JsonProperty("externalId")
    private String externalId;
    /**
     * Ид кассы(точки обслуживания) в которой проходит покупка
     */
    @JsonProperty("servicePointExtId")
    private String servicePointExtId;
    /**
     * Ид терминала
     */
    @JsonProperty("terminal")
    private String terminal;
    /**
     * Карта покупателя
     */
    @JsonProperty("identity")
    private Identity identity;
    /**
     * Валюта
     * <p>
     * Валюта бонусного счёта локации
     * 
     */
    @JsonProperty("currency")
    private String currency;
    /**
     * Список с дополнительными словарями покупки
     */
    @JsonProperty("attributes")
    private Object attributes;
    /**
     * Список всех позиций чека
     * <p>
     * Позиции чека
     * 
     */
    @JsonProperty("productPositions")
    private List<ProductPosition> productPositions = new ArrayList<ProductPosition>();
    /**
     * Время проведения регистрации
     */
    @JsonProperty("purchaseDate")
    private String purchaseDate;
    /**
     * Способы оплаты
     * <p>
     * Списки способов оплаты
     * 
     */
    @JsonProperty("payments")
    private Payments payments;

    /**
     * Внешний ИД операции
     */
    @JsonProperty("externalId")
    public String getExternalId() {
        // Null fields are omitted from the request. productPositions starts empty, so it is sent
        // as [] when nothing is added. attributes starts null, so it is left out unless set.
        return externalId;
    }

    /**
     * Внешний ИД операции
     */
    @JsonProperty("externalId")
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    // Sets the field on this instance and returns it, so chained calls build one request; no copy
    // is made.
    public PurchaseRegistrationWithConfirmationRequest withExternalId(String externalId) {
        this.externalId = externalId;
        return this;
    }

    /**
     * Ид кассы(точки обслуживания) в которой проходит покупка
     */
    @JsonProperty("servicePointExtId")
    public String getServicePointExtId() {
        return servicePointExtId;
    }

    /**
     * Ид кассы(точки обслуживания) в которой проходит покупка
     */
    @JsonProperty("servicePointExtId")
    public void setServicePointExtId(String servicePointExtId) {
        this.servicePointExtId = servicePointExtId;
    }

    public PurchaseRegistrationWithConfirmationRequest withServicePointExtId(String servicePointExtId) {
        this.servicePointExtId = servicePointExtId;
        return this;
    }

    /**
     * Ид терминала
     */
    @JsonProperty("terminal")
    public String getTerminal() {
        return terminal;
    }

    /**
     * Ид терминала
     */
    @JsonProperty("terminal")
    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public PurchaseRegistrationWithConfirmationRequest withTerminal(String terminal) {
        this.terminal = terminal;
        return this;
    }

    /**
     * Карта покупателя
     */
    @JsonProperty("identity")
    public Identity getIdentity() {
        // Left out of the request when null.
        return identity;
    }

    /**
     * Карта покупателя
     */
    @JsonProperty("identity")
    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public PurchaseRegistrationWithConfirmationRequest withIdentity(Identity identity) {
        this.identity = identity;
        return this;
    }

    /**
     * Валюта
     * <p>
     * Валюта бонусного счёта локации
     * 
     */
    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    /**
     * Валюта
     * <p>
     * Валюта бонусного счёта локации
     * 
     */
    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public PurchaseRegistrationWithConfirmationRequest withCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    /**
     * Список с дополнительными словарями покупки
     */
    @JsonProperty("attributes")
    public Object getAttributes() {
        // Typed as Object, so Jackson writes whatever is stored: a List becomes a JSON array, a
        // Map an object, a String a string. Nothing here checks that it is a list of attributes.
        return attributes;
    }

    /**
     * Список с дополнительными словарями покупки
     */
    @JsonProperty("attributes")
    public void setAttributes(Object attributes) {
        this.attributes = attributes;
    }

    public PurchaseRegistrationWithConfirmationRequest withAttributes(Object attributes) {
        this.attributes = attributes;
        return this;
    }

    /**
     * Список всех позиций чека
     * <p>
     * Позиции чека
     * 
     */
    @JsonProperty("productPositions")
    public List<ProductPosition> getProductPositions() {
        // Returns the live list, so adding to it adds positions to this request.
        return productPositions;
    }

    /**
     * Список всех позиций чека
     * <p>
     * Позиции чека
     * 
     */
    @JsonProperty("productPositions")
    public void setProductPositions(List<ProductPosition> productPositions) {
        // Stores the caller's list by reference, so later changes to that list appear in the
        // request. Passing null removes the key from the output.
        this.productPositions = productPositions;
    }

    public PurchaseRegistrationWithConfirmationRequest withProductPositions(List<ProductPosition> productPositions) {
        this.productPositions = productPositions;
        return this;
    }

    /**
     * Время проведения регистрации
     */
    @JsonProperty("purchaseDate")
    public String getPurchaseDate() {
        // Sent exactly as given, since no formatting is applied here.
        return purchaseDate;
    }

    /**
     * Время проведения регистрации
     */
    @JsonProperty("purchaseDate")
    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public PurchaseRegistrationWithConfirmationRequest withPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
        return this;
    }

    /**
     * Способы оплаты
     * <p>
     * Списки способов оплаты
     * 
     */
    @JsonProperty("payments")
    public Payments getPayments() {
        return payments;
    }

    /**
     * Способы оплаты
     * <p>
     * Списки способов оплаты
     * 
     */
    @JsonProperty("payments")
    public void setPayments(Payments payments) {
        this.payments = payments;
    }

    public PurchaseRegistrationWithConfirmationRequest withPayments(Payments payments) {
        this.payments = payments;
        return this;
    }

}

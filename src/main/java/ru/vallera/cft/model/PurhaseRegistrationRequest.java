package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Параметры регистрации покупки
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "externalId",
    "servicePointExtId",
    "terminal",
    "identity",
    "purchaseDate",
    "currency",
    "attributes",
    "productPositions",
    "resetHold"
})
public class PurhaseRegistrationRequest {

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
     * Время проведения регистрации
     */
    @JsonProperty("purchaseDate")
    private String purchaseDate;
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
    private List<Attribute> attributes = new ArrayList<Attribute>();
    /**
     * Список всех позиций чека
     * <p>
     * Позиции чека
     * 
     */
    @JsonProperty("productPositions")
    private List<ProductPosition> productPositions = new ArrayList<ProductPosition>();
    /**
     * Сбросить удержание бонусов по покупке
     */
    @JsonProperty("resetHold")
    private Boolean resetHold;

    /**
     * Внешний ИД операции
     */
    @JsonProperty("externalId")
    public String getExternalId() {
        // Null fields are omitted from the request. Both lists start empty, so they are sent as []
        // unless set to null. Unlike the request with confirmation, this one carries no payments.
        return externalId;
    }

    /**
     * Внешний ИД операции
     */
    @JsonProperty("externalId")
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    // Sets the field on this instance and returns it; no copy is made.
    public PurhaseRegistrationRequest withExternalId(String externalId) {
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

    public PurhaseRegistrationRequest withServicePointExtId(String servicePointExtId) {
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

    public PurhaseRegistrationRequest withTerminal(String terminal) {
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

    public PurhaseRegistrationRequest withIdentity(Identity identity) {
        this.identity = identity;
        return this;
    }

    /**
     * Время проведения регистрации
     */
    @JsonProperty("purchaseDate")
    public String getPurchaseDate() {
        // Sent exactly as given, with no formatting here.
        return purchaseDate;
    }

    /**
     * Время проведения регистрации
     */
    @JsonProperty("purchaseDate")
    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public PurhaseRegistrationRequest withPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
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

    public PurhaseRegistrationRequest withCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    /**
     * Список с дополнительными словарями покупки
     */
    @JsonProperty("attributes")
    public List<Attribute> getAttributes() {
        // Returns the live list, so adding to it changes what this request sends.
        return attributes;
    }

    /**
     * Список с дополнительными словарями покупки
     */
    @JsonProperty("attributes")
    public void setAttributes(List<Attribute> attributes) {
        // Stores the given list by reference. Null removes the key from the output instead of
        // sending [].
        this.attributes = attributes;
    }

    public PurhaseRegistrationRequest withAttributes(List<Attribute> attributes) {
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
        // Stores the caller's list, not a copy. Null removes the key from the output.
        this.productPositions = productPositions;
    }

    public PurhaseRegistrationRequest withProductPositions(List<ProductPosition> productPositions) {
        this.productPositions = productPositions;
        return this;
    }

    public PurhaseRegistrationRequest withResetHold(Boolean resetHold) {
        this.resetHold = resetHold;
        return this;
    }

}

/*
 * Holds the JSON body returned for a bonus hold on a receipt, which Jackson reads and writes
 * through the annotated getters and setters. Each property has three accessors: a getter, a setter
 * that Jackson uses when reading JSON, and a with-method that assigns the same field and returns
 * this instance so values can be chained in code. All state lives in the fields of one mutable
 * instance. No method checks or converts its argument, and no two fields are tied together by the
 * code. Nested values are kept as the model types PurchasePlace, Payments, ProductPosition,
 * BonusChange and BonusBalance.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * When written out, any property whose value is null is left out of the JSON entirely. A response
 * built with only receiptId and status set produces just those two keys plus the two list
 * properties, which start as empty lists and print as [].
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"receiptId", "purchaseURL", "externalId", "status", "purchaseDate", "cancelDate", "confirmDate",
    "holdDate", "currency", "purchasePlace", "payments", "attributes", "productPositions", "bonusSpendForbidden",
    "minBonusDiscount", "maxBonusDiscount", "precalculatedBonuses", "terminalMessage", "receiptMessage", "bonusChange",
    "bonusBalance", "createdAt", "updatedAt"})
public class BonusHoldResponse {

    // Boxed Integer rather than int, so a missing receiptId stays null and, under NON_NULL, is
    // omitted rather than written as 0.
    @JsonProperty("receiptId")
    private Integer receiptId;
    @JsonProperty("purchaseURL")
    private String purchaseURL;
    @JsonProperty("externalId")
    private String externalId;
    @JsonProperty("status")
    private String status;
    // Dates are kept as the raw strings from the JSON. Nothing here parses or validates their
    // format, so callers that need a time value must parse it themselves.
    @JsonProperty("purchaseDate")
    private String purchaseDate;
    // Declared as Object, so Jackson fills it with whatever JSON value arrives: null, a String, a
    // number, a Map for an object or a List for an array. Callers must check the runtime type
    // before casting.
    @JsonProperty("cancelDate")
    private Object cancelDate;
    // Object like cancelDate, so its runtime type depends on the incoming JSON value.
    @JsonProperty("confirmDate")
    private Object confirmDate;
    @JsonProperty("holdDate")
    private String holdDate;
    @JsonProperty("currency")
    private String currency;
    @JsonProperty("purchasePlace")
    private PurchasePlace purchasePlace;
    @JsonProperty("payments")
    private Payments payments;
    // Starts as an empty list, so a freshly built response has a non-null list to add to. Its
    // elements are Object, so each may be a Map, List, String, number or Boolean depending on the
    // JSON.
    @JsonProperty("attributes")
    private List<Object> attributes = new ArrayList<>();
    // When reading JSON, Jackson calls setProductPositions with a new list built from the array,
    // replacing this initial one. A JSON null for the key leaves the field null.
    @JsonProperty("productPositions")
    private List<ProductPosition> productPositions = new ArrayList<>();
    // Object like cancelDate: a JSON true or false arrives as a Boolean, but other JSON types are
    // accepted unchanged.
    @JsonProperty("bonusSpendForbidden")
    private Object bonusSpendForbidden;
    // BigDecimal keeps the decimal digits of the JSON number as written, so 150.50 stays 150.50
    // with scale 2 instead of passing through a binary double.
    @JsonProperty("minBonusDiscount")
    private BigDecimal minBonusDiscount;
    // No code relates maxBonusDiscount to minBonusDiscount or precalculatedBonuses, so any
    // ordering between them is up to the sender.
    @JsonProperty("maxBonusDiscount")
    private BigDecimal maxBonusDiscount;
    @JsonProperty("precalculatedBonuses")
    private BigDecimal precalculatedBonuses;
    @JsonProperty("terminalMessage")
    private Object terminalMessage;
    @JsonProperty("receiptMessage")
    private String receiptMessage;
    @JsonProperty("bonusChange")
    private BonusChange bonusChange;
    // Nested objects are read into their own model types. When the key is absent, the field stays
    // null and getBonusBalance returns null, so callers must null-check before reading into it.
    @JsonProperty("bonusBalance")
    private BonusBalance bonusBalance;
    @JsonProperty("createdAt")
    private String createdAt;
    @JsonProperty("updatedAt")
    private String updatedAt;

    @JsonProperty("receiptId")
    public Integer getReceiptId() {
        return receiptId;
    }

    @JsonProperty("receiptId")
    public void setReceiptId(Integer receiptId) {
        this.receiptId = receiptId;
    }

    // Assigns the field on this same instance and returns it, so new
    // BonusHoldResponse().withReceiptId(7).withStatus(s) builds one object. It does not copy.
    public BonusHoldResponse withReceiptId(Integer receiptId) {
        this.receiptId = receiptId;
        return this;
    }

    @JsonProperty("purchaseURL")
    public String getPurchaseURL() {
        return purchaseURL;
    }

    @JsonProperty("purchaseURL")
    public void setPurchaseURL(String purchaseURL) {
        this.purchaseURL = purchaseURL;
    }

    public BonusHoldResponse withPurchaseURL(String purchaseURL) {
        this.purchaseURL = purchaseURL;
        return this;
    }

    @JsonProperty("externalId")
    public String getExternalId() {
        return externalId;
    }

    @JsonProperty("externalId")
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public BonusHoldResponse withExternalId(String externalId) {
        this.externalId = externalId;
        return this;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    public BonusHoldResponse withStatus(String status) {
        this.status = status;
        return this;
    }

    @JsonProperty("purchaseDate")
    public String getPurchaseDate() {
        return purchaseDate;
    }

    @JsonProperty("purchaseDate")
    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public BonusHoldResponse withPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
        return this;
    }

    @JsonProperty("cancelDate")
    public Object getCancelDate() {
        return cancelDate;
    }

    @JsonProperty("cancelDate")
    public void setCancelDate(Object cancelDate) {
        this.cancelDate = cancelDate;
    }

    public BonusHoldResponse withCancelDate(Object cancelDate) {
        this.cancelDate = cancelDate;
        return this;
    }

    @JsonProperty("confirmDate")
    public Object getConfirmDate() {
        return confirmDate;
    }

    @JsonProperty("confirmDate")
    public void setConfirmDate(Object confirmDate) {
        this.confirmDate = confirmDate;
    }

    public BonusHoldResponse withConfirmDate(Object confirmDate) {
        this.confirmDate = confirmDate;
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

    public BonusHoldResponse withHoldDate(String holdDate) {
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

    public BonusHoldResponse withCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    @JsonProperty("purchasePlace")
    public PurchasePlace getPurchasePlace() {
        return purchasePlace;
    }

    @JsonProperty("purchasePlace")
    public void setPurchasePlace(PurchasePlace purchasePlace) {
        this.purchasePlace = purchasePlace;
    }

    public BonusHoldResponse withPurchasePlace(PurchasePlace purchasePlace) {
        this.purchasePlace = purchasePlace;
        return this;
    }

    @JsonProperty("payments")
    public Payments getPayments() {
        return payments;
    }

    @JsonProperty("payments")
    public void setPayments(Payments payments) {
        this.payments = payments;
    }

    public BonusHoldResponse withPayments(Payments payments) {
        this.payments = payments;
        return this;
    }

    // Returns the stored list itself, not a copy, so adding or removing elements through the
    // result changes this response.
    @JsonProperty("attributes")
    public List<Object> getAttributes() {
        return attributes;
    }

    // Stores the given reference as is. Passing null leaves the field null, so the key disappears
    // from output and later getAttributes calls return null instead of an empty list.
    @JsonProperty("attributes")
    public void setAttributes(List<Object> attributes) {
        this.attributes = attributes;
    }

    public BonusHoldResponse withAttributes(List<Object> attributes) {
        this.attributes = attributes;
        return this;
    }

    @JsonProperty("productPositions")
    public List<ProductPosition> getProductPositions() {
        return productPositions;
    }

    @JsonProperty("productPositions")
    public void setProductPositions(List<ProductPosition> productPositions) {
        this.productPositions = productPositions;
    }

    // Shares the caller's list rather than copying it, so later changes to that list show up in
    // this response.
    public BonusHoldResponse withProductPositions(List<ProductPosition> productPositions) {
        this.productPositions = productPositions;
        return this;
    }

    @JsonProperty("bonusSpendForbidden")
    public Object getBonusSpendForbidden() {
        return bonusSpendForbidden;
    }

    @JsonProperty("bonusSpendForbidden")
    public void setBonusSpendForbidden(Object bonusSpendForbidden) {
        this.bonusSpendForbidden = bonusSpendForbidden;
    }

    public BonusHoldResponse withBonusSpendForbidden(Object bonusSpendForbidden) {
        this.bonusSpendForbidden = bonusSpendForbidden;
        return this;
    }

    @JsonProperty("minBonusDiscount")
    public BigDecimal getMinBonusDiscount() {
        return minBonusDiscount;
    }

    @JsonProperty("minBonusDiscount")
    public void setMinBonusDiscount(BigDecimal minBonusDiscount) {
        this.minBonusDiscount = minBonusDiscount;
    }

    public BonusHoldResponse withMinBonusDiscount(BigDecimal minBonusDiscount) {
        this.minBonusDiscount = minBonusDiscount;
        return this;
    }

    @JsonProperty("maxBonusDiscount")
    public BigDecimal getMaxBonusDiscount() {
        return maxBonusDiscount;
    }

    @JsonProperty("maxBonusDiscount")
    public void setMaxBonusDiscount(BigDecimal maxBonusDiscount) {
        this.maxBonusDiscount = maxBonusDiscount;
    }

    public BonusHoldResponse withMaxBonusDiscount(BigDecimal maxBonusDiscount) {
        this.maxBonusDiscount = maxBonusDiscount;
        return this;
    }

    @JsonProperty("precalculatedBonuses")
    public BigDecimal getPrecalculatedBonuses() {
        return precalculatedBonuses;
    }

    @JsonProperty("precalculatedBonuses")
    public void setPrecalculatedBonuses(BigDecimal precalculatedBonuses) {
        this.precalculatedBonuses = precalculatedBonuses;
    }

    public BonusHoldResponse withPrecalculatedBonuses(BigDecimal precalculatedBonuses) {
        this.precalculatedBonuses = precalculatedBonuses;
        return this;
    }

    @JsonProperty("terminalMessage")
    public Object getTerminalMessage() {
        return terminalMessage;
    }

    @JsonProperty("terminalMessage")
    public void setTerminalMessage(Object terminalMessage) {
        this.terminalMessage = terminalMessage;
    }

    public BonusHoldResponse withTerminalMessage(Object terminalMessage) {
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

    public BonusHoldResponse withReceiptMessage(String receiptMessage) {
        this.receiptMessage = receiptMessage;
        return this;
    }

    @JsonProperty("bonusChange")
    public BonusChange getBonusChange() {
        return bonusChange;
    }

    @JsonProperty("bonusChange")
    public void setBonusChange(BonusChange bonusChange) {
        this.bonusChange = bonusChange;
    }

    public BonusHoldResponse withBonusChange(BonusChange bonusChange) {
        this.bonusChange = bonusChange;
        return this;
    }

    @JsonProperty("bonusBalance")
    public BonusBalance getBonusBalance() {
        return bonusBalance;
    }

    @JsonProperty("bonusBalance")
    public void setBonusBalance(BonusBalance bonusBalance) {
        this.bonusBalance = bonusBalance;
    }

    public BonusHoldResponse withBonusBalance(BonusBalance bonusBalance) {
        this.bonusBalance = bonusBalance;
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

    public BonusHoldResponse withCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    @JsonProperty("updatedAt")
    public String getUpdatedAt() {
        return updatedAt;
    }

    @JsonProperty("updatedAt")
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    // Like the other with-methods, it overwrites any earlier value, so calling it twice keeps only
    // the second.
    public BonusHoldResponse withUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }
}

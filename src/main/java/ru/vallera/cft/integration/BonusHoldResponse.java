/*
 * Receives a JSON object describing a receipt, bound by Jackson into typed fields. It covers
 * identifiers, status, dates, currency, place, payments, product positions, bonus limits, messages
 * and bonus figures. Nested objects go into PurchasePlace, Payments, ProductPosition, BonusChange
 * and BonusBalance instances, while four keys with no fixed shape land in plain Object fields.
 * Every field has a getter and a setter used by Jackson, plus a with method that sets it and
 * returns the same instance for chaining. Date and time values stay as strings throughout, so no
 * time zone or format handling happens here.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * On output, null fields are skipped and the rest follow this list's order. The two lists start
 * non-null on a new instance, so unless they are set to null they are written, as [] when empty.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "receiptId",
    "purchaseURL",
    "externalId",
    "status",
    "purchaseDate",
    "cancelDate",
    "confirmDate",
    "holdDate",
    "currency",
    "purchasePlace",
    "payments",
    "attributes",
    "productPositions",
    "bonusSpendForbidden",
    "minBonusDiscount",
    "maxBonusDiscount",
    "precalculatedBonuses",
    "terminalMessage",
    "receiptMessage",
    "bonusChange",
    "bonusBalance",
    "createdAt",
    "updatedAt"
})
public class BonusHoldResponse {

    // Because this is an Integer, a receiptId outside the int range, such as 3000000000, cannot be
    // bound and makes deserialization fail.
    @JsonProperty("receiptId")
    private Integer receiptId;
    // The URL is kept as a string and is not parsed or validated, so malformed text binds without
    // error.
    @JsonProperty("purchaseURL")
    private String purchaseURL;
    @JsonProperty("externalId")
    private String externalId;
    // Status is free text, and no set of allowed values is checked here.
    @JsonProperty("status")
    private String status;
    @JsonProperty("purchaseDate")
    private String purchaseDate;
    // Typed as Object so cancelDate can hold whatever the JSON gives. A null leaves it null, a
    // string binds as a String and an object becomes a Map, so readers need an instanceof check.
    @JsonProperty("cancelDate")
    private Object cancelDate;
    @JsonProperty("confirmDate")
    private Object confirmDate;
    @JsonProperty("holdDate")
    private String holdDate;
    // Currency is a plain string, and no conversion is applied to any of the amount fields.
    @JsonProperty("currency")
    private String currency;
    @JsonProperty("purchasePlace")
    private PurchasePlace purchasePlace;
    @JsonProperty("payments")
    private Payments payments;
    // Starts as an empty list, so a response without this key still returns [] from getAttributes.
    // An explicit JSON null calls the setter with null and replaces the list.
    @JsonProperty("attributes")
    private List<Object> attributes = new ArrayList<Object>();
    // Each array element binds to one ProductPosition, in array order. Because the list starts
    // empty, a missing key gives size 0 rather than null.
    @JsonProperty("productPositions")
    private List<ProductPosition> productPositions = new ArrayList<ProductPosition>();
    // Typed as Object like cancelDate, so a JSON true arrives as a Boolean and a number arrives as
    // a Number subclass. Callers cast after checking the type.
    @JsonProperty("bonusSpendForbidden")
    private Object bonusSpendForbidden;
    // Compare these bounds with compareTo. A minimum of 0 and a maximum of 0.00 are equal by
    // compareTo but not by equals.
    @JsonProperty("minBonusDiscount")
    private BigDecimal minBonusDiscount;
    @JsonProperty("maxBonusDiscount")
    private BigDecimal maxBonusDiscount;
    @JsonProperty("precalculatedBonuses")
    private BigDecimal precalculatedBonuses;
    // terminalMessage is typed Object while receiptMessage is a String. A terminal message given
    // as a JSON object still binds instead of failing.
    @JsonProperty("terminalMessage")
    private Object terminalMessage;
    @JsonProperty("receiptMessage")
    private String receiptMessage;
    // The nested object binds into a BonusChange instance. A JSON null or a missing key leaves
    // this field null, so check it before reading its amounts.
    @JsonProperty("bonusChange")
    private BonusChange bonusChange;
    // bonusBalance binds independently of bonusChange, so either one can be present without the
    // other.
    @JsonProperty("bonusBalance")
    private BonusBalance bonusBalance;
    // createdAt and updatedAt are kept as raw strings. Comparing them as text gives a time order
    // only if both share one fixed-width format.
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

    // Sets the id on this object and returns it, which allows chains such as new
    // BonusHoldResponse().withReceiptId(7).withStatus(s).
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

    // Returns the live list rather than a copy, so adding to it changes what this response
    // serializes.
    @JsonProperty("attributes")
    public List<Object> getAttributes() {
        return attributes;
    }

    @JsonProperty("attributes")
    public void setAttributes(List<Object> attributes) {
        // Stores the caller's list reference. Passing null makes attributes disappear from the
        // written JSON under NON_NULL.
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
        // Accepts null, after which getProductPositions returns null, and iterating that result
        // without a check throws a NullPointerException.
        this.productPositions = productPositions;
    }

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

    // Like the other with methods, this changes the object it is called on. Reusing one instance
    // means later values overwrite earlier ones.
    public BonusHoldResponse withUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

}

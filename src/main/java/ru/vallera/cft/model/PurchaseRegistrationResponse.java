/*
 * Holds the JSON reply to a purchase registration as a mutable bean that Jackson fills through the
 * annotated setters and writes back through the getters. Each property has a getter, a setter and
 * a with method. The with methods assign the same field and return this, so chained calls change
 * one shared instance rather than building copies. Nested values use the package's own model
 * types. Loosely shaped properties are declared as Object, so any JSON value in them can be
 * carried through without a matching class.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Null properties are left out when writing. The two lists, however, start as empty ArrayLists, so
 * attributes and productPositions are written as [] unless they are set to null. An incoming JSON
 * null for either key is passed to the setter and replaces the empty list with null.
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
public class PurchaseRegistrationResponse {

    // A boxed Integer, so a missing key leaves null, which NON_NULL then drops on output, instead
    // of a primitive's default 0 that would be written as a real receipt id.
    @JsonProperty("receiptId")
    private Integer receiptId;
    @JsonProperty("purchaseURL")
    private String purchaseURL;
    @JsonProperty("externalId")
    private String externalId;
    // status and the String timestamps below are kept as raw text. Nothing here parses or
    // validates them, so a value in any format passes through unchanged in both directions.
    @JsonProperty("status")
    private String status;
    @JsonProperty("purchaseDate")
    private String purchaseDate;
    // cancelDate, confirmDate and holdDate are typed Object, so Jackson stores whatever JSON value
    // arrives. A string stays a String, a number becomes a Number subtype, and a nested object
    // becomes a Map, so callers need an instanceof check before using the value.
    @JsonProperty("cancelDate")
    private Object cancelDate;
    @JsonProperty("confirmDate")
    private Object confirmDate;
    @JsonProperty("holdDate")
    private Object holdDate;
    @JsonProperty("currency")
    private String currency;
    @JsonProperty("purchasePlace")
    private PurchasePlace purchasePlace;
    @JsonProperty("payments")
    private Payments payments;
    // Initialized so that getAttributes on a freshly built instance returns an empty list rather
    // than null.
    @JsonProperty("attributes")
    private List<Attribute> attributes = new ArrayList<Attribute>();
    @JsonProperty("productPositions")
    private List<ProductPosition> productPositions = new ArrayList<ProductPosition>();
    // Untyped like the dates: a JSON true arrives as a Boolean, but a string "true" stays a
    // String, so the two are not interchangeable when read back.
    @JsonProperty("bonusSpendForbidden")
    private Object bonusSpendForbidden;
    // The bonus limits use BigDecimal, so an amount such as 12.50 keeps its exact digits and scale
    // instead of a double's binary rounding. Compare these with compareTo, since equals treats
    // 12.5 and 12.50 as different values.
    @JsonProperty("minBonusDiscount")
    private BigDecimal minBonusDiscount;
    @JsonProperty("maxBonusDiscount")
    private BigDecimal maxBonusDiscount;
    @JsonProperty("precalculatedBonuses")
    private BigDecimal precalculatedBonuses;
    @JsonProperty("terminalMessage")
    private String terminalMessage;
    // Declared Object here, while RefundResponse declares the same key as String, so the two
    // classes accept different JSON shapes for receiptMessage.
    @JsonProperty("receiptMessage")
    private Object receiptMessage;
    @JsonProperty("bonusChange")
    private BonusChange bonusChange;
    @JsonProperty("bonusBalance")
    private BonusBalance bonusBalance;
    @JsonProperty("createdAt")
    private String createdAt;
    @JsonProperty("updatedAt")
    private String updatedAt;

    // The annotation repeats the field's key, so field, getter and setter all resolve to the
    // single JSON property receiptId.
    @JsonProperty("receiptId")
    public Integer getReceiptId() {
        return receiptId;
    }

    @JsonProperty("receiptId")
    public void setReceiptId(Integer receiptId) {
        this.receiptId = receiptId;
    }

    // Sets the field on this instance and returns it, so new
    // PurchaseRegistrationResponse().withReceiptId(7).withStatus(s) fills both fields of one
    // object. The method has no annotation, and Jackson's default bean binding only uses
    // set-prefixed methods, so with methods serve Java callers, not deserialization.
    public PurchaseRegistrationResponse withReceiptId(Integer receiptId) {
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

    public PurchaseRegistrationResponse withPurchaseURL(String purchaseURL) {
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

    public PurchaseRegistrationResponse withExternalId(String externalId) {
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

    public PurchaseRegistrationResponse withStatus(String status) {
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

    public PurchaseRegistrationResponse withPurchaseDate(String purchaseDate) {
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

    // Accepts any Object, so a caller can store a value Jackson would never produce on reading,
    // such as a java.util.Date, and it is then written in whatever form the mapper uses for that
    // type.
    public PurchaseRegistrationResponse withCancelDate(Object cancelDate) {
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

    public PurchaseRegistrationResponse withConfirmDate(Object confirmDate) {
        this.confirmDate = confirmDate;
        return this;
    }

    @JsonProperty("holdDate")
    public Object getHoldDate() {
        return holdDate;
    }

    @JsonProperty("holdDate")
    public void setHoldDate(Object holdDate) {
        this.holdDate = holdDate;
    }

    public PurchaseRegistrationResponse withHoldDate(Object holdDate) {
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

    public PurchaseRegistrationResponse withCurrency(String currency) {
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

    public PurchaseRegistrationResponse withPurchasePlace(PurchasePlace purchasePlace) {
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

    public PurchaseRegistrationResponse withPayments(Payments payments) {
        this.payments = payments;
        return this;
    }

    // Returns the live list, not a copy, so adding to it changes the positions this response will
    // serialize.
    @JsonProperty("attributes")
    public List<Attribute> getAttributes() {
        return attributes;
    }

    @JsonProperty("attributes")
    public void setAttributes(List<Attribute> attributes) {
        // Stores the given reference as is: later changes made by the caller through that list
        // show up here, and passing null removes the key from written JSON.
        this.attributes = attributes;
    }

    public PurchaseRegistrationResponse withAttributes(List<Attribute> attributes) {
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

    // Same reference handling as the setter; the list is not copied before it is kept.
    public PurchaseRegistrationResponse withProductPositions(List<ProductPosition> productPositions) {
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

    public PurchaseRegistrationResponse withBonusSpendForbidden(Object bonusSpendForbidden) {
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

    // Nothing checks that the minimum stays at or below the maximum; each limit is stored
    // independently as given.
    public PurchaseRegistrationResponse withMinBonusDiscount(BigDecimal minBonusDiscount) {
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

    public PurchaseRegistrationResponse withMaxBonusDiscount(BigDecimal maxBonusDiscount) {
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

    public PurchaseRegistrationResponse withPrecalculatedBonuses(BigDecimal precalculatedBonuses) {
        this.precalculatedBonuses = precalculatedBonuses;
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

    public PurchaseRegistrationResponse withTerminalMessage(String terminalMessage) {
        this.terminalMessage = terminalMessage;
        return this;
    }

    @JsonProperty("receiptMessage")
    public Object getReceiptMessage() {
        return receiptMessage;
    }

    @JsonProperty("receiptMessage")
    public void setReceiptMessage(Object receiptMessage) {
        this.receiptMessage = receiptMessage;
    }

    public PurchaseRegistrationResponse withReceiptMessage(Object receiptMessage) {
        this.receiptMessage = receiptMessage;
        return this;
    }

    // The nested object is held by reference, and when it is null its whole key is left out of the
    // output.
    @JsonProperty("bonusChange")
    public BonusChange getBonusChange() {
        return bonusChange;
    }

    @JsonProperty("bonusChange")
    public void setBonusChange(BonusChange bonusChange) {
        this.bonusChange = bonusChange;
    }

    public PurchaseRegistrationResponse withBonusChange(BonusChange bonusChange) {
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

    public PurchaseRegistrationResponse withBonusBalance(BonusBalance bonusBalance) {
        this.bonusBalance = bonusBalance;
        return this;
    }

    // The audit timestamps are plain strings, so ordering them as text only matches time order if
    // every value uses one fixed-width format.
    @JsonProperty("createdAt")
    public String getCreatedAt() {
        return createdAt;
    }

    @JsonProperty("createdAt")
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public PurchaseRegistrationResponse withCreatedAt(String createdAt) {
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

    // Like every with method here, it changes this instance in place, so code already holding the
    // same response sees the new value.
    public PurchaseRegistrationResponse withUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }    
    
}

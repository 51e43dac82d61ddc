/*
 * Holds one JSON object that Jackson can read or write, with twenty-three properties. Each
 * property has a private field, a getter, a setter, and a fluent with-method that sets the field
 * on this same instance and returns it, so calls can be chained. Nested values use the model types
 * PurchasePlace, Payments, Attribute, ProductPosition, BonusChange and BonusBalance, which Jackson
 * maps in turn. Three properties are typed Object and accept any JSON value. Instances share no
 * state, and the setters can be called in any order; a later call simply overwrites the earlier
 * value.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"receiptId", "purchaseURL", "externalId", "status", "purchaseDate", "cancelDate", "confirmDate",
        "holdDate", "currency", "purchasePlace", "payments", "attributes", "productPositions", "bonusSpendForbidden",
        "minBonusDiscount", "maxBonusDiscount", "precalculatedBonuses", "terminalMessage", "receiptMessage", "bonusChange",
        "bonusBalance", "createdAt", "updatedAt"})
public class ConfirmationResponse {

    // Each property name is repeated on the field, the getter and the setter. A rename must change
    // all three and the matching @JsonPropertyOrder entry together so that Jackson still sees a
    // single property.
    @JsonProperty("receiptId")
    private Integer receiptId;
    @JsonProperty("purchaseURL")
    private String purchaseURL;
    @JsonProperty("externalId")
    private String externalId;
    @JsonProperty("status")
    private String status;
    @JsonProperty("purchaseDate")
    private String purchaseDate;
    // Typed Object, so Jackson stores whatever the JSON holds: a String for text, a Number, a
    // Boolean, a Map for an object, a List for an array, or null. Callers must check the runtime
    // type before casting.
    @JsonProperty("cancelDate")
    private Object cancelDate;
    @JsonProperty("confirmDate")
    private String confirmDate;
    // Object like cancelDate, while purchaseDate and confirmDate are String, so the same runtime
    // type check applies here.
    @JsonProperty("holdDate")
    private Object holdDate;
    @JsonProperty("currency")
    private String currency;
    @JsonProperty("purchasePlace")
    private PurchasePlace purchasePlace;
    @JsonProperty("payments")
    private Payments payments;
    // Starts as an empty mutable list, so a fresh instance returns a list rather than null until
    // setAttributes or withAttributes is given null. During deserialization Jackson calls the
    // setter, which replaces this list instead of adding to it.
    @JsonProperty("attributes")
    private List<Attribute> attributes = new ArrayList<>();
    // Has the same empty-list default and the same replacement on deserialization as attributes.
    @JsonProperty("productPositions")
    private List<ProductPosition> productPositions = new ArrayList<>();
    // Object-typed like cancelDate: a JSON true or false arrives as a Boolean, but a number, text
    // or object is accepted just as well.
    @JsonProperty("bonusSpendForbidden")
    private Object bonusSpendForbidden;
    // BigDecimal holds decimal amounts without binary rounding, so a JSON value such as 0.1 is
    // kept exactly instead of as the nearest double.
    @JsonProperty("minBonusDiscount")
    private BigDecimal minBonusDiscount;
    @JsonProperty("maxBonusDiscount")
    private BigDecimal maxBonusDiscount;
    @JsonProperty("precalculatedBonuses")
    private BigDecimal precalculatedBonuses;
    @JsonProperty("terminalMessage")
    private String terminalMessage;
    @JsonProperty("receiptMessage")
    private String receiptMessage;
    @JsonProperty("bonusChange")
    private BonusChange bonusChange;
    @JsonProperty("bonusBalance")
    private BonusBalance bonusBalance;
    // createdAt and updatedAt are plain Strings, so Jackson neither parses nor formats them, and
    // the text passes through unchanged in both directions.
    @JsonProperty("createdAt")
    private String createdAt;
    @JsonProperty("updatedAt")
    private String updatedAt;

    // The getter and setter carry the same @JsonProperty as the field; Jackson uses them to write
    // and read the value.
    @JsonProperty("receiptId")
    public Integer getReceiptId() {
        return receiptId;
    }

    @JsonProperty("receiptId")
    public void setReceiptId(Integer receiptId) {
        this.receiptId = receiptId;
    }

    // The with-methods change this instance rather than a copy. For example, new
    // ConfirmationResponse().withReceiptId(5).withStatus(s) yields one object with both fields
    // set.
    public ConfirmationResponse withReceiptId(Integer receiptId) {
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

    public ConfirmationResponse withPurchaseURL(String purchaseURL) {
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

    public ConfirmationResponse withExternalId(String externalId) {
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

    public ConfirmationResponse withStatus(String status) {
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

    public ConfirmationResponse withPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
        return this;
    }

    // Returns the raw Object exactly as Jackson produced it; it stays null when the JSON omits the
    // property or gives null.
    @JsonProperty("cancelDate")
    public Object getCancelDate() {
        return cancelDate;
    }

    @JsonProperty("cancelDate")
    public void setCancelDate(Object cancelDate) {
        this.cancelDate = cancelDate;
    }

    public ConfirmationResponse withCancelDate(Object cancelDate) {
        this.cancelDate = cancelDate;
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

    public ConfirmationResponse withConfirmDate(String confirmDate) {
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

    public ConfirmationResponse withHoldDate(Object holdDate) {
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

    public ConfirmationResponse withCurrency(String currency) {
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

    public ConfirmationResponse withPurchasePlace(PurchasePlace purchasePlace) {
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

    public ConfirmationResponse withPayments(Payments payments) {
        this.payments = payments;
        return this;
    }

    // Returns the held list itself, not a copy, so adding to or removing from the result changes
    // this response and what Jackson later writes.
    @JsonProperty("attributes")
    public List<Attribute> getAttributes() {
        return attributes;
    }

    // Keeps the passed list by reference. Passing null makes getAttributes return null and,
    // through NON_NULL, drops attributes from the output.
    @JsonProperty("attributes")
    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    // Has the same reference semantics as setAttributes: later changes to the caller's list show
    // up in this object.
    public ConfirmationResponse withAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
        return this;
    }

    // Like getAttributes, hands out the live list rather than a copy.
    @JsonProperty("productPositions")
    public List<ProductPosition> getProductPositions() {
        return productPositions;
    }

    @JsonProperty("productPositions")
    public void setProductPositions(List<ProductPosition> productPositions) {
        this.productPositions = productPositions;
    }

    // Stores the caller's list by reference; passing null removes productPositions from serialized
    // output.
    public ConfirmationResponse withProductPositions(List<ProductPosition> productPositions) {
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

    public ConfirmationResponse withBonusSpendForbidden(Object bonusSpendForbidden) {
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

    public ConfirmationResponse withMinBonusDiscount(BigDecimal minBonusDiscount) {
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

    public ConfirmationResponse withMaxBonusDiscount(BigDecimal maxBonusDiscount) {
        this.maxBonusDiscount = maxBonusDiscount;
        return this;
    }

    // The BigDecimal getters return the stored instance; since BigDecimal is immutable, callers
    // cannot alter the field through it.
    @JsonProperty("precalculatedBonuses")
    public BigDecimal getPrecalculatedBonuses() {
        return precalculatedBonuses;
    }

    @JsonProperty("precalculatedBonuses")
    public void setPrecalculatedBonuses(BigDecimal precalculatedBonuses) {
        this.precalculatedBonuses = precalculatedBonuses;
    }

    public ConfirmationResponse withPrecalculatedBonuses(BigDecimal precalculatedBonuses) {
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

    public ConfirmationResponse withTerminalMessage(String terminalMessage) {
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

    public ConfirmationResponse withReceiptMessage(String receiptMessage) {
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

    public ConfirmationResponse withBonusChange(BonusChange bonusChange) {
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

    public ConfirmationResponse withBonusBalance(BonusBalance bonusBalance) {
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

    public ConfirmationResponse withCreatedAt(String createdAt) {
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

    // Returns this like every other with-method, so it can end a chain that builds a full
    // response.
    public ConfirmationResponse withUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

}

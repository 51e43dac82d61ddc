/*
 * Represents a purchase record returned after confirmation as a mutable JSON bean with 23
 * properties. Jackson reads them through the annotated setters and writes them in the
 * @JsonPropertyOrder sequence, skipping nulls. Identifiers, status, currency, messages and the
 * purchase, confirm, created and updated times are raw strings. Bonus amounts are BigDecimal, and
 * nested parts such as place, payments, bonus change and balance are separate bean types. Getters
 * hand back stored references, and each with method mutates this instance and returns it, so a
 * chain builds one shared object.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The listed order controls only written JSON, and reading accepts properties in any order.
 * Because of NON_NULL, a response read with "cancelDate": null loses that key when written again.
 * An attributes list that was never set is still written as [].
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
public class ConfirmationResponse {

    // Boxed, so an absent receiptId stays null and is omitted instead of defaulting to 0.
    @JsonProperty("receiptId")
    private Integer receiptId;
    // Kept as a String and not parsed into a URL, so malformed text passes through unchanged.
    @JsonProperty("purchaseURL")
    private String purchaseURL;
    @JsonProperty("externalId")
    private String externalId;
    // A free-form string with no set of allowed values enforced here. Comparisons elsewhere must
    // match the exact text received.
    @JsonProperty("status")
    private String status;
    @JsonProperty("purchaseDate")
    private String purchaseDate;
    // Typed as Object, so Jackson stores whatever JSON value arrives: null, a string, a number, or
    // a Map or List for nested JSON. Readers must check the runtime type before casting.
    @JsonProperty("cancelDate")
    private Object cancelDate;
    @JsonProperty("confirmDate")
    private String confirmDate;
    // Handled the same untyped way as cancelDate. A date string arrives as String, not as a parsed
    // date.
    @JsonProperty("holdDate")
    private Object holdDate;
    @JsonProperty("currency")
    private String currency;
    // A nested bean that stays null unless the JSON carries purchasePlace, so dereference it only
    // after a null check.
    @JsonProperty("purchasePlace")
    private PurchasePlace__1 purchasePlace;
    // A single nested object, not a list, unlike attributes and productPositions.
    @JsonProperty("payments")
    private Payments__2 payments;
    // Both lists start empty, so they are written as [] even when the server sent none. An
    // explicit JSON null passed through the setter replaces the list with null and drops the key.
    @JsonProperty("attributes")
    private List<Attribute__1> attributes = new ArrayList<Attribute__1>();
    @JsonProperty("productPositions")
    private List<ProductPosition__1> productPositions = new ArrayList<ProductPosition__1>();
    // Object rather than Boolean, so a true/false value comes back as java.lang.Boolean while
    // other JSON forms are kept as well. Cast only after an instanceof check.
    @JsonProperty("bonusSpendForbidden")
    private Object bonusSpendForbidden;
    // BigDecimal keeps the decimal digits exactly as sent: 12.50 stays at scale 2 instead of
    // becoming a binary double. Compare values with compareTo, since equals treats 12.5 and 12.50
    // as different.
    @JsonProperty("minBonusDiscount")
    private BigDecimal minBonusDiscount;
    // Null when absent. Callers that compute with it must handle null first, because calling a
    // BigDecimal method on a null field throws NullPointerException.
    @JsonProperty("maxBonusDiscount")
    private BigDecimal maxBonusDiscount;
    // Can be null like the other amounts. With NON_NULL, a null value is omitted on output rather
    // than written as 0.
    @JsonProperty("precalculatedBonuses")
    private BigDecimal precalculatedBonuses;
    @JsonProperty("terminalMessage")
    private String terminalMessage;
    @JsonProperty("receiptMessage")
    private String receiptMessage;
    @JsonProperty("bonusChange")
    private BonusChange__1 bonusChange;
    @JsonProperty("bonusBalance")
    private BonusBalance__2 bonusBalance;
    // Timestamps are opaque strings. Parse them before ordering or comparing, since string
    // comparison only works when both use the same fixed format.
    @JsonProperty("createdAt")
    private String createdAt;
    @JsonProperty("updatedAt")
    private String updatedAt;

    // Returns null when the server omitted the id, and unboxing that result into an int throws
    // NullPointerException.
    @JsonProperty("receiptId")
    public Integer getReceiptId() {
        return receiptId;
    }

    @JsonProperty("receiptId")
    public void setReceiptId(Integer receiptId) {
        this.receiptId = receiptId;
    }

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

    // Stores the currency text unchanged, with no check against any list of codes.
    public ConfirmationResponse withCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    @JsonProperty("purchasePlace")
    public PurchasePlace__1 getPurchasePlace() {
        return purchasePlace;
    }

    @JsonProperty("purchasePlace")
    public void setPurchasePlace(PurchasePlace__1 purchasePlace) {
        this.purchasePlace = purchasePlace;
    }

    public ConfirmationResponse withPurchasePlace(PurchasePlace__1 purchasePlace) {
        this.purchasePlace = purchasePlace;
        return this;
    }

    @JsonProperty("payments")
    public Payments__2 getPayments() {
        return payments;
    }

    @JsonProperty("payments")
    public void setPayments(Payments__2 payments) {
        this.payments = payments;
    }

    public ConfirmationResponse withPayments(Payments__2 payments) {
        this.payments = payments;
        return this;
    }

    // Returns the stored list itself, so changes made through it alter what this object later
    // writes.
    @JsonProperty("attributes")
    public List<Attribute__1> getAttributes() {
        return attributes;
    }

    @JsonProperty("attributes")
    public void setAttributes(List<Attribute__1> attributes) {
        this.attributes = attributes;
    }

    public ConfirmationResponse withAttributes(List<Attribute__1> attributes) {
        this.attributes = attributes;
        return this;
    }

    // Like getAttributes, returns the live list, so a caller can add positions without calling the
    // setter.
    @JsonProperty("productPositions")
    public List<ProductPosition__1> getProductPositions() {
        return productPositions;
    }

    @JsonProperty("productPositions")
    public void setProductPositions(List<ProductPosition__1> productPositions) {
        this.productPositions = productPositions;
    }

    public ConfirmationResponse withProductPositions(List<ProductPosition__1> productPositions) {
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
    public BonusChange__1 getBonusChange() {
        return bonusChange;
    }

    @JsonProperty("bonusChange")
    public void setBonusChange(BonusChange__1 bonusChange) {
        this.bonusChange = bonusChange;
    }

    public ConfirmationResponse withBonusChange(BonusChange__1 bonusChange) {
        this.bonusChange = bonusChange;
        return this;
    }

    @JsonProperty("bonusBalance")
    public BonusBalance__2 getBonusBalance() {
        return bonusBalance;
    }

    @JsonProperty("bonusBalance")
    public void setBonusBalance(BonusBalance__2 bonusBalance) {
        this.bonusBalance = bonusBalance;
    }

    // Sets the field and returns this same object, so chained calls all modify one instance.
    public ConfirmationResponse withBonusBalance(BonusBalance__2 bonusBalance) {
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

    // Jackson calls this setter when reading, and it accepts any string without parsing.
    @JsonProperty("updatedAt")
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public ConfirmationResponse withUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }
}

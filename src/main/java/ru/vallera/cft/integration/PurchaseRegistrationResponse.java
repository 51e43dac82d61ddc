package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Null fields are omitted when this is written. The two lists start empty, so they are written as
 * [] unless they were set to null. Key order follows the list below.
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

    // Each JSON name is repeated on the field, the getter and the setter. When renaming, keep all
    // three and the order list in step.
    @JsonProperty("receiptId")
    private Integer receiptId;
    /**
     * Адрес детализации, по которому можно перейти по просмотру деталей операции
     */
    @JsonProperty("purchaseURL")
    private String purchaseURL;
    /**
     * Внешний ИД операции
     */
    @JsonProperty("externalId")
    private String externalId;
    /**
     * Текущий статус покупки
     */
    @JsonProperty("status")
    private String status;
    /**
     * Дата и время совершения покупки
     */
    @JsonProperty("purchaseDate")
    private String purchaseDate;
    /**
     * Дата и время отмены покупки
     */
    @JsonProperty("cancelDate")
    private Object cancelDate;
    /**
     * Дата и время подтверждения покупки
     */
    @JsonProperty("confirmDate")
    private Object confirmDate;
    /**
     * Дата и время последней блокировки
     * <p>
     * Дата и время блокировки даты покупки
     * 
     */
    @JsonProperty("holdDate")
    private Object holdDate;
    /**
     * Валюта
     * <p>
     * Валюта бонусного счёта локации
     * 
     */
    @JsonProperty("currency")
    private String currency;
    /**
     * Место совершения покупки
     */
    @JsonProperty("purchasePlace")
    private PurchasePlace__2 purchasePlace;
    /**
     * Способы оплаты
     * <p>
     * Списки способов оплаты
     * 
     */
    @JsonProperty("payments")
    private Payments__3 payments;
    /**
     * Список с дополнительными словарями покупки
     */
    @JsonProperty("attributes")
    private List<Attribute__3> attributes = new ArrayList<Attribute__3>();
    /**
     * Список всех позиций чека
     * <p>
     * Позиции чека
     * 
     */
    @JsonProperty("productPositions")
    private List<ProductPosition__2> productPositions = new ArrayList<ProductPosition__2>();
    /**
     * Признак запрета списания бонусов для операции
     */
    @JsonProperty("bonusSpendForbidden")
    private Object bonusSpendForbidden;
    /**
     * Минимально допустимая скидка клиенту, в случае списания бонусов
     */
    @JsonProperty("minBonusDiscount")
    private BigDecimal minBonusDiscount;
    /**
     * Максимально допустимая скидка клиенту в бонусах
     */
    @JsonProperty("maxBonusDiscount")
    private BigDecimal maxBonusDiscount;
    /**
     * Количество бонусов, которое может получить клиент согласно текущему чеку
     */
    @JsonProperty("precalculatedBonuses")
    private BigDecimal precalculatedBonuses;
    /**
     * Сообщение для кассира для обратной связи
     */
    @JsonProperty("terminalMessage")
    private String terminalMessage;
    /**
     * Сообщение печатаемое на чеке
     */
    @JsonProperty("receiptMessage")
    private Object receiptMessage;
    /**
     * Детализация изменения бонусного счета
     */
    @JsonProperty("bonusChange")
    private BonusChange__2 bonusChange;
    /**
     * Бонусы на картах
     * <p>
     * Суммарные данные по бонусам, начисленным на набор карт (если карт больше одной)
     * 
     */
    @JsonProperty("bonusBalance")
    private BonusBalance__3 bonusBalance;
    /**
     * Дата и время создания
     */
    @JsonProperty("createdAt")
    private String createdAt;
    /**
     * Дата и время изменения
     */
    @JsonProperty("updatedAt")
    private String updatedAt;

    /**
     * Идентификатор зарегистрированной операции
     */
    @JsonProperty("receiptId")
    public Integer getReceiptId() {
        // Null when the key is absent, which is distinct from 0. Unboxing into an int throws
        // NullPointerException in that case.
        return receiptId;
    }

    /**
     * Идентификатор зарегистрированной операции
     */
    @JsonProperty("receiptId")
    public void setReceiptId(Integer receiptId) {
        this.receiptId = receiptId;
    }

    // Like every with method here, this sets the field on this instance and returns it; no copy is
    // made.
    public PurchaseRegistrationResponse withReceiptId(Integer receiptId) {
        this.receiptId = receiptId;
        return this;
    }

    /**
     * Адрес детализации, по которому можно перейти по просмотру деталей операции
     */
    @JsonProperty("purchaseURL")
    public String getPurchaseURL() {
        return purchaseURL;
    }

    /**
     * Адрес детализации, по которому можно перейти по просмотру деталей операции
     */
    @JsonProperty("purchaseURL")
    public void setPurchaseURL(String purchaseURL) {
        this.purchaseURL = purchaseURL;
    }

    public PurchaseRegistrationResponse withPurchaseURL(String purchaseURL) {
        this.purchaseURL = purchaseURL;
        return this;
    }

    /**
     * Внешний ИД операции
     */
    @JsonProperty("externalId")
    public String getExternalId() {
        return externalId;
    }

    /**
     * Внешний ИД операции
     */
    @JsonProperty("externalId")
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public PurchaseRegistrationResponse withExternalId(String externalId) {
        this.externalId = externalId;
        return this;
    }

    /**
     * Текущий статус покупки
     */
    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    /**
     * Текущий статус покупки
     */
    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    public PurchaseRegistrationResponse withStatus(String status) {
        this.status = status;
        return this;
    }

    /**
     * Дата и время совершения покупки
     */
    @JsonProperty("purchaseDate")
    public String getPurchaseDate() {
        // Kept as the text received and not parsed here, so a malformed date only shows up where
        // it is parsed.
        return purchaseDate;
    }

    /**
     * Дата и время совершения покупки
     */
    @JsonProperty("purchaseDate")
    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public PurchaseRegistrationResponse withPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
        return this;
    }

    /**
     * Дата и время отмены покупки
     */
    @JsonProperty("cancelDate")
    public Object getCancelDate() {
        // Typed as Object, so this holds whatever Jackson builds from the JSON value: a String,
        // Number, Boolean, Map, List or null. Callers must check the type before using it.
        return cancelDate;
    }

    /**
     * Дата и время отмены покупки
     */
    @JsonProperty("cancelDate")
    public void setCancelDate(Object cancelDate) {
        this.cancelDate = cancelDate;
    }

    public PurchaseRegistrationResponse withCancelDate(Object cancelDate) {
        this.cancelDate = cancelDate;
        return this;
    }

    /**
     * Дата и время подтверждения покупки
     */
    @JsonProperty("confirmDate")
    public Object getConfirmDate() {
        // Same as cancelDate: any JSON value may arrive here, so check the type before use.
        return confirmDate;
    }

    /**
     * Дата и время подтверждения покупки
     */
    @JsonProperty("confirmDate")
    public void setConfirmDate(Object confirmDate) {
        this.confirmDate = confirmDate;
    }

    public PurchaseRegistrationResponse withConfirmDate(Object confirmDate) {
        this.confirmDate = confirmDate;
        return this;
    }

    /**
     * Дата и время последней блокировки
     * <p>
     * Дата и время блокировки даты покупки
     * 
     */
    @JsonProperty("holdDate")
    public Object getHoldDate() {
        // Same as cancelDate: the runtime type depends on the JSON, not on the name.
        return holdDate;
    }

    /**
     * Дата и время последней блокировки
     * <p>
     * Дата и время блокировки даты покупки
     * 
     */
    @JsonProperty("holdDate")
    public void setHoldDate(Object holdDate) {
        this.holdDate = holdDate;
    }

    public PurchaseRegistrationResponse withHoldDate(Object holdDate) {
        this.holdDate = holdDate;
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
        // A plain string with no check against any list of currencies.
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

    public PurchaseRegistrationResponse withCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    /**
     * Место совершения покупки
     */
    @JsonProperty("purchasePlace")
    public PurchasePlace__2 getPurchasePlace() {
        // Null when the response has no purchasePlace. The nested object is returned by reference,
        // so changes to it change this response.
        return purchasePlace;
    }

    /**
     * Место совершения покупки
     */
    @JsonProperty("purchasePlace")
    public void setPurchasePlace(PurchasePlace__2 purchasePlace) {
        this.purchasePlace = purchasePlace;
    }

    public PurchaseRegistrationResponse withPurchasePlace(PurchasePlace__2 purchasePlace) {
        this.purchasePlace = purchasePlace;
        return this;
    }

    /**
     * Способы оплаты
     * <p>
     * Списки способов оплаты
     * 
     */
    @JsonProperty("payments")
    public Payments__3 getPayments() {
        return payments;
    }

    /**
     * Способы оплаты
     * <p>
     * Списки способов оплаты
     * 
     */
    @JsonProperty("payments")
    public void setPayments(Payments__3 payments) {
        this.payments = payments;
    }

    public PurchaseRegistrationResponse withPayments(Payments__3 payments) {
        this.payments = payments;
        return this;
    }

    /**
     * Список с дополнительными словарями покупки
     */
    @JsonProperty("attributes")
    public List<Attribute__3> getAttributes() {
        // Returns the live list, so changes through it change this response. If the key is
        // missing, the initial empty list stays. An explicit null in the JSON replaces the list
        // with null, so callers cannot assume it is non-null.
        return attributes;
    }

    /**
     * Список с дополнительными словарями покупки
     */
    @JsonProperty("attributes")
    public void setAttributes(List<Attribute__3> attributes) {
        // Stores the given list itself, not a copy. Passing null drops the key from the output.
        this.attributes = attributes;
    }

    public PurchaseRegistrationResponse withAttributes(List<Attribute__3> attributes) {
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
    public List<ProductPosition__2> getProductPositions() {
        // Same as attributes: a live list that is empty when the key is missing and null when the
        // JSON sends null.
        return productPositions;
    }

    /**
     * Список всех позиций чека
     * <p>
     * Позиции чека
     * 
     */
    @JsonProperty("productPositions")
    public void setProductPositions(List<ProductPosition__2> productPositions) {
        this.productPositions = productPositions;
    }

    public PurchaseRegistrationResponse withProductPositions(List<ProductPosition__2> productPositions) {
        this.productPositions = productPositions;
        return this;
    }

    /**
     * Признак запрета списания бонусов для операции
     */
    @JsonProperty("bonusSpendForbidden")
    public Object getBonusSpendForbidden() {
        // Typed as Object despite being a flag, so it may arrive as a Boolean, a String or any
        // other JSON value. Test the type rather than casting it straight to Boolean.
        return bonusSpendForbidden;
    }

    /**
     * Признак запрета списания бонусов для операции
     */
    @JsonProperty("bonusSpendForbidden")
    public void setBonusSpendForbidden(Object bonusSpendForbidden) {
        this.bonusSpendForbidden = bonusSpendForbidden;
    }

    public PurchaseRegistrationResponse withBonusSpendForbidden(Object bonusSpendForbidden) {
        this.bonusSpendForbidden = bonusSpendForbidden;
        return this;
    }

    /**
     * Минимально допустимая скидка клиенту, в случае списания бонусов
     */
    @JsonProperty("minBonusDiscount")
    public BigDecimal getMinBonusDiscount() {
        // BigDecimal keeps the decimal exactly as sent. Compare amounts with compareTo, because
        // equals also compares scale: 1.0 and 1.00 are not equal under equals.
        return minBonusDiscount;
    }

    /**
     * Минимально допустимая скидка клиенту, в случае списания бонусов
     */
    @JsonProperty("minBonusDiscount")
    public void setMinBonusDiscount(BigDecimal minBonusDiscount) {
        this.minBonusDiscount = minBonusDiscount;
    }

    public PurchaseRegistrationResponse withMinBonusDiscount(BigDecimal minBonusDiscount) {
        this.minBonusDiscount = minBonusDiscount;
        return this;
    }

    /**
     * Максимально допустимая скидка клиенту в бонусах
     */
    @JsonProperty("maxBonusDiscount")
    public BigDecimal getMaxBonusDiscount() {
        // Null when absent. As with minBonusDiscount, use compareTo for comparisons, since 5.0 and
        // 5.00 differ under equals.
        return maxBonusDiscount;
    }

    /**
     * Максимально допустимая скидка клиенту в бонусах
     */
    @JsonProperty("maxBonusDiscount")
    public void setMaxBonusDiscount(BigDecimal maxBonusDiscount) {
        this.maxBonusDiscount = maxBonusDiscount;
    }

    public PurchaseRegistrationResponse withMaxBonusDiscount(BigDecimal maxBonusDiscount) {
        this.maxBonusDiscount = maxBonusDiscount;
        return this;
    }

    /**
     * Количество бонусов, которое может получить клиент согласно текущему чеку
     */
    @JsonProperty("precalculatedBonuses")
    public BigDecimal getPrecalculatedBonuses() {
        // Null when absent, which is not the same as zero bonuses.
        return precalculatedBonuses;
    }

    /**
     * Количество бонусов, которое может получить клиент согласно текущему чеку
     */
    @JsonProperty("precalculatedBonuses")
    public void setPrecalculatedBonuses(BigDecimal precalculatedBonuses) {
        this.precalculatedBonuses = precalculatedBonuses;
    }

    public PurchaseRegistrationResponse withPrecalculatedBonuses(BigDecimal precalculatedBonuses) {
        this.precalculatedBonuses = precalculatedBonuses;
        return this;
    }

    /**
     * Сообщение для кассира для обратной связи
     */
    @JsonProperty("terminalMessage")
    public String getTerminalMessage() {
        // Null when the key is absent, so check before showing it to the cashier.
        return terminalMessage;
    }

    /**
     * Сообщение для кассира для обратной связи
     */
    @JsonProperty("terminalMessage")
    public void setTerminalMessage(String terminalMessage) {
        this.terminalMessage = terminalMessage;
    }

    public PurchaseRegistrationResponse withTerminalMessage(String terminalMessage) {
        this.terminalMessage = terminalMessage;
        return this;
    }

    /**
     * Сообщение печатаемое на чеке
     */
    @JsonProperty("receiptMessage")
    public Object getReceiptMessage() {
        // Typed as Object, so the runtime type depends on the JSON sent: a String, List, Map or
        // other value.
        return receiptMessage;
    }

    /**
     * Сообщение печатаемое на чеке
     */
    @JsonProperty("receiptMessage")
    public void setReceiptMessage(Object receiptMessage) {
        this.receiptMessage = receiptMessage;
    }

    public PurchaseRegistrationResponse withReceiptMessage(Object receiptMessage) {
        this.receiptMessage = receiptMessage;
        return this;
    }

    /**
     * Детализация изменения бонусного счета
     */
    @JsonProperty("bonusChange")
    public BonusChange__2 getBonusChange() {
        return bonusChange;
    }

    /**
     * Детализация изменения бонусного счета
     */
    @JsonProperty("bonusChange")
    public void setBonusChange(BonusChange__2 bonusChange) {
        this.bonusChange = bonusChange;
    }

    public PurchaseRegistrationResponse withBonusChange(BonusChange__2 bonusChange) {
        this.bonusChange = bonusChange;
        return this;
    }

    /**
     * Бонусы на картах
     * <p>
     * Суммарные данные по бонусам, начисленным на набор карт (если карт больше одной)
     * 
     */
    @JsonProperty("bonusBalance")
    public BonusBalance__3 getBonusBalance() {
        return bonusBalance;
    }

    /**
     * Бонусы на картах
     * <p>
     * Суммарные данные по бонусам, начисленным на набор карт (если карт больше одной)
     * 
     */
    @JsonProperty("bonusBalance")
    public void setBonusBalance(BonusBalance__3 bonusBalance) {
        this.bonusBalance = bonusBalance;
    }

    public PurchaseRegistrationResponse withBonusBalance(BonusBalance__3 bonusBalance) {
        this.bonusBalance = bonusBalance;
        return this;
    }

    /**
     * Дата и время создания
     */
    @JsonProperty("createdAt")
    public String getCreatedAt() {
        // Kept as text and not parsed here, like the other timestamps in this class.
        return createdAt;
    }

    /**
     * Дата и время создания
     */
    @JsonProperty("createdAt")
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public PurchaseRegistrationResponse withCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    /**
     * Дата и время изменения
     */
    @JsonProperty("updatedAt")
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Дата и время изменения
     */
    @JsonProperty("updatedAt")
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public PurchaseRegistrationResponse withUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

}

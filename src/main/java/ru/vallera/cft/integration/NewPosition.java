/*
 * Describes one receipt position for serialization through Jackson: its ordinal number, quantity,
 * a discount percentage, a bonus discount and an external discount amount. Fields are written in
 * that fixed order and any null field is left out, so a position with only position and quantity
 * set produces just those two keys. Whole-number fields use Integer and the percentage and amount
 * fields use BigDecimal; all are wrapper types, so an unset value stays null instead of defaulting
 * to zero.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "position",
    "quantity",
    "pcDiscount",
    "pcBonusDiscount",
    "externalDiscount"
})
public class NewPosition {

    /**
     * Порядковый номер позиции
     * 
     */
    @JsonProperty("position")
    private Integer position;
    /**
     * Количество
     * 
     */
    @JsonProperty("quantity")
    private Integer quantity;
    /**
     * Процент скидки
     * 
     */
    @JsonProperty("pcDiscount")
    private BigDecimal pcDiscount;
    /**
     * Скидка бонусами
     * 
     */
    @JsonProperty("pcBonusDiscount")
    private Integer pcBonusDiscount;
    /**
     * Внешняя сумма скидки
     * 
     */
    @JsonProperty("externalDiscount")
    private BigDecimal externalDiscount;

    /**
     * Порядковый номер позиции
     * 
     */
    @JsonProperty("position")
    public Integer getPosition() {
        // position is an Integer, so null means the key is absent, whereas 0 is written as
        // "position": 0.
        return position;
    }

    /**
     * Порядковый номер позиции
     * 
     */
    @JsonProperty("position")
    public void setPosition(Integer position) {
        this.position = position;
    }

    public NewPosition withPosition(Integer position) {
        this.position = position;
        return this;
    }

    /**
     * Количество
     * 
     */
    @JsonProperty("quantity")
    public Integer getQuantity() {
        // quantity is an Integer, so this field holds whole quantities only.
        return quantity;
    }

    /**
     * Количество
     * 
     */
    @JsonProperty("quantity")
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public NewPosition withQuantity(Integer quantity) {
        this.quantity = quantity;
        return this;
    }

    /**
     * Процент скидки
     * 
     */
    @JsonProperty("pcDiscount")
    public BigDecimal getPcDiscount() {
        // pcDiscount is a BigDecimal, keeping values such as 12.5 exact; nothing here limits it to
        // the range 0 to 100.
        return pcDiscount;
    }

    /**
     * Процент скидки
     * 
     */
    @JsonProperty("pcDiscount")
    public void setPcDiscount(BigDecimal pcDiscount) {
        this.pcDiscount = pcDiscount;
    }

    public NewPosition withPcDiscount(BigDecimal pcDiscount) {
        this.pcDiscount = pcDiscount;
        return this;
    }

    /**
     * Скидка бонусами
     * 
     */
    @JsonProperty("pcBonusDiscount")
    public Integer getPcBonusDiscount() {
        // Unlike pcDiscount, pcBonusDiscount is an Integer, so it holds whole numbers only.
        return pcBonusDiscount;
    }

    /**
     * Скидка бонусами
     * 
     */
    @JsonProperty("pcBonusDiscount")
    public void setPcBonusDiscount(Integer pcBonusDiscount) {
        this.pcBonusDiscount = pcBonusDiscount;
    }

    public NewPosition withPcBonusDiscount(Integer pcBonusDiscount) {
        this.pcBonusDiscount = pcBonusDiscount;
        return this;
    }

    /**
     * Внешняя сумма скидки
     * 
     */
    @JsonProperty("externalDiscount")
    public BigDecimal getExternalDiscount() {
        // externalDiscount is a BigDecimal amount kept apart from the percentage in pcDiscount;
        // the class does not combine or check the two.
        return externalDiscount;
    }

    /**
     * Внешняя сумма скидки
     * 
     */
    @JsonProperty("externalDiscount")
    public void setExternalDiscount(BigDecimal externalDiscount) {
        this.externalDiscount = externalDiscount;
    }

    public NewPosition withExternalDiscount(BigDecimal externalDiscount) {
        this.externalDiscount = externalDiscount;
        return this;
    }

}

/*
 * Binds the same JSON keys as its sibling position classes to private fields for Jackson and
 * exposes each one through an annotated getter, a setter and a chaining with-method. It holds no
 * logic, so its setters may be called in any order and every field may be null. Here
 * pcBonusDiscount is a BigDecimal, issuedBonus is an untyped Object, refundQuantity is also
 * Object, and attributes holds Attribute__4 entries. This makes the class a separate Java type
 * that cannot be assigned where ProductPosition__1 is expected.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * With NON_NULL, a position whose only set field is code is written as code plus an empty
 * attributes array. That happens because the list field is initialized to a non-null empty list.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"position",
	"code",
	"quantity",
	"refundQuantity",
	"basePrice",
	"minPrice",
	"externalDiscount",
	"pcBonusDiscount",
	"pcDiscount",
	"issuedBonus",
	"attributes"
})
public class ProductPosition__2 {

	@JsonProperty("position")
	private Integer position;
	@JsonProperty("code")
	private String code;
	@JsonProperty("quantity")
	private BigDecimal quantity;
	// Jackson stores any JSON value here under its natural Java type, such as Integer, Double,
	// String, Map or List. The getter therefore returns Object and callers must cast.
	@JsonProperty("refundQuantity")
	private Object refundQuantity;
	@JsonProperty("basePrice")
	private BigDecimal basePrice;
	@JsonProperty("minPrice")
	private BigDecimal minPrice;
	@JsonProperty("externalDiscount")
	private BigDecimal externalDiscount;
	// Unlike the untyped fields beside it, this binds straight to BigDecimal. A JSON value of 3.10
	// arrives with scale 2, and a non-numeric string fails deserialization instead of being kept
	// as text.
	@JsonProperty("pcBonusDiscount")
	private BigDecimal pcBonusDiscount;
	@JsonProperty("pcDiscount")
	private BigDecimal pcDiscount;
	// Untyped, so an issued bonus of 5 arrives as an Integer while 5.5 arrives as a Double under
	// default mapper settings. Code that sums bonuses has to convert both forms.
	@JsonProperty("issuedBonus")
	private Object issuedBonus;
	// The initial empty ArrayList also survives when the JSON lacks an attributes key, because
	// Jackson only calls the setter for keys that are present.
	@JsonProperty("attributes")
	private List<Attribute__4> attributes = new ArrayList<Attribute__4>();

	/**
	 * @return the position
	 */
	@JsonProperty("position")
	public Integer getPosition() {
		// Integer rather than int, so null here means the key was absent or was set to null, and
		// nothing fills in a default.
		return position;
	}


	/**
	 * @param position the position to set
	 */
	@JsonProperty("position")
	public void setPosition(Integer position) {
		this.position = position;
	}


	// Returns the same instance after assigning, so a chain such as new
	// ProductPosition__2().withPosition(1).withCode(c) builds one object.
	public ProductPosition__2 withPosition(Integer position) {
		this.position = position;
		return this;
	}


	/**
	 * @return the code
	 */
	@JsonProperty("code")
	public String getCode() {
		return code;
	}


	/**
	 * @param code the code to set
	 */
	@JsonProperty("code")
	public void setCode(String code) {
		this.code = code;
	}


	public ProductPosition__2 withCode(String code) {
		this.code = code;
		return this;
	}


	/**
	 * @return the quantity
	 */
	@JsonProperty("quantity")
	public BigDecimal getQuantity() {
		return quantity;
	}


	/**
	 * @param quantity the quantity to set
	 */
	@JsonProperty("quantity")
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}


	public ProductPosition__2 withQuantity(BigDecimal quantity) {
		this.quantity = quantity;
		return this;
	}


	/**
	 * @return the refundQuantity
	 */
	@JsonProperty("refundQuantity")
	public Object getRefundQuantity() {
		return refundQuantity;
	}


	/**
	 * @param refundQuantity the refundQuantity to set
	 */
	@JsonProperty("refundQuantity")
	public void setRefundQuantity(Object refundQuantity) {
		this.refundQuantity = refundQuantity;
	}


	public ProductPosition__2 withRefundQuantity(Object refundQuantity) {
		this.refundQuantity = refundQuantity;
		return this;
	}


	/**
	 * @return the basePrice
	 */
	@JsonProperty("basePrice")
	public BigDecimal getBasePrice() {
		return basePrice;
	}


	/**
	 * @param basePrice the basePrice to set
	 */
	@JsonProperty("basePrice")
	public void setBasePrice(BigDecimal basePrice) {
		this.basePrice = basePrice;
	}


	public ProductPosition__2 withBasePrice(BigDecimal basePrice) {
		this.basePrice = basePrice;
		return this;
	}


	/**
	 * @return the minPrice
	 */
	@JsonProperty("minPrice")
	public BigDecimal getMinPrice() {
		return minPrice;
	}


	/**
	 * @param minPrice the minPrice to set
	 */
	@JsonProperty("minPrice")
	public void setMinPrice(BigDecimal minPrice) {
		this.minPrice = minPrice;
	}


	public ProductPosition__2 withMinPrice(BigDecimal minPrice) {
		this.minPrice = minPrice;
		return this;
	}


	/**
	 * @return the externalDiscount
	 */
	@JsonProperty("externalDiscount")
	public BigDecimal getExternalDiscount() {
		return externalDiscount;
	}


	/**
	 * @param externalDiscount the externalDiscount to set
	 */
	@JsonProperty("externalDiscount")
	public void setExternalDiscount(BigDecimal externalDiscount) {
		this.externalDiscount = externalDiscount;
	}


	public ProductPosition__2 withExternalDiscount(BigDecimal externalDiscount) {
		this.externalDiscount = externalDiscount;
		return this;
	}


	/**
	 * @return the pcBonusDiscount
	 */
	@JsonProperty("pcBonusDiscount")
	public BigDecimal getPcBonusDiscount() {
		return pcBonusDiscount;
	}


	/**
	 * @param pcBonusDiscount the pcBonusDiscount to set
	 */
	@JsonProperty("pcBonusDiscount")
	public void setPcBonusDiscount(BigDecimal pcBonusDiscount) {
		this.pcBonusDiscount = pcBonusDiscount;
	}


	public ProductPosition__2 withPcBonusDiscount(BigDecimal pcBonusDiscount) {
		this.pcBonusDiscount = pcBonusDiscount;
		return this;
	}


	/**
	 * @return the pcDiscount
	 */
	@JsonProperty("pcDiscount")
	public BigDecimal getPcDiscount() {
		return pcDiscount;
	}


	/**
	 * @param pcDiscount the pcDiscount to set
	 */
	@JsonProperty("pcDiscount")
	public void setPcDiscount(BigDecimal pcDiscount) {
		this.pcDiscount = pcDiscount;
	}


	public ProductPosition__2 withPcDiscount(BigDecimal pcDiscount) {
		this.pcDiscount = pcDiscount;
		return this;
	}


	/**
	 * @return the issuedBonus
	 */
	@JsonProperty("issuedBonus")
	public Object getIssuedBonus() {
		return issuedBonus;
	}


	/**
	 * @param issuedBonus the issuedBonus to set
	 */
	@JsonProperty("issuedBonus")
	public void setIssuedBonus(Object issuedBonus) {
		this.issuedBonus = issuedBonus;
	}


	public ProductPosition__2 withIssuedBonus(Object issuedBonus) {
		this.issuedBonus = issuedBonus;
		return this;
	}


	/**
	 * @return the attributes
	 */
	@JsonProperty("attributes")
	public List<Attribute__4> getAttributes() {
		// The caller receives the live list, so adding to it changes this position directly. That
		// only works while the stored list is a mutable one.
		return attributes;
	}


	/**
	 * @param attributes the attributes to set
	 */
	@JsonProperty("attributes")
	public void setAttributes(List<Attribute__4> attributes) {
		// Keeps the given reference as is. Passing null makes getAttributes return null and drops
		// the key when writing.
		this.attributes = attributes;
	}


	public ProductPosition__2 withAttributes(List<Attribute__4> attributes) {
		this.attributes = attributes;
		return this;
	}

}

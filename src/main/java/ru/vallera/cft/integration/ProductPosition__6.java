/*
 * Maps a JSON object with position, code, quantity, debitedBonus and creditedBonus onto fields for
 * Jackson. Each field has an annotated getter and setter plus a with-method that assigns and
 * returns this for chaining. There is no list and no untyped field, and nothing is checked or
 * derived, so any combination of nulls is allowed.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;

/**
 * NON_NULL drops null fields when writing, so a position with only debitedBonus set also writes
 * just that key; the listed order fixes where each present key appears.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"position",
	"code",
	"quantity",
	"debitedBonus",
	"creditedBonus"
})
public class ProductPosition__6 {

	@JsonProperty("position")
	private Integer position;
	@JsonProperty("code")
	private String code;
	// BigDecimal keeps the exact scale read from JSON, so 1.0 and 1.00 are unequal under equals()
	// but equal under compareTo.
	@JsonProperty("quantity")
	private BigDecimal quantity;
	// Both bonus fields are independent BigDecimals, and nothing relates one to the other or to
	// quantity.
	@JsonProperty("debitedBonus")
	private BigDecimal debitedBonus;
	@JsonProperty("creditedBonus")
	private BigDecimal creditedBonus;

	/**
	 * @return the position
	 */
	@JsonProperty("position")
	public Integer getPosition() {
		// Boxed, so null when the key was absent. Assigning it to an int unboxes it and throws a
		// NullPointerException.
		return position;
	}


	/**
	 * @param position the position to set
	 */
	@JsonProperty("position")
	public void setPosition(Integer position) {
		this.position = position;
	}


	// Returns this after assigning, so chained calls all change one object. Jackson does not use
	// these methods when reading.
	public ProductPosition__6 withPosition(Integer position) {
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


	public ProductPosition__6 withCode(String code) {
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


	public ProductPosition__6 withQuantity(BigDecimal quantity) {
		this.quantity = quantity;
		return this;
	}


	/**
	 * @return the debitedBonus
	 */
	@JsonProperty("debitedBonus")
	public BigDecimal getDebitedBonus() {
		return debitedBonus;
	}


	/**
	 * @param debitedBonus the debitedBonus to set
	 */
	@JsonProperty("debitedBonus")
	public void setDebitedBonus(BigDecimal debitedBonus) {
		this.debitedBonus = debitedBonus;
	}


	public ProductPosition__6 withDebitedBonus(BigDecimal debitedBonus) {
		this.debitedBonus = debitedBonus;
		return this;
	}


	/**
	 * @return the creditedBonus
	 */
	@JsonProperty("creditedBonus")
	public BigDecimal getCreditedBonus() {
		return creditedBonus;
	}


	/**
	 * @param creditedBonus the creditedBonus to set
	 */
	@JsonProperty("creditedBonus")
	public void setCreditedBonus(BigDecimal creditedBonus) {
		this.creditedBonus = creditedBonus;
	}


	public ProductPosition__6 withCreditedBonus(BigDecimal creditedBonus) {
		this.creditedBonus = creditedBonus;
		return this;
	}

}

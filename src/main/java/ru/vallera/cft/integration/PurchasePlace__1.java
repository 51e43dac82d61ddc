/*
 * Has the same JSON shape as PurchasePlace: trade organization and service point ids in numeric
 * and external form, plus terminal, each with an annotated getter and setter and a chaining
 * with-method. Being its own class, it cannot be assigned to a PurchasePlace variable or the
 * reverse, even though both read and write identical JSON. It has no logic, so all fields are
 * optional and may be null.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Null fields are skipped when writing, so setting only terminal produces a single-key object.
 * Present keys follow the listed order.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"tradeOrgId",
	"tradeOrgExtId",
	"servicePointId",
	"servicePointExtId",
	"terminal"
})
public class PurchasePlace__1 {

	// The numeric ids are boxed Integer, so a missing key stays null rather than zero, and values
	// beyond the int range fail to bind.
	@JsonProperty("tradeOrgId")
	private Integer tradeOrgId;
	@JsonProperty("tradeOrgExtId")
	private String tradeOrgExtId;
	@JsonProperty("servicePointId")
	private Integer servicePointId;
	@JsonProperty("servicePointExtId")
	private String servicePointExtId;
	// Stored as a plain String, with no format or length check applied.
	@JsonProperty("terminal")
	private String terminal;

	/**
	 * @return the tradeOrgId
	 */
	@JsonProperty("tradeOrgId")
	public Integer getTradeOrgId() {
		// Returns null when the key was absent, so unbox it only after a null check.
		return tradeOrgId;
	}


	/**
	 * @param tradeOrgId the tradeOrgId to set
	 */
	@JsonProperty("tradeOrgId")
	public void setTradeOrgId(Integer tradeOrgId) {
		this.tradeOrgId = tradeOrgId;
	}


	// Changes this object and returns it, not a copy, so one instance can be filled by a chain of
	// with-calls.
	public PurchasePlace__1 withTradeOrgId(Integer tradeOrgId) {
		this.tradeOrgId = tradeOrgId;
		return this;
	}


	/**
	 * @return the tradeOrgExtId
	 */
	@JsonProperty("tradeOrgExtId")
	public String getTradeOrgExtId() {
		return tradeOrgExtId;
	}


	/**
	 * @param tradeOrgExtId the tradeOrgExtId to set
	 */
	@JsonProperty("tradeOrgExtId")
	public void setTradeOrgExtId(String tradeOrgExtId) {
		this.tradeOrgExtId = tradeOrgExtId;
	}


	public PurchasePlace__1 withTradeOrgExtId(String tradeOrgExtId) {
		this.tradeOrgExtId = tradeOrgExtId;
		return this;
	}


	/**
	 * @return the servicePointId
	 */
	@JsonProperty("servicePointId")
	public Integer getServicePointId() {
		return servicePointId;
	}


	/**
	 * @param servicePointId the servicePointId to set
	 */
	@JsonProperty("servicePointId")
	public void setServicePointId(Integer servicePointId) {
		this.servicePointId = servicePointId;
	}


	public PurchasePlace__1 withServicePointId(Integer servicePointId) {
		this.servicePointId = servicePointId;
		return this;
	}


	/**
	 * @return the servicePointExtId
	 */
	@JsonProperty("servicePointExtId")
	public String getServicePointExtId() {
		return servicePointExtId;
	}


	/**
	 * @param servicePointExtId the servicePointExtId to set
	 */
	@JsonProperty("servicePointExtId")
	public void setServicePointExtId(String servicePointExtId) {
		this.servicePointExtId = servicePointExtId;
	}


	public PurchasePlace__1 withServicePointExtId(String servicePointExtId) {
		this.servicePointExtId = servicePointExtId;
		return this;
	}


	/**
	 * @return the terminal
	 */
	@JsonProperty("terminal")
	public String getTerminal() {
		// Returns the stored String, or null when terminal was never set or was set to null.
		return terminal;
	}


	/**
	 * @param terminal the terminal to set
	 */
	@JsonProperty("terminal")
	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}


	public PurchasePlace__1 withTerminal(String terminal) {
		this.terminal = terminal;
		return this;
	}

}

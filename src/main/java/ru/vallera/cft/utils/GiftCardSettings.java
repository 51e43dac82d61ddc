/*
 * Holds one gift-card entry from the JSON array that CFTUtils parses through CFTParser, so unknown
 * JSON properties are ignored. It carries barcode prefixes grouped by code length and card
 * prefixes for TRACK2 scans. It also carries rate limits and flags for fixed rate, sale denial,
 * CVC requirement and prepayment refund. Jackson builds it with the implicit no-argument
 * constructor.
 */
package ru.vallera.cft.utils;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class GiftCardSettings {
	/**
	 * Keys are barcode lengths as decimal strings such as "13", because CFTUtils looks them up
	 * with String.valueOf(id.length()). Each value lists prefixes tried with startsWith. Must be
	 * non-null for non-TRACK2 lookups, since CFTUtils calls containsKey on it directly.
	 */
	@JsonDeserialize(using = LengthAndPrefixesDeserializer.class)
	private Map<String, List<String>> barcodePrefixes;
	/**
	 * Matched with startsWith against TRACK2 scan ids of any length. Must be non-null for TRACK2
	 * lookups, since CFTUtils streams it directly.
	 */
	private List<String> cardPrefixes;
	private boolean fixedRate;
	private BigDecimal minRate;
	private BigDecimal maxRate;
	private boolean saleDenied;
	private boolean requireCvcCode;
	private boolean refundPrepayment;
	private BigDecimal refundCardMaxRate;

	public Map<String, List<String>> getBarcodePrefixes() {
		return barcodePrefixes;
	}

	public void setBarcodePrefixes(Map<String, List<String>> barcodePrefixes) {
		this.barcodePrefixes = barcodePrefixes;
	}

	public List<String> getCardPrefixes() {
		return cardPrefixes;
	}

	public void setCardPrefixes(List<String> cardPrefixes) {
		this.cardPrefixes = cardPrefixes;
	}

	public boolean isFixedRate() {
		return fixedRate;
	}

	public void setFixedRate(boolean fixedRate) {
		this.fixedRate = fixedRate;
	}

	public BigDecimal getMinRate() {
		return minRate;
	}

	public BigDecimal getMaxRate() {
		return maxRate;
	}

	public void setMaxRate(BigDecimal maxRate) {
		this.maxRate = maxRate;
	}

	public boolean isSaleDenied() {
		return saleDenied;
	}

	public void setSaleDenied(boolean saleDenied) {
		this.saleDenied = saleDenied;
	}

	public boolean isRequireCvcCode() {
		return requireCvcCode;
	}

	public void setRequireCvcCode(boolean requireCvcCode) {
		this.requireCvcCode = requireCvcCode;
	}

	public boolean isRefundPrepayment() {
		return refundPrepayment;
	}

	public void setRefundPrepayment(boolean refundPrepayment) {
		this.refundPrepayment = refundPrepayment;
	}

	public BigDecimal getRefundCardMaxRate() {
		return refundCardMaxRate;
	}

	public void setRefundCardMaxRate(BigDecimal refundCardMaxRate) {
		this.refundCardMaxRate = refundCardMaxRate;
	}

	@Override
	public String toString() {
		// Lists every field, so a logged entry shows its full configuration.
		return "GiftCardSettings{" +
				"barcodePrefixes=" + barcodePrefixes +
				", cardPrefixes=" + cardPrefixes +
				", fixedRate=" + fixedRate +
				", minRate=" + minRate +
				", maxRate=" + maxRate +
				", saleDenied=" + saleDenied +
				", requireCvcCode=" + requireCvcCode +
				", refundPrepayment=" + refundPrepayment +
				", refundCardMaxRate=" + refundCardMaxRate +
				'}';
	}

}

/*
 * Wraps a receipt so that its data map always carries the plugin's external receipt id, and passes
 * every other getter through to the wrapped receipt unchanged. The id is fixed once in the
 * constructor. Repeated getData calls on one proxy therefore return the same id even when it was
 * freshly generated.
 */
package ru.vallera.cft.utils;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import ru.vallera.pos.api.ext.loyal.dto.AppliedAdvertisingAction;
import ru.vallera.pos.spi.receipt.Card;
import ru.vallera.pos.spi.receipt.CashOperation;
import ru.vallera.pos.spi.receipt.ExciseBottle;
import ru.vallera.pos.spi.receipt.LineItem;
import ru.vallera.pos.spi.receipt.ProcessedPayment;
import ru.vallera.pos.spi.receipt.Receipt;
import ru.vallera.pos.spi.receipt.ReceiptType;

public class ReceiptProxy implements Receipt {

	/**
	 * Set only in the constructor and never reassigned.
	 */
	private Receipt underlyingReceipt;
	/**
	 * Holds either the wrapped receipt's own map, when that already has a non-blank id, or an
	 * unmodifiable copy with the id added.
	 */
	private Map<String, String> data;

	public ReceiptProxy(Receipt underlyingReceipt) {
		this.underlyingReceipt = underlyingReceipt;
		// A missing or blank id leads to a copy, so the wrapped receipt's map is never written to.
		if (StringUtils.isBlank(underlyingReceipt.getData().get("cft.plugin.receipt.external.id"))) {
			data = new HashMap<>();
			// Copy first, then put, so the new id replaces the copied entry while the original map
			// stays as it was.
			data.putAll(underlyingReceipt.getData());
			data.put("cft.plugin.receipt.external.id", CFTUtils.generateExternalId(underlyingReceipt));
			// Writing through getData in this case throws UnsupportedOperationException.
			data = Collections.unmodifiableMap(data);
		} else {
			// Shares the wrapped map, so later changes to it show through this proxy, and whether
			// it can be modified depends on the wrapped receipt.
			data = underlyingReceipt.getData();
		}
	}

	@Override
	public BigDecimal getSumWithDiscount() {
		return underlyingReceipt.getSumWithDiscount();
	}

	@Override
	public BigDecimal getSurchargeSum() {
		return underlyingReceipt.getSurchargeSum();
	}

	@Override
	public List<LineItem> getLineItems() {
		return underlyingReceipt.getLineItems();
	}

	@Override
	public int getShiftNo() {
		return underlyingReceipt.getShiftNo();
	}

	@Override
	public int getNumber() {
		return underlyingReceipt.getNumber();
	}

	@Override
	public Collection<Card> getCards() {
		return underlyingReceipt.getCards();
	}

	@Override
	public Collection<ExciseBottle> getExciseBottles() {
		return underlyingReceipt.getExciseBottles();
	}

	@Override
	public ReceiptType getType() {
		return underlyingReceipt.getType();
	}

	@Override
	public Receipt getSaleReceipt() {
		return underlyingReceipt.getSaleReceipt();
	}

	@Override
	public Map<String, String> getData() {
		// Only this getter differs from the wrapped receipt. getSaleReceipt, getMainReceipt and
		// getDividedReceipts return unwrapped receipts whose data may lack the id.
		return data;
	}

	@Override
	public Date getDateCreate() {
		return underlyingReceipt.getDateCreate();
	}

	@Override
	public String getQrCode() {
		return underlyingReceipt.getQrCode();
	}

	@Override
	public Collection<ProcessedPayment> getPayments() {
		return underlyingReceipt.getPayments();
	}

	@Override
	public Collection<AppliedAdvertisingAction> getAppliedAdvertisingActions() {
		return underlyingReceipt.getAppliedAdvertisingActions();
	}

	@Override
	public Date getFiscalizationTimestamp() {
		return underlyingReceipt.getFiscalizationTimestamp();
	}

	@Override
	public CashOperation getCashOperation() {
		return underlyingReceipt.getCashOperation();
	}

	@Override
	public Receipt getMainReceipt() {
		return underlyingReceipt.getMainReceipt();
	}

	@Override
	public Collection<Receipt> getDividedReceipts() {
		return underlyingReceipt.getDividedReceipts();
	}

	@Override
	public String getInn() {
		return underlyingReceipt.getInn();
	}

	@Override
	public AppliedAdvertisingAction getPluginAdvertisingAction() {
		return underlyingReceipt.getPluginAdvertisingAction();
	}
}

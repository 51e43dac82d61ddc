// Part of the stand-in for the POS host (not the host itself): the one receipt it keeps at a time.
package ru.vallera.stubs.pos;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.vallera.pos.api.ext.loyal.dto.AppliedAdvertisingAction;
import ru.vallera.pos.spi.receipt.Card;
import ru.vallera.pos.spi.receipt.CashOperation;
import ru.vallera.pos.spi.receipt.ExciseBottle;
import ru.vallera.pos.spi.receipt.LineItem;
import ru.vallera.pos.spi.receipt.ProcessedPayment;
import ru.vallera.pos.spi.receipt.Receipt;
import ru.vallera.pos.spi.receipt.ReceiptType;

public class PosReceipt implements Receipt {

    private final int number;
    private final ReceiptType type;
    private final PosReceipt saleReceipt;
    private final Date dateCreate = new Date();
    private Date fiscalizationTimestamp;
    private final List<LineItem> lineItems = new ArrayList<>();
    private final List<Card> cards = new ArrayList<>();
    private final List<ProcessedPayment> payments = new ArrayList<>();
    private final Map<String, String> data = new HashMap<>();

    public PosReceipt(int number, ReceiptType type, PosReceipt saleReceipt) {
        this.number = number;
        this.type = type;
        this.saleReceipt = saleReceipt;
    }

    /**
     * Extended receipt attributes from a plug-in: a null value removes the key.
     */
    public void putAttributes(Map<String, String> attributes) {
        attributes.forEach((key, value) -> {
            if (value == null) {
                data.remove(key);
            } else {
                data.put(key, value);
            }
        });
    }

    public PosLineItem getLine(int number) {
        return (PosLineItem) lineItems.stream().filter(l -> l.getNumber() == number).findFirst().orElse(null);
    }

    public BigDecimal getPaidSum() {
        return payments.stream().map(ProcessedPayment::getSum).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    public void setFiscalizationTimestamp(Date fiscalizationTimestamp) {
        this.fiscalizationTimestamp = fiscalizationTimestamp;
    }

    @Override
    public BigDecimal getSumWithDiscount() {
        return lineItems.stream().map(l -> ((PosLineItem) l).getSum()).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    @Override
    public BigDecimal getSurchargeSum() {
        return getSumWithDiscount().subtract(getPaidSum());
    }

    @Override
    public List<LineItem> getLineItems() {
        return lineItems;
    }

    @Override
    public int getShiftNo() {
        return 1;
    }

    @Override
    public int getNumber() {
        return number;
    }

    @Override
    public Collection<Card> getCards() {
        return cards;
    }

    @Override
    public Collection<ExciseBottle> getExciseBottles() {
        return Collections.emptyList();
    }

    @Override
    public ReceiptType getType() {
        return type;
    }

    @Override
    public PosReceipt getSaleReceipt() {
        return saleReceipt;
    }

    @Override
    public Map<String, String> getData() {
        return data;
    }

    @Override
    public Date getDateCreate() {
        return dateCreate;
    }

    @Override
    public String getQrCode() {
        return null;
    }

    @Override
    public List<ProcessedPayment> getPayments() {
        return payments;
    }

    @Override
    public Collection<AppliedAdvertisingAction> getAppliedAdvertisingActions() {
        return Collections.emptyList();
    }

    @Override
    public Date getFiscalizationTimestamp() {
        return fiscalizationTimestamp;
    }

    @Override
    public CashOperation getCashOperation() {
        return null;
    }

    @Override
    public Receipt getMainReceipt() {
        return null;
    }

    @Override
    public Collection<Receipt> getDividedReceipts() {
        return Collections.emptyList();
    }

    @Override
    public String getInn() {
        return null;
    }

    @Override
    public AppliedAdvertisingAction getPluginAdvertisingAction() {
        return null;
    }
}

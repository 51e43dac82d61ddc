// Part of the stand-in for the POS host (not the host itself): a receipt line.
package ru.vallera.stubs.pos;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.vallera.pos.api.ext.loyal.dto.Slip;
import ru.vallera.pos.api.receipt.MerchandiseEntity;
import ru.vallera.pos.spi.receipt.AppliedDiscount;
import ru.vallera.pos.spi.receipt.LineItem;

public class PosLineItem implements LineItem {

    private final int number;
    private final MerchandiseEntity merchandise;
    private final long quantity;
    private final String pluginId;
    private final List<AppliedDiscount> appliedDiscounts = new ArrayList<>();
    private final Map<String, String> data = new HashMap<>();
    private final List<Slip> slips = new ArrayList<>();

    public PosLineItem(int number, MerchandiseEntity merchandise, long quantity, String pluginId) {
        this.number = number;
        this.merchandise = merchandise;
        this.quantity = quantity;
        this.pluginId = pluginId;
    }

    /**
     * A copy for a refund receipt: the same good, quantity, discounts and data.
     */
    public PosLineItem copy() {
        PosLineItem copy = new PosLineItem(number, merchandise, quantity, pluginId);
        copy.appliedDiscounts.addAll(appliedDiscounts);
        copy.data.putAll(data);
        return copy;
    }

    @Override
    public int getNumber() {
        return number;
    }

    @Override
    public MerchandiseEntity getMerchandise() {
        return merchandise;
    }

    @Override
    public long getQuantity() {
        return quantity;
    }

    @Override
    public BigDecimal getOriginalPrice() {
        return merchandise.getPrice();
    }

    @Override
    public BigDecimal getMinPrice() {
        return BigDecimal.ZERO;
    }

    @Override
    public List<AppliedDiscount> getAppliedDiscounts() {
        return appliedDiscounts;
    }

    @Override
    public String getPluginId() {
        return pluginId;
    }

    @Override
    public Map<String, String> getData() {
        return data;
    }

    public List<Slip> getSlips() {
        return slips;
    }

    public BigDecimal getDiscountSum() {
        return appliedDiscounts.stream().map(AppliedDiscount::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * Price times quantity rounded to kopecks, less the discounts.
     */
    public BigDecimal getSum() {
        return getOriginalPrice().multiply(BigDecimal.valueOf(quantity, 3)).setScale(2, RoundingMode.HALF_UP).subtract(getDiscountSum());
    }
}

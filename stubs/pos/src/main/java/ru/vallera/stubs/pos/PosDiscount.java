// Part of the stand-in for the POS host (not the host itself): a discount applied to a receipt line.
package ru.vallera.stubs.pos;

import java.math.BigDecimal;

import ru.vallera.pos.spi.receipt.AppliedDiscount;

public class PosDiscount implements AppliedDiscount {

    private final BigDecimal amount;
    private final String discountId;

    public PosDiscount(BigDecimal amount, String discountId) {
        this.amount = amount;
        this.discountId = discountId;
    }

    @Override
    public BigDecimal getAmount() {
        return amount;
    }

    @Override
    public String getDiscountId() {
        return discountId;
    }
}

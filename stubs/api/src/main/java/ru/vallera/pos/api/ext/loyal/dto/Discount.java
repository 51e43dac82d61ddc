// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.ext.loyal.dto;

import java.math.BigDecimal;

/**
 * A discount on the receipt line with the given number.
 */
public class Discount {

    private final int positionNumber;
    private final String cardNumber;
    private final BigDecimal amount;
    private final String discountId;

    public Discount(int positionNumber, String cardNumber, BigDecimal amount, String discountId) {
        this.positionNumber = positionNumber;
        this.cardNumber = cardNumber;
        this.amount = amount;
        this.discountId = discountId;
    }

    public int getPositionNumber() {
        return positionNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getDiscountId() {
        return discountId;
    }
}

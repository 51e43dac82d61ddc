// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.ext.loyal.dto;

import java.math.BigDecimal;

import ru.vallera.pos.api.card.BonusBalanceEntity;

/**
 * How many bonuses of a card may pay the receipt: at most the balance and at most the maximum.
 */
public class WriteOffInfo {

    private final BonusBalanceEntity balance;
    private final BigDecimal maxAmount;

    public WriteOffInfo(BonusBalanceEntity balance, BigDecimal maxAmount) {
        this.balance = balance;
        this.maxAmount = maxAmount;
    }

    public BonusBalanceEntity getBalance() {
        return balance;
    }

    public BigDecimal getMaxAmount() {
        return maxAmount;
    }
}

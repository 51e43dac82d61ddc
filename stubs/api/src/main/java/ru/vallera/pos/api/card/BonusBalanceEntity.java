// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.card;

import java.math.BigDecimal;

public class BonusBalanceEntity {

    private final BigDecimal balance;

    public BonusBalanceEntity(BigDecimal balance) {
        this.balance = balance;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    @Override
    public String toString() {
        return String.valueOf(balance);
    }
}

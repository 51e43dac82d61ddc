// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.spi.currency;

import java.math.BigDecimal;

public interface ExtCurrencyHandler {

    /**
     * A line's quantity is held in thousandths of a unit: 1500 is 1.5 units.
     */
    BigDecimal convertQuantity(long quantity);
}

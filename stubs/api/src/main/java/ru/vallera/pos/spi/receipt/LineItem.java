// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.spi.receipt;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

import ru.vallera.pos.api.receipt.MerchandiseEntity;

/**
 * A receipt line. Its data holds what plug-ins put on it and is written back to the line.
 */
public interface LineItem {

    int getNumber();

    MerchandiseEntity getMerchandise();

    /**
     * In thousandths of a unit.
     */
    long getQuantity();

    BigDecimal getOriginalPrice();

    BigDecimal getMinPrice();

    Collection<AppliedDiscount> getAppliedDiscounts();

    String getPluginId();

    Map<String, String> getData();
}

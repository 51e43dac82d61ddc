// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.spi.receipt;

import java.math.BigDecimal;
import java.util.Map;

public interface ProcessedPayment {

    String getPluginId();

    BigDecimal getSum();

    Map<String, String> getData();
}

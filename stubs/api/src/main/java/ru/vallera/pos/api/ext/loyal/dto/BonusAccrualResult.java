// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.ext.loyal.dto;

import java.math.BigDecimal;

public class BonusAccrualResult {

    private final String pluginId;
    private final BigDecimal amount;

    public BonusAccrualResult(String pluginId, BigDecimal amount) {
        this.pluginId = pluginId;
        this.amount = amount;
    }

    public String getPluginId() {
        return pluginId;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}

// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.plugin;

/**
 * A plug-in that works behind the cashier's back; it hears of receipts as a fiscalization
 * listener.
 */
public interface TechProcessPlugin {
}

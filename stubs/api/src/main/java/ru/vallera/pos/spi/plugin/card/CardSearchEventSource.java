// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.spi.plugin.card;

/**
 * How the cashier gave the card.
 */
public enum CardSearchEventSource {
    NUMBER,
    BARCODE,
    PHONE_NUMBER,
    MAGNETIC_STRIPE
}

// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.spi;

/**
 * The plug-in's texts for the cashier, by key.
 */
public interface ResBundle {

    String getString(String key);
}

// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.spi;

/**
 * The settings of a plug-in: those of the service it joins and its own.
 */
public interface IntegrationProperties {

    PropertiesReader getServiceProperties();

    PropertiesReader getPluginProperties();
}

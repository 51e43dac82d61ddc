// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.spi;

/**
 * Reads one group of settings. A missing key gives null, or the default where one is passed.
 */
public interface PropertiesReader {

    String get(String key);

    String get(String key, String defaultValue);

    Integer getInt(String key);

    int getInt(String key, int defaultValue);

    Boolean getBoolean(String key);

    byte[] getBytes(String key);
}

// Part of the stand-in for the POS host (not the host itself): its settings file and what it tells the plug-ins.
package ru.vallera.stubs.pos;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import ru.vallera.pos.spi.IntegrationProperties;
import ru.vallera.pos.spi.POSInfo;
import ru.vallera.pos.spi.PropertiesReader;
import ru.vallera.pos.spi.ResBundle;

/**
 * One settings file serves as both the service's and the plug-ins' settings. The client
 * certificate values come from client.properties in the directory that pos.certs names, which the
 * CFT stand-in writes.
 */
public class PosSettings implements PropertiesReader, IntegrationProperties, POSInfo {

    private final Properties properties;

    public PosSettings(Properties properties) {
        this.properties = properties;
    }

    public static Properties read(Path file) throws IOException {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        Path certificates = Paths.get(properties.getProperty("pos.certs", "stubs/certs"), "client.properties");
        try (Reader reader = Files.newBufferedReader(certificates, StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        return properties;
    }

    /**
     * The cashier texts that the plug-ins ship; a missing key shows as itself.
     */
    public static ResBundle texts(ClassLoader classLoader) throws IOException {
        Properties texts = new Properties();
        try (InputStream in = classLoader.getResourceAsStream("strings/cft.properties")) {
            if (in != null) {
                texts.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        }
        return key -> texts.getProperty(key, key);
    }

    @Override
    public String get(String key) {
        return properties.getProperty(key);
    }

    @Override
    public String get(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }

    @Override
    public Integer getInt(String key) {
        String value = get(key);
        return value == null ? null : Integer.valueOf(value.trim());
    }

    @Override
    public int getInt(String key, int defaultValue) {
        Integer value = getInt(key);
        return value == null ? defaultValue : value;
    }

    @Override
    public Boolean getBoolean(String key) {
        String value = get(key);
        return value == null ? null : Boolean.valueOf(value.trim());
    }

    @Override
    public byte[] getBytes(String key) {
        String value = get(key);
        return value == null ? null : value.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public PropertiesReader getServiceProperties() {
        return this;
    }

    @Override
    public PropertiesReader getPluginProperties() {
        return this;
    }

    @Override
    public int getShopNumber() {
        return getInt("pos.shop.number", 1);
    }

    @Override
    public int getPOSNumber() {
        return getInt("pos.number", 1);
    }
}

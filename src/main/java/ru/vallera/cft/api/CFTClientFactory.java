/*
 * Holds one shared CFTClient. init builds a CFTClientImpl once under the class lock, and if
 * construction throws CFTException it only logs the error, so getInstance returns null until an
 * init call succeeds.
 */
package ru.vallera.cft.api;

import org.slf4j.Logger;

import ru.vallera.cft.exception.CFTException;
import ru.vallera.cft.utils.CFTSettings;

public class CFTClientFactory {

    private static CFTClient instance;

    public static synchronized void init(Logger log, CFTSettings settings) {
        if (instance == null) {
            try {
                instance = new CFTClientImpl(settings, log);
            } catch (CFTException e) {
                log.error("Error during instantiation of CFTClient {}", e.getLocalizedMessage());
            }
        }
    }

    public static CFTClient getInstance() {
        return instance;
    }
}

/*
 * Holds one shared SlipGenerator. init creates it only on the first call and ignores later
 * settings, and getInstance returns null until init runs.
 */
package ru.vallera.cft.slip;

import org.slf4j.Logger;

import ru.vallera.cft.utils.CFTSettings;

public class SlipGeneratorFactory {

    private static SlipGenerator instance;

    public static synchronized void init(Logger log, CFTSettings settings) {
        if (instance == null) {
            instance = new SlipGenerator(log, settings);
        }
    }

    public static SlipGenerator getInstance() {
        return instance;
    }
}

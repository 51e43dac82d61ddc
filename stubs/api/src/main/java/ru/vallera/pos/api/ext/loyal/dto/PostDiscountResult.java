// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.ext.loyal.dto;

import java.util.HashMap;
import java.util.Map;

/**
 * Attributes to put into the data of the lines, by line number.
 */
public class PostDiscountResult {

    private final Map<Integer, Map<String, String>> positionAttributeMap = new HashMap<>();

    public Map<Integer, Map<String, String>> getPositionAttributeMap() {
        return positionAttributeMap;
    }
}

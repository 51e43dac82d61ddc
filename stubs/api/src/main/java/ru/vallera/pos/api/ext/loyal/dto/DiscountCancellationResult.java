// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.ext.loyal.dto;

import java.util.HashMap;
import java.util.Map;

/**
 * A null value in the attributes removes that key from the receipt.
 */
public class DiscountCancellationResult {

    private final Map<String, String> extendedReceiptAttributesMap = new HashMap<>();

    public Map<String, String> getExtendedReceiptAttributesMap() {
        return extendedReceiptAttributesMap;
    }
}

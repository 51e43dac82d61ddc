// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.ext.loyal.dto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Discounts of a receipt, the bonus write-off limits by card id, texts for the cashier and
 * extended receipt attributes.
 */
public class LoyaltyResult {

    private final List<Discount> discounts = new ArrayList<>();
    private final Map<Long, List<WriteOffInfo>> writeOffsLimits = new HashMap<>();
    private final List<String> messagesToCashier = new ArrayList<>();
    private final Map<String, String> extendedReceiptAttributesMap = new HashMap<>();

    public List<Discount> getDiscounts() {
        return discounts;
    }

    public Map<Long, List<WriteOffInfo>> getWriteOffsLimits() {
        return writeOffsLimits;
    }

    public List<String> getMessagesToCashier() {
        return messagesToCashier;
    }

    public Map<String, String> getExtendedReceiptAttributesMap() {
        return extendedReceiptAttributesMap;
    }
}

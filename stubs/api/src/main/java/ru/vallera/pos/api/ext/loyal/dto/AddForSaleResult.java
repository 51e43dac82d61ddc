// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.ext.loyal.dto;

import java.util.HashMap;
import java.util.Map;

import ru.vallera.pos.api.plugin.goods.NewLineItem;

public class AddForSaleResult {

    private final NewLineItem lineItem;
    private final Map<String, String> extendedReceiptAttributes = new HashMap<>();

    public AddForSaleResult() {
        this(null);
    }

    public AddForSaleResult(NewLineItem lineItem) {
        this.lineItem = lineItem;
    }

    public NewLineItem getLineItem() {
        return lineItem;
    }

    public Map<String, String> getExtendedReceiptAttributes() {
        return extendedReceiptAttributes;
    }
}

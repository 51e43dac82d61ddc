// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.spi.plugin.goods;

import ru.vallera.pos.spi.receipt.LineItem;

public class RemoveFromSaleRequest {

    private final LineItem lineItem;
    private final RemoveFromSaleCallback callback;

    public RemoveFromSaleRequest(LineItem lineItem, RemoveFromSaleCallback callback) {
        this.lineItem = lineItem;
        this.callback = callback;
    }

    public LineItem getLineItem() {
        return lineItem;
    }

    public RemoveFromSaleCallback getCallback() {
        return callback;
    }
}

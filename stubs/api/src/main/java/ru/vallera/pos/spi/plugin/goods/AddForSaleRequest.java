// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.spi.plugin.goods;

import ru.vallera.pos.api.receipt.MerchandiseEntity;
import ru.vallera.pos.spi.receipt.Receipt;

public class AddForSaleRequest {

    private final MerchandiseEntity merchandise;
    private final Receipt receipt;
    private final AddForSaleCallback callback;

    public AddForSaleRequest(MerchandiseEntity merchandise, Receipt receipt, AddForSaleCallback callback) {
        this.merchandise = merchandise;
        this.receipt = receipt;
        this.callback = callback;
    }

    public MerchandiseEntity getMerchandise() {
        return merchandise;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    public AddForSaleCallback getCallback() {
        return callback;
    }
}

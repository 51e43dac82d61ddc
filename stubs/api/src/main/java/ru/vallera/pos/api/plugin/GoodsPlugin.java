// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.plugin;

import ru.vallera.pos.api.receipt.MerchandiseEntity;
import ru.vallera.pos.spi.plugin.goods.AddForSaleRequest;
import ru.vallera.pos.spi.plugin.goods.RemoveFromSaleRequest;

public interface GoodsPlugin {

    /**
     * Returns null for a barcode that is not the plug-in's.
     */
    MerchandiseEntity findByBarcode(String barcode);

    void addForSale(AddForSaleRequest request);

    void removeFromSale(RemoveFromSaleRequest request);
}

// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.plugin.goods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.vallera.pos.api.ext.loyal.dto.Slip;
import ru.vallera.pos.api.receipt.MerchandiseEntity;

/**
 * A line that a goods plug-in puts on the receipt, with its data and its slips.
 */
public class NewLineItem {

    private final MerchandiseEntity merchandise;
    private final Map<String, String> data = new HashMap<>();
    private final List<Slip> slips = new ArrayList<>();

    public NewLineItem(MerchandiseEntity merchandise) {
        this.merchandise = merchandise;
    }

    public MerchandiseEntity getMerchandise() {
        return merchandise;
    }

    public Map<String, String> getData() {
        return data;
    }

    public List<Slip> getSlips() {
        return slips;
    }

    @Override
    public String toString() {
        return "NewLineItem{" + merchandise + ", " + data + '}';
    }
}

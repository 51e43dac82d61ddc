// Part of the stand-in for the POS host (not the host itself): a payment on the receipt, the host's own or a plug-in's.
package ru.vallera.stubs.pos;

import java.math.BigDecimal;
import java.util.Map;

import ru.vallera.pos.api.plugin.payment.Payment;
import ru.vallera.pos.spi.receipt.ProcessedPayment;

public class PosPayment implements ProcessedPayment {

    private final String pluginId;
    private final Payment payment;

    public PosPayment(String pluginId, Payment payment) {
        this.pluginId = pluginId;
        this.payment = payment;
    }

    public Payment getPayment() {
        return payment;
    }

    @Override
    public String getPluginId() {
        return pluginId;
    }

    @Override
    public BigDecimal getSum() {
        return payment.getSum();
    }

    @Override
    public Map<String, String> getData() {
        return payment.getData();
    }
}

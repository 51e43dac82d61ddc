// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.plugin.payment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A payment that a payment plug-in made, with its data, its slips as text and the extended
 * receipt attributes to put on the receipt.
 */
public class Payment {

    private BigDecimal sum;
    private boolean refundPaymentAsCash;
    private final Map<String, String> data = new HashMap<>();
    private final Map<String, String> extendedReceiptAttributes = new HashMap<>();
    private final List<String> slips = new ArrayList<>();

    public BigDecimal getSum() {
        return sum;
    }

    public void setSum(BigDecimal sum) {
        this.sum = sum;
    }

    public boolean isRefundPaymentAsCash() {
        return refundPaymentAsCash;
    }

    public void setRefundPaymentAsCash(boolean refundPaymentAsCash) {
        this.refundPaymentAsCash = refundPaymentAsCash;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Map<String, String> getExtendedReceiptAttributes() {
        return extendedReceiptAttributes;
    }

    public List<String> getSlips() {
        return slips;
    }

    @Override
    public String toString() {
        return "Payment{" + sum + ", " + data + '}';
    }
}

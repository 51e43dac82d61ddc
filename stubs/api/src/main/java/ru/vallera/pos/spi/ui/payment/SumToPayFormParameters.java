// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.spi.ui.payment;

import java.math.BigDecimal;

import ru.vallera.pos.spi.receipt.Receipt;

public class SumToPayFormParameters {

    private final String caption;
    private final Receipt receipt;
    private BigDecimal minSum;
    private BigDecimal maxSum;
    private BigDecimal defaultSum;

    public SumToPayFormParameters(String caption, Receipt receipt) {
        this.caption = caption;
        this.receipt = receipt;
    }

    public String getCaption() {
        return caption;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    public BigDecimal getMinSum() {
        return minSum;
    }

    public void setMinSum(BigDecimal minSum) {
        this.minSum = minSum;
    }

    public BigDecimal getMaxSum() {
        return maxSum;
    }

    public void setMaxSum(BigDecimal maxSum) {
        this.maxSum = maxSum;
    }

    public BigDecimal getDefaultSum() {
        return defaultSum;
    }

    public void setDefaultSum(BigDecimal defaultSum) {
        this.defaultSum = defaultSum;
    }
}

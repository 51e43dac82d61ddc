// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.spi.plugin.payment;

import java.math.BigDecimal;

import ru.vallera.pos.spi.receipt.Receipt;

public class RefundRequest {

    private final Receipt refundReceipt;
    private final BigDecimal sumToRefund;
    private final PaymentCallback paymentCallback;

    public RefundRequest(Receipt refundReceipt, BigDecimal sumToRefund, PaymentCallback paymentCallback) {
        this.refundReceipt = refundReceipt;
        this.sumToRefund = sumToRefund;
        this.paymentCallback = paymentCallback;
    }

    public Receipt getRefundReceipt() {
        return refundReceipt;
    }

    public BigDecimal getSumToRefund() {
        return sumToRefund;
    }

    public PaymentCallback getPaymentCallback() {
        return paymentCallback;
    }
}

// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.spi.plugin.payment;

import ru.vallera.pos.spi.receipt.Receipt;

public class PaymentRequest {

    private final Receipt receipt;
    private final PaymentCallback paymentCallback;

    public PaymentRequest(Receipt receipt, PaymentCallback paymentCallback) {
        this.receipt = receipt;
        this.paymentCallback = paymentCallback;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    public PaymentCallback getPaymentCallback() {
        return paymentCallback;
    }
}

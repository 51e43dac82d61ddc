// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.spi.plugin.payment;

import ru.vallera.pos.api.plugin.payment.Payment;

public class CancelRequest {

    private final Payment payment;
    private final PaymentCallback paymentCallback;

    public CancelRequest(Payment payment, PaymentCallback paymentCallback) {
        this.payment = payment;
        this.paymentCallback = paymentCallback;
    }

    public Payment getPayment() {
        return payment;
    }

    public PaymentCallback getPaymentCallback() {
        return paymentCallback;
    }
}

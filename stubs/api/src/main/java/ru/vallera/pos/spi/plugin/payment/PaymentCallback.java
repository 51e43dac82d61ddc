// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.spi.plugin.payment;

import ru.vallera.pos.api.plugin.payment.Payment;

public interface PaymentCallback {

    void paymentCompleted(Payment payment) throws InvalidPaymentException;

    void paymentNotCompleted();

    /**
     * The payment carries no sum; it only hands on its receipt attributes.
     */
    void paymentNotCompleted(Payment payment);
}

// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.plugin;

import ru.vallera.pos.spi.plugin.payment.CancelRequest;
import ru.vallera.pos.spi.plugin.payment.PaymentRequest;
import ru.vallera.pos.spi.plugin.payment.RefundRequest;

public interface PaymentPlugin {

    void doPayment(PaymentRequest paymentRequest);

    void doPaymentCancel(CancelRequest cancelRequest);

    void doRefund(RefundRequest refundRequest);

    boolean isAvailable();
}

// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.spi.ui;

import ru.vallera.pos.api.ui.listener.DialogListener;
import ru.vallera.pos.spi.ui.payment.PaymentForms;

/**
 * The cashier's screens. Each form reports through its listener or runs its action once it is
 * closed.
 */
public interface UIForms {

    InputForms getInputForms();

    PaymentForms getPaymentForms();

    void showTimingOutForm(String message, int timeoutMillis, Runnable onTimeout);

    void showDialogForm(DialogFormParameters parameters, DialogListener listener);

    void showErrorForm(String message, Runnable onClose);

    void showMessageForm(String message, Runnable onClose);

    void showSpinnerForm(String message);
}

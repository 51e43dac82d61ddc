// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.spi.ui.payment;

import ru.vallera.pos.api.ui.listener.SumToPayFormListener;

public interface PaymentForms {

    void showSumToPayForm(SumToPayFormParameters parameters, SumToPayFormListener listener);
}

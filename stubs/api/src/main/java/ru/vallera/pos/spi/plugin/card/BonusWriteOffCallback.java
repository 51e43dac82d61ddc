// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.spi.plugin.card;

import ru.vallera.pos.api.plugin.card.BonusWriteOffOperationResponse;

public interface BonusWriteOffCallback {

    void onBonusWriteOffCompleted(BonusWriteOffOperationResponse response);
}

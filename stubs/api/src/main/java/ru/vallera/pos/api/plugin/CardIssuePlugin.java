// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.plugin;

import ru.vallera.pos.spi.plugin.card.CardIssueRequest;

public interface CardIssuePlugin {

    void issueCard(CardIssueRequest request);
}

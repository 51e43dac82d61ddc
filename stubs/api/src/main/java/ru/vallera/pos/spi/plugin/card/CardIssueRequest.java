// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.spi.plugin.card;

public class CardIssueRequest {

    private final CardIssueCallback callback;

    public CardIssueRequest(CardIssueCallback callback) {
        this.callback = callback;
    }

    public CardIssueCallback getCallback() {
        return callback;
    }
}

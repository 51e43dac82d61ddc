// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.spi.plugin.card;

import java.util.List;

/**
 * A card given by the cashier. A magnetic stripe read leaves its tracks in the additional data,
 * track 1 first.
 */
public class CardSearchRequest {

    private final CardSearchEventSource eventSource;
    private final String searchString;
    private final List<String> additionalData;

    public CardSearchRequest(CardSearchEventSource eventSource, String searchString, List<String> additionalData) {
        this.eventSource = eventSource;
        this.searchString = searchString;
        this.additionalData = additionalData;
    }

    public CardSearchEventSource getEventSource() {
        return eventSource;
    }

    public String getSearchString() {
        return searchString;
    }

    public List<String> getAdditionalData() {
        return additionalData;
    }

    @Override
    public String toString() {
        return "CardSearchRequest{" + eventSource + ", '" + searchString + "', " + additionalData + '}';
    }
}

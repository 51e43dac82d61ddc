// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.plugin.card;

public enum CardSearchResponseStatus {
    OK,
    UNKNOWN_CARD,
    CARD_NOT_FOUND,
    OFFLINE,
    ERROR
}

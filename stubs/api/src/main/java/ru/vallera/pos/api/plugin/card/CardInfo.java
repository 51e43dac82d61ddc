// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.plugin.card;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.vallera.pos.api.comm.CommunicationMessage;

/**
 * Lines of a card's information, shown to the cashier in their order.
 */
public class CardInfo {

    private final CardSearchResponseStatus status;
    private final Map<String, String> info;
    private final List<CommunicationMessage> communicationMessages = new ArrayList<>();
    private String title;
    private boolean allowPrint;

    public CardInfo(CardSearchResponseStatus status, Map<String, String> info) {
        this.status = status;
        this.info = info;
    }

    public CardSearchResponseStatus getStatus() {
        return status;
    }

    public Map<String, String> getInfo() {
        return info;
    }

    public List<CommunicationMessage> getCommunicationMessages() {
        return communicationMessages;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isAllowPrint() {
        return allowPrint;
    }

    public void setAllowPrint(boolean allowPrint) {
        this.allowPrint = allowPrint;
    }
}

// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.comm;

/**
 * A message for the cashier: a title, the text and details, each of which may be null.
 */
public class CommunicationMessage {

    private final IconType iconType;
    private final String title;
    private final String text;
    private final String details;

    public CommunicationMessage(IconType iconType, String title, String text, String details) {
        this.iconType = iconType;
        this.title = title;
        this.text = text;
        this.details = details;
    }

    public IconType getIconType() {
        return iconType;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getDetails() {
        return details;
    }
}

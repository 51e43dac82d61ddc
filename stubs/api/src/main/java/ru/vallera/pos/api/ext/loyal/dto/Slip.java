// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.ext.loyal.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * A slip printed with the receipt; a separated one is cut off from the receipt.
 */
public class Slip {

    private boolean separated;
    private final List<SlipParagraph> paragraphs = new ArrayList<>();

    public boolean isSeparated() {
        return separated;
    }

    public void setSeparated(boolean separated) {
        this.separated = separated;
    }

    public List<SlipParagraph> getParagraphs() {
        return paragraphs;
    }
}

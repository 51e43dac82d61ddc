// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.ext.loyal.dto;

public class SlipParagraph {

    private final SlipParagraphType type;
    private final String text;

    public SlipParagraph(SlipParagraphType type, String text) {
        this.type = type;
        this.text = text;
    }

    public SlipParagraphType getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}

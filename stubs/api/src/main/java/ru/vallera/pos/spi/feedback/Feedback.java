// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.spi.feedback;

/**
 * A request that could not be delivered; the host keeps it and hands it back for a later resend.
 */
public class Feedback {

    private String payload;

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}

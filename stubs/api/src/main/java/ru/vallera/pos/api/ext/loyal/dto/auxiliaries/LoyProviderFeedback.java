// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.ext.loyal.dto.auxiliaries;

import ru.vallera.pos.spi.feedback.Feedback;

/**
 * A feedback of a loyalty plug-in, with the number of failed sends so far.
 */
public class LoyProviderFeedback extends Feedback {

    private int attemptsCount;

    public int getAttemptsCount() {
        return attemptsCount;
    }

    public void setAttemptsCount(int attemptsCount) {
        this.attemptsCount = attemptsCount;
    }
}

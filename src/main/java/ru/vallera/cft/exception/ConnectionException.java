/*
 * A CFTException that wraps an IOException and may carry a LoyProviderFeedback. feedback stays
 * null with the one-argument constructor, and only the three-argument form sets the message that
 * getMessage returns.
 */
package ru.vallera.cft.exception;

import java.io.IOException;

import ru.vallera.pos.api.ext.loyal.dto.auxiliaries.LoyProviderFeedback;

public class ConnectionException extends CFTException {

	private LoyProviderFeedback feedback;

	public ConnectionException(IOException ioE) {
		super(ioE);
	}

	public ConnectionException(IOException ioE, LoyProviderFeedback feedback) {
		super(ioE);
		this.feedback = feedback;
	}

	public ConnectionException(IOException ioE, LoyProviderFeedback feedback, String message) {
		super(message, ioE);
		this.feedback = feedback;
	}

	public LoyProviderFeedback getFeedback() {
		return feedback;
	}
}

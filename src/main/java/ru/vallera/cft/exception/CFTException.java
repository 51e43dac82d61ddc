/*
 * Checked exception for CFT failures that carries an optional error code, plus its own copy of the
 * message and cause. Callers branch on the code through the is* predicates, each an equals test
 * against one CFTConstants value, so a null code makes all of them false.
 */
package ru.vallera.cft.exception;

import ru.vallera.cft.common.CFTConstants;

public class CFTException extends Exception {
	private Exception exception;
	private String message;
    private String code;


	public CFTException(Exception exception) {
		super(exception);
		this.exception = exception;
	}

    public CFTException(String message, Exception exception) {
        super(message, exception);
        this.message = message;
        this.exception = exception;
    }

    public CFTException(String message) {
        super(message);
        this.message = message;
    }

    /**
     * This is the only constructor that sets code; the others leave it null unless setCode is
     * called.
     */
    public CFTException(String errorCode, String message) {
	    super(message);
	    this.code = errorCode;
	    this.message = message;
    }

    public boolean isOtpRequired() {
	    return CFTConstants.OTP_REQUIRED.equals(code);
    }

    public boolean isClientAlreadyRegistered() {
	    return CFTConstants.ALREADY_EXISTS.equals(code);
    }

    public boolean isClientNotFound() {
	    return CFTConstants.IDENTITY_NOT_FOUND.equals(code);
    }

    public boolean isOtpExpired() {
	    return CFTConstants.OTP_EXPIRED.equals(code);
    }

    public boolean isOtpFailed() {
	    return CFTConstants.OTP_FAILURE.equals(code);
    }

	public Exception getException() {
		return exception;
	}

	public void setException(Exception exception) {
		this.exception = exception;
	}

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isIdentityBlocked() {
		return CFTConstants.IDENTITY_BLOCKED.equals(code);
	    }
}

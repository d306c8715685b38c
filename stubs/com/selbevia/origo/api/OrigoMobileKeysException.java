// Stand-in for the door-key SDK's failure: the device and readers are not rebuilt; it carries the
// error code and message the app reads.
package com.selbevia.origo.api;

public class OrigoMobileKeysException extends Exception {
    private final OrigoMobileKeysApiErrorCode errorCode;
    private final String causeMessage;

    public OrigoMobileKeysException(OrigoMobileKeysApiErrorCode errorCode, String causeMessage) {
        super(errorCode + ": " + causeMessage);
        this.errorCode = errorCode;
        this.causeMessage = causeMessage;
    }

    public OrigoMobileKeysApiErrorCode getErrorCode() {
        return errorCode;
    }

    public String getCauseMessage() {
        return causeMessage;
    }
}

package com.lorroto.retrofit.response;

/**
 * The portal's plain reply: a status, and the fields in error when it refuses. Only status 1
 * counts as success, as for StatusedResponse. Java, so that Kotlin reads isSuccess both as a
 * property and as a call.
 */
public class BaseResponse {
    private int status;
    private String err;

    public int getStatus() {
        return status;
    }

    public String getErr() {
        return err;
    }

    public boolean isSuccess() {
        return status == 1;
    }
}

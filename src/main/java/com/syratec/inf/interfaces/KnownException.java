package com.syratec.inf.interfaces;

/**
 * A failure the client caused; the code is the HTTP status that answers it.
 */
public class KnownException extends Exception {

    private final int code;

    /**
     * The code becomes the response status as is, so it must be a valid HTTP status.
     */
    public KnownException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

package com.raltedor.platformapplication.exception;

/**
 * Extends ApiException, so any handler that catches ApiException also catches this.
 */
public class AuthException extends ApiException {

    /**
     * Constructs a new {@code AuthException} that includes the current stack
     * trace.
     *
     * @param message the detail message for this exception.
     */
    public AuthException(String message) {
        super(message);
    }
}

package com.raltedor.platformapplication.exception;

/**
 * Checked base of AuthException and ValidationException. Catching it covers both.
 */
public class ApiException extends Exception {

    /**
     * Constructs a new {@code ApiException} that includes the current stack
     * trace.
     *
     * @param message the detail message for this exception.
     */
    public ApiException(String message) {
        super(message);
    }
}

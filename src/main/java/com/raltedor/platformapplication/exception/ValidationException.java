package com.raltedor.platformapplication.exception;

/**
 * Extends ApiException, so any handler that catches ApiException also catches this.
 */
public class ValidationException extends ApiException {

    /**
     * Constructs a new {@code ValidationException} that includes the current stack
     * trace.
     *
     * @param message the detail message for this exception.
     */
    public ValidationException(String message) {
        super(message);
    }
}

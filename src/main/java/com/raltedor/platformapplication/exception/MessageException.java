package com.raltedor.platformapplication.exception;

/**
 * Checked exception that carries only a detail message and has no cause constructor.
 */
public class MessageException extends Exception {

    /**
     * Constructs a new {@code MessageException} that includes the current stack
     * trace.
     *
     * @param message the detail message for this exception.
     */
    public MessageException(String message) {
        super(message);
    }
}

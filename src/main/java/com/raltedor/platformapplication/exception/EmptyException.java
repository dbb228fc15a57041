/*
 * Checked exception with only the implicit no-argument constructor and no message.
 */
package com.raltedor.platformapplication.exception;

public class EmptyException extends Exception {
}

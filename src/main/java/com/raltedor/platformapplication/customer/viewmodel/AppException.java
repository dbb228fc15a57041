/*
 * Unchecked exception that carries only a message string.
 */
package com.raltedor.platformapplication.customer.viewmodel;

public class AppException extends RuntimeException {


  public AppException(String message) {
    super(message);
  }
}

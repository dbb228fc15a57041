/*
 * Marker interface with no members, so implementing it adds no behavior.
 */
package com.raltedor.platformapplication;

public interface Injectable {
}

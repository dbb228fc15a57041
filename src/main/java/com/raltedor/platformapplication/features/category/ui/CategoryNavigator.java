/*
 * Marker interface with no methods, so implementing it adds nothing.
 */
package com.raltedor.platformapplication.features.category.ui;

public interface CategoryNavigator {

}

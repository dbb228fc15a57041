package com.raltedor.platformapplication.state;

/**
 * Receives the text of an input when it is submitted: a search query, or a quantity typed into a
 * cart row.
 */
public interface CartItemState {
    void onSubmit(String text);
}

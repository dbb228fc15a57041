package com.raltedor.platformapplication.listeners;

/**
 * The action of a snackbar, run when its action text is tapped.
 */
public interface SnackbarActionListener {
    void onAction();
}

// Stand-in for the Places SDK's AutocompleteSessionToken
// (com.google.android.libraries.places:places), which no registry here serves.
package com.google.android.libraries.places.api.model;

/**
 * The local search bills no sessions, so a token only marks one.
 */
public final class AutocompleteSessionToken {

    private AutocompleteSessionToken() {
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}

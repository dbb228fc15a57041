package com.google.android.libraries.places.api.model;

/**
 * Stand-in for the Places SDK's TypeFilter (com.google.android.libraries.places:places), which no
 * registry here serves.
 */
public enum TypeFilter {
    ADDRESS
}

// Stand-in for the Places SDK's TypeFilter (com.google.android.libraries.places:places), which no
// registry here serves.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS
}

package com.raltedor.platformapplication;

import com.raltedor.towncart.R;

/**
 * Attribute sets that the app's custom views read, in the order of their indexes.
 */
public final class StyleableAttrs {
    /** needStrike (0), orientation (1), strikeColor (2), strikeWidth (3). */
    public static final int[] StrikedTextView = R.styleable.StrikedTextView;

    private StyleableAttrs() {
    }
}

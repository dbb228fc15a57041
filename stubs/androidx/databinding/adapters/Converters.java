// Stands in for androidx data binding's adapters (androidx.databinding:databinding-adapters), which
// no registry here serves.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/**
 * Conversions the bindings apply to values before they set them.
 */
public class Converters {

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}

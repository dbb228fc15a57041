package com.raltedor.platformapplication.viewmodel;

import com.raltedor.platformapplication.features.widget.productdetail.data.Item;

/**
 * Hears a variant picked on a product cell (ViewBindings.bindVariantSpinner / bindVariantCarousel).
 * The sections pass their callbacks' onItemSwapped as one.
 */
public interface ItemViewModel {
    void onVariantSelected(Item item, Item variant);
}

package com.raltedor.platformapplication.epoxy;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Stateless shared instance. The private constructor keeps INSTANCE the only one.
 */
public final class ItemSpanCallback implements EpoxyModel.SpanSizeOverrideCallback {
    public static final ItemSpanCallback INSTANCE = new ItemSpanCallback();

    private ItemSpanCallback() {
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // Its result is not used: the width returned below does not depend on it.
        EpoxySectionBuilder.ItemCollectionSection.applyItemSpan(spanCount, position, itemCount);
        // always spans the full width
        return spanCount;
    }
}

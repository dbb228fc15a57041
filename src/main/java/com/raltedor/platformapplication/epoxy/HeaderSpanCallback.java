package com.raltedor.platformapplication.epoxy;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Stateless shared instance. The private constructor keeps INSTANCE the only one.
 */
public final class HeaderSpanCallback implements EpoxyModel.SpanSizeOverrideCallback {
    public static final HeaderSpanCallback INSTANCE = new HeaderSpanCallback();

    private HeaderSpanCallback() {
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // Its result is not used: the width returned below does not depend on it.
        EpoxySectionBuilder.ItemCollectionSection.applyHeaderSpan(spanCount, position, itemCount);
        // always spans the full width
        return spanCount;
    }
}

package com.raltedor.platformapplication.epoxy;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Stateless shared instance. The private constructor keeps INSTANCE the only one.
 */
public final class GridSpanCallback implements EpoxyModel.SpanSizeOverrideCallback {
    public static final GridSpanCallback INSTANCE = new GridSpanCallback();

    private GridSpanCallback() {
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // Its result is not used: the width returned below does not depend on it.
        EpoxySectionBuilder.BrandHeaderSection.keepSpanSizeAlt(spanCount, position, itemCount);
        // always spans the full width
        return spanCount;
    }
}

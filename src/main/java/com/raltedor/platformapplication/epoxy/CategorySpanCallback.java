package com.raltedor.platformapplication.epoxy;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Stateless shared instance. The private constructor keeps INSTANCE the only one.
 */
public final class CategorySpanCallback implements EpoxyModel.SpanSizeOverrideCallback {
    public static final CategorySpanCallback INSTANCE = new CategorySpanCallback();

    private CategorySpanCallback() {
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // Its result is not used: the width returned below does not depend on it.
        EpoxySectionBuilder.CategoryCollectionSection.applyCategorySpan(spanCount, position, itemCount);
        // always spans the full width
        return spanCount;
    }
}

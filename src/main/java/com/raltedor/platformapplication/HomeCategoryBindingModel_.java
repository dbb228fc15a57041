/*
 * Home category tile model: category, imageScale, fullImage and categoryClick are stored by
 * chained setters, pushed into the layout by setDataBindingVariables when Epoxy binds a holder,
 * and compared in equals/hashCode so Epoxy's diff can tell when a tile must be rebound. All
 * setters should run before the model is handed to Epoxy, since each begins with onMutation.
 */
package com.raltedor.platformapplication;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.repository.db.room.entity.Category;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_home_category layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class HomeCategoryBindingModel_ extends DataBindingEpoxyModel {
    private Category category;
    private Float imageScale;
    private boolean fullImage;
    private View.OnClickListener categoryClick;

    /**
     * onMutation comes before the write so that Epoxy can catch a change made to a model it
     * already holds.
     */
    public HomeCategoryBindingModel_ category(Category category) {
        onMutation();
        this.category = category;
        return this;
    }

    /**
     * A null scale is stored and bound as null, and two null scales count as equal in equals.
     */
    public HomeCategoryBindingModel_ imageScale(Float imageScale) {
        onMutation();
        this.imageScale = imageScale;
        return this;
    }

    public HomeCategoryBindingModel_ fullImage(boolean fullImage) {
        onMutation();
        this.fullImage = fullImage;
        return this;
    }

    public HomeCategoryBindingModel_ categoryClick(View.OnClickListener categoryClick) {
        onMutation();
        this.categoryClick = categoryClick;
        return this;
    }

    /**
     * Narrows the return type so a chain can go on with this class's setters after id, as in new
     * HomeCategoryBindingModel_().id("c1").category(c).
     */
    @Override
    public HomeCategoryBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public HomeCategoryBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_home_category;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.category, category);
        binding.setVariable(BR.imageScale, imageScale);
        // The boolean is boxed on its way into setVariable; a tile whose fullImage was never set
        // binds false.
        binding.setVariable(BR.fullImage, fullImage);
        binding.setVariable(BR.categoryClick, categoryClick);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof HomeCategoryBindingModel_) || !super.equals(o)) {
            return false;
        }
        HomeCategoryBindingModel_ that = (HomeCategoryBindingModel_) o;
        // Category and scale compare by value, so a rebuilt tile with equal data and a click
        // listener set still diffs as unchanged, even though its lambda is new.
        return Objects.equals(category, that.category)
                && Objects.equals(imageScale, that.imageScale)
                && fullImage == that.fullImage
                && (categoryClick == null) == (that.categoryClick == null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), category, imageScale, fullImage,
                categoryClick != null);
    }
}

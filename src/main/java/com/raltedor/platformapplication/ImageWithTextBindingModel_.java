package com.raltedor.platformapplication;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.features.widget.banner.data.ImageWithText;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_image_with_text layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class ImageWithTextBindingModel_ extends DataBindingEpoxyModel {
    private ImageWithText imageWithText;
    private Float scale;
    private View.OnClickListener imageClick;

    public ImageWithTextBindingModel_ imageWithText(ImageWithText imageWithText) {
        onMutation();
        this.imageWithText = imageWithText;
        return this;
    }

    public ImageWithTextBindingModel_ scale(Float scale) {
        onMutation();
        this.scale = scale;
        return this;
    }

    public ImageWithTextBindingModel_ imageClick(View.OnClickListener imageClick) {
        onMutation();
        this.imageClick = imageClick;
        return this;
    }

    @Override
    public ImageWithTextBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public ImageWithTextBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_image_with_text;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.imageWithText, imageWithText);
        binding.setVariable(BR.scale, scale);
        binding.setVariable(BR.imageClick, imageClick);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageWithTextBindingModel_) || !super.equals(o)) {
            return false;
        }
        ImageWithTextBindingModel_ that = (ImageWithTextBindingModel_) o;
        return Objects.equals(imageWithText, that.imageWithText)
                && Objects.equals(scale, that.scale)
                && (imageClick == null) == (that.imageClick == null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), imageWithText, scale, imageClick != null);
    }
}

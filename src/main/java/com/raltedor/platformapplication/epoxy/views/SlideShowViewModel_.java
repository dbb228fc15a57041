/*
 * Carries three properties for one SlideShowView and applies them in bind. Setters call onMutation
 * before storing, so Epoxy can refuse changes once the model is in a controller. equals and
 * hashCode over the same fields decide whether Epoxy binds again.
 */
package com.raltedor.platformapplication.epoxy.views;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.raltedor.platformapplication.epoxy.EpoxyCallbacks;
import com.raltedor.platformapplication.features.widget.imageslideshow.data.ImageSlideShow;

import java.util.List;
import java.util.Objects;

/**
 * Epoxy model of SlideShowView, written by hand in the shape Epoxy's processor gives a view model
 * (no processor runs here): the view is built in code, takes the full width of a grid, and bind
 * hands it each property. The click listener counts in equals/hashCode only by being set.
 */
public class SlideShowViewModel_ extends EpoxyModel<SlideShowView> {
    private boolean isFashion;
    private EpoxyCallbacks.SlideShowCallbacks onSlideClick;
    private List<ImageSlideShow> updateSlides;

    public SlideShowViewModel_ isFashion(boolean isFashion) {
        onMutation();
        this.isFashion = isFashion;
        return this;
    }

    public SlideShowViewModel_ onSlideClick(EpoxyCallbacks.SlideShowCallbacks onSlideClick) {
        onMutation();
        this.onSlideClick = onSlideClick;
        return this;
    }

    public SlideShowViewModel_ updateSlides(List<ImageSlideShow> updateSlides) {
        onMutation();
        this.updateSlides = updateSlides;
        return this;
    }

    @Override
    public SlideShowViewModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public SlideShowView buildView(ViewGroup parent) {
        // Made in code with full width and a wrapping height, which the view's own onMeasure then
        // fixes from the slide ratio.
        SlideShowView view = new SlideShowView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected int getDefaultLayout() {
        // No layout resource exists for this model, since buildView makes the view.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // Every instance reports the same type, 0, as there is no layout id to derive one from.
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, so in a grid the slideshow fills its own row.
        return totalSpanCount;
    }

    @Override
    public void bind(SlideShowView view) {
        super.bind(view);
        view.setIsFashion(isFashion);
        view.setOnSlideClick(onSlideClick);
        // Slides go last, so the page margin and listener are in place before updateSlides
        // rebuilds the pages and asks for layout.
        view.updateSlides(updateSlides);
    }

    @Override
    public void unbind(SlideShowView view) {
        super.unbind(view);
        // Clears the listener so a recycled view does not pass taps to this model's callback.
        view.setOnSlideClick(null);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SlideShowViewModel_) || !super.equals(o)) {
            return false;
        }
        SlideShowViewModel_ that = (SlideShowViewModel_) o;
        // List equality compares the slides element by element through their own equals.
        return isFashion == that.isFashion
                && (onSlideClick == null) == (that.onSlideClick == null)
                && Objects.equals(updateSlides, that.updateSlides);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), isFashion, onSlideClick != null, updateSlides);
    }
}

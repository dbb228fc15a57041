/*
 * Describes one full-width CategoryView row for an Epoxy list. Callers set the three inputs
 * through chainable setters, buildView makes the view in code, and bind pushes the inputs onto it.
 * equals and hashCode compare all three inputs plus the base model's state, so Epoxy's diffing
 * rebinds a row only when one of them changed.
 */
package com.raltedor.platformapplication.features.category.ui;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.repository.db.room.entity.Category;
import com.raltedor.platformapplication.view.DialogHelper;

import java.util.Objects;

/**
 * Epoxy model of CategoryView, written by hand in the shape Epoxy's processor gives a view model
 * (no processor runs here): the view is built in code and takes the full width. bind sets appView
 * and bindingAdapters before initCategory, which uses both.
 */
public class CategoryViewModel_ extends EpoxyModel<CategoryView> {
    private DialogHelper appView;
    private ViewBindings bindingAdapters;
    private Category initCategory;

    public CategoryViewModel_ appView(DialogHelper appView) {
        // onMutation runs before the value is stored, as in Epoxy's own setters, so Epoxy can
        // check that a model it already holds is not changed.
        onMutation();
        this.appView = appView;
        return this;
    }

    public CategoryViewModel_ bindingAdapters(ViewBindings bindingAdapters) {
        onMutation();
        this.bindingAdapters = bindingAdapters;
        return this;
    }

    public CategoryViewModel_ initCategory(Category initCategory) {
        onMutation();
        this.initCategory = initCategory;
        return this;
    }

    @Override
    public CategoryViewModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public CategoryView buildView(ViewGroup parent) {
        CategoryView view = new CategoryView(parent.getContext());
        // The width matches the parent and the height wraps the content, so the row fills the
        // list's width and is as tall as the category view needs.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected int getDefaultLayout() {
        // buildView makes the view and getViewType returns a fixed value, so no layout id is
        // needed here; a call that asks for one fails at once.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Taking every span makes the row fill a whole grid row: with 3 spans it takes all 3.
        return totalSpanCount;
    }

    @Override
    public void bind(CategoryView view) {
        super.bind(view);
        view.setAppView(appView);
        view.setBindingAdapters(bindingAdapters);
        view.initCategory(initCategory);
    }

    @Override
    public boolean equals(Object o) {
        // super.equals covers the base model's state, such as its id; the three inputs then decide
        // whether Epoxy treats the row as changed.
        if (!(o instanceof CategoryViewModel_) || !super.equals(o)) {
            return false;
        }
        CategoryViewModel_ that = (CategoryViewModel_) o;
        return Objects.equals(appView, that.appView)
                && Objects.equals(bindingAdapters, that.bindingAdapters)
                && Objects.equals(initCategory, that.initCategory);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), appView, bindingAdapters, initCategory);
    }
}

/*
 * A tappable category row shows the name with an optional product count and an image. Under it
 * sits a collapsible list of `SubCategoryView` children. `setBindingAdapters` must be called
 * before `initCategory`, which formats the label and loads the image through it. `setAppView`
 * should be called first too, since its value is passed on to the children. Tapping the container
 * toggles the child list and flips the arrow. Tapping the name opens the category's dynamic page
 * in the hosting `SinglePageActivity`.
 */
package com.raltedor.platformapplication.features.category.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.features.dynamicpage.ui.DynamicPageFragment;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;
import com.raltedor.platformapplication.repository.db.room.entity.Category;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

import java.util.List;

public class CategoryView extends ConstraintLayout {
    ConstraintLayout containerLayout;
    TextView categoryName;
    ImageView categoryImage;
    LinearLayout subCategoriesLayout;
    ImageView dropDownIcon;
    DialogHelper appView;

    /**
     * Must be set before `initCategory`; otherwise the first label call throws a
     * NullPointerException.
     */
    ViewBindings bindingAdapters;

    private Context context;

    public CategoryView(Context context) {
        super(context);
        init(context, null, 0);
    }

    /**
     * Animates from the icon's current X rotation to `degree`, so 180 turns the arrow upside down
     * and 0 turns it back.
     */
    private void rotateDropDown(float degree) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(dropDownIcon, "rotationX", degree);
        animator.setDuration(600);
        animator.start();
    }

    /**
     * Inflates the layout into this view itself and caches the child views; `attrs` and `defStyle`
     * are not used.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        View view = inflate(context, R.layout.holder_category, this);
        this.context = context;
        containerLayout = view.findViewById(R.id.cl_category_container);
        categoryName = view.findViewById(R.id.tv_subcategory_name);
        categoryImage = view.findViewById(R.id.iv_category);
        subCategoriesLayout = view.findViewById(R.id.ll_subcategories);
        dropDownIcon = view.findViewById(R.id.iv_drop_down);
    }

    public void initCategory(Category category) {
        // When counts are hidden, null is passed as the count instead of the real product count.
        if (AppConfig.isProductCountHidden()) {
            bindingAdapters.setCountLabel(categoryName, category.getName(), null);
        } else {
            bindingAdapters.setCountLabel(categoryName, category.getName(), category.getProductsCount());
        }

        bindingAdapters.loadImage(categoryImage, category.getImageUrl());
        // Clears children from a previous bind, so rebinding a recycled row does not stack
        // subcategory views.
        subCategoriesLayout.removeAllViews();

        if (category.getSubCategories() == null || category.getSubCategories().size() == 0) {
            // INVISIBLE keeps the arrow's space, so names stay aligned with rows that do have an
            // arrow.
            dropDownIcon.setVisibility(View.INVISIBLE);
        } else {
            dropDownIcon.setVisibility(View.VISIBLE);
            List<Category> subCategory = category.getSubCategories();
            for (Category category1 : subCategory) {
                // A new child view is created for each subcategory. Its app view is set before its
                // category, and it is added to the layout before being bound.
                SubCategoryView subCategoryView = new SubCategoryView(context);
                subCategoryView.setAppView(appView);
                subCategoriesLayout.addView(subCategoryView);
                subCategoryView.setCategory(category1);
            }

            containerLayout.setOnClickListener(view -> {
                // Only a VISIBLE list collapses, with the arrow rotated to 0. INVISIBLE and GONE
                // both expand, with the arrow rotated to 180.
                switch (subCategoriesLayout.getVisibility()) {
                    case VISIBLE:
                        rotateDropDown(0);
                        subCategoriesLayout.setVisibility(View.GONE);
                        break;
                    case INVISIBLE:
                        rotateDropDown(180);
                        subCategoriesLayout.setVisibility(View.VISIBLE);
                        break;
                    case GONE:
                        rotateDropDown(180);
                        subCategoriesLayout.setVisibility(View.VISIBLE);
                        break;
                }
            });
        }

        categoryName.setOnClickListener(view -> {
            if (category.getSlug() != null && !category.getSlug().isEmpty()) {
                // Assumes the view was built with a `SinglePageActivity` context; any other
                // context throws a ClassCastException here.
                SinglePageActivity activity = (SinglePageActivity) context;
                activity.showNavTab(0, true);
                // The same string serves as the page path and the fragment tag; slug "fruits"
                // gives "category?url=fruits". An empty or null slug makes the name tap do
                // nothing.
                DynamicPageFragment fragment = DynamicPageFragment.newInstance("category?url=" + category.getSlug(), activity);
                activity.addFragment(fragment, "category?url=" + category.getSlug(), true);
            }
        });

        postInvalidate();
    }

    public void setAppView(DialogHelper appView) {
        this.appView = appView;
    }

    public void setBindingAdapters(ViewBindings bindingAdapters) {
        this.bindingAdapters = bindingAdapters;
    }
}

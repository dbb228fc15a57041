/*
 * Shows one subcategory row with an optional list of leaf categories. `setCategory` fills the name
 * and builds one text view per leaf. Tapping the row toggles the leaf list and flips the arrow,
 * like `CategoryView` does. Tapping the name or a leaf with a non-empty slug opens that category's
 * dynamic page through the hosting `SinglePageActivity`. The activity is captured in `init`, so
 * building this view with any other context fails at once.
 */
package com.raltedor.platformapplication.features.category.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.raltedor.platformapplication.features.dynamicpage.ui.DynamicPageFragment;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;
import com.raltedor.platformapplication.repository.db.room.entity.Category;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

import java.util.List;

public class SubCategoryView extends ConstraintLayout {

    private TextView nameView;
    private ImageView dropDownIcon;

    private Context context;
    /**
     * Cast in `init`; holds the activity that the click handlers use to open pages.
     */
    private SinglePageActivity activity;

    private LinearLayout leafCategoriesLayout;

    public SubCategoryView(Context context) {
        super(context);
        init(context, null, 0);
    }

    private void rotateDropDown(float finalRotation) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(dropDownIcon,
                "rotationX", finalRotation);
        animator.setDuration(600);
        animator.start();
    }

    /**
     * Converts density-independent pixels to pixels and truncates the result; at density 2.0, 8 dp
     * gives 16 px.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());

    }

    /**
     * `attrs` and `defStyle` are not used. The view inflates its layout into itself and caches
     * three children.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        View view = inflate(context, R.layout.custom_subcategory, this);
        this.context = context;
        activity = (SinglePageActivity) context;

        nameView = view.findViewById(R.id.tv_subcategory_name);
        dropDownIcon = view.findViewById(R.id.iv_subcategory_dropdown);
        leafCategoriesLayout = view.findViewById(R.id.ll_leaf_categories);
        this.context = context;
    }

    /**
     * The argument is ignored, so this view keeps no dialog helper.
     */
    public void setAppView(DialogHelper appView) {

    }

    public void setCategory(Category category) {
        List<Category> subSubCategory = category.getSubCategories();
        nameView.setText(category.getName());

        if (subSubCategory == null || subSubCategory.size() == 0) {
            // GONE, unlike the INVISIBLE used in `CategoryView`, frees the arrow's space when
            // there are no leaves.
            dropDownIcon.setVisibility(View.GONE);
        } else {
            // Leaves are added without clearing `leafCategoriesLayout` first, which relies on
            // `CategoryView` creating a fresh instance for each bind.
            for (Category category1 : subSubCategory) {
                TextView textView = new TextView(context);
                textView.setText(category1.getName());
                // The 12 sp text and 8 dp padding are set in code, because these text views are
                // created here and not inflated.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setTextColor(getResources().getColor(R.color.leaf_categories_text_color));
                textView.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));
                textView.setPadding(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(8));
                // A leaf tap opens the leaf's own page. A null or empty slug leaves the tap with
                // no effect.
                textView.setOnClickListener(view -> {
                    if (category1.getSlug() != null && !category1.getSlug().isEmpty()) {
                        activity.showNavTab(0, true);
                        DynamicPageFragment fragment = DynamicPageFragment.newInstance("category?url=" + category1.getSlug(), activity);
                        activity.addFragment(fragment, "category?url=" + category1.getSlug(), true);
                    }
                });
                leafCategoriesLayout.addView(textView);
            }

            // The listener is on the whole row, so taps outside the name view toggle the leaf
            // list. A name tap goes to its own listener instead.
            setOnClickListener(view -> {
                switch (leafCategoriesLayout.getVisibility()) {
                    case VISIBLE:
                        rotateDropDown(0);
                        leafCategoriesLayout.setVisibility(View.GONE);
                        break;
                    case INVISIBLE:
                        rotateDropDown(180);
                        leafCategoriesLayout.setVisibility(View.VISIBLE);
                        break;
                    case GONE:
                        rotateDropDown(180);
                        leafCategoriesLayout.setVisibility(View.VISIBLE);
                        break;
                }
            });
        }

        nameView.setOnClickListener(view -> {
            if (category.getSlug() != null && !category.getSlug().isEmpty()) {
                activity.showNavTab(0, true);
                DynamicPageFragment fragment = DynamicPageFragment.newInstance("category?url=" + category.getSlug(), activity);
                activity.addFragment(fragment, "category?url=" + category.getSlug(), true);
            }
        });


        postInvalidate();
    }
}

/*
 * A RecyclerView adapter for categories. It highlights the row whose slug matches selectedSlug and
 * reports taps through OnCategoryClickListener. The owner supplies the list through setCategories
 * and the selection through setSelectedSlug; neither setter notifies the adapter, so the caller
 * must request a refresh. Each bind sets either the theme's selected background with white text or
 * no background with the default text colour, then plays a 300 ms fade-in.
 */
package com.raltedor.platformapplication.category.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedor.platformapplication.databinding.CategoryItemBinding;
import com.raltedor.platformapplication.repository.db.room.entity.Category;
import com.raltedor.platformapplication.common.util.AppStateHolder;
import com.raltedor.towncart.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    Context context;
    OnCategoryClickListener listener;
    List<Category> categories;
    /**
     * With the initial value "none", no row is highlighted unless a slug equals it, ignoring case.
     */
    private String selectedSlug = "none";
    private AppStateHolder theme;

    public CategoryAdapter(Context context, AppStateHolder theme,
            OnCategoryClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.theme = theme;
    }

    /**
     * Alpha goes from 0.1 to 1.0 over 300 ms. The fade runs on every bind, so recycled rows fade
     * in again as they scroll into view.
     */
    private void animateFadeIn(View view) {
        AlphaAnimation fadeIn = new AlphaAnimation(0.1f, 1.0f);
        fadeIn.setDuration(300);
        view.startAnimation(fadeIn);
    }

    public List<Category> getCategories() {
        return categories;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.bind(categories.get(position), position);
        animateFadeIn(holder.itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setCategories is
        // called.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        CategoryItemBinding categoryItemBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.category_row_view, parent,
                        false);
        return new CategoryViewHolder(categoryItemBinding);
    }

    /**
     * Keeps the caller's list reference as given; later changes to that list are seen by the next
     * bind.
     */
    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setSelectedSlug(String selectedSlug) {
        this.selectedSlug = selectedSlug;
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        CategoryItemBinding binding;

        public CategoryViewHolder(CategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        public void bind(Category category, int position) {
            binding.setCategory(category);
            // Case-insensitive match: slug "Food" is highlighted when selectedSlug is "food".
            // getSlug is dereferenced, so it must not return null.
            if (category.getSlug().equalsIgnoreCase(selectedSlug)) {
                itemView.setBackgroundResource(theme.getSelectedBackgroundRes());
                binding.nameView.setTextColor(Color.WHITE);
            } else {
                // Resource id 0 removes the background, so a recycled row drops an earlier
                // highlight. Both branches set the text colour for the same reason.
                itemView.setBackgroundResource(0);
                binding.nameView
                        .setTextColor(context.getResources().getColor(R.color.color_primary_text_default));
            }
            // The tap looks up the category in the current list by the position captured when this
            // row was bound.
            binding.container.setOnClickListener(v -> listener.onCategoryClick(categories.get(position)));
        }
    }

    public interface OnCategoryClickListener {

        void onCategoryClick(Category category);
    }
}

/*
 * Shows the category list: it shows a progress bar while categories load and then a list with one
 * row per category. The view model's `categoriesResponse` drives the loader, list and error
 * message. Its `categories` list triggers a model rebuild, and the build callback reads that same
 * list. Injected fields must be set before `onActivityCreated`, and `onCreateView` must already
 * have inflated `binding`, because `onActivityCreated` uses both.
 */
package com.raltedor.platformapplication.features.category.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.raltedor.platformapplication.databinding.CategoryListingBinding;
import com.raltedor.platformapplication.category.viewmodel.CategoryViewModel;
import com.raltedor.platformapplication.repository.db.room.entity.Category;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryListFragment extends BaseFragment {

    /**
     * Assigned in `onCreateView`, which the fragment lifecycle runs before `onActivityCreated`.
     */
    private CategoryListingBinding binding;
    private CategoryViewModel viewModel;

    /**
     * Filled by `CategoryListFragment_MembersInjector` together with `appView` and
     * `bindingAdapters`; all three are null until injection runs.
     */
    ViewModelProvider viewModelFactory;

    DialogHelper appView;

    ViewBindings bindingAdapters;

    public static CategoryListFragment newInstance() {
        return new CategoryListFragment();
    }

    private void showCategories() {
        binding.progressBar.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    private void showLoader() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = viewModelFactory.get(CategoryViewModel.class);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(10, 1));

        // The callback runs again on each `requestModelBuild`, and it reads the current value
        // instead of a captured list. A null value gives zero rows instead of a crash.
        binding.recyclerView.buildModelsWith(controller -> {
            List<Category> list = viewModel.categories.getValue();
            List<Category> categories = list == null ? new ArrayList<>() : list;

            for (Category category : categories) {

                // The id is "category" plus the category id, so category 7 becomes "category7".
                // This keeps each row's model id distinct as long as category ids are distinct.
                new CategoryViewModel_()
                        .id("category" + category.getId())
                        .appView(appView)
                        .bindingAdapters(bindingAdapters)
                        .initCategory(category)
                        .addTo(controller);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        viewModel.categoriesResponse.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    showLoader();
                    break;
                case SUCCESS:
                    showCategories();
                    break;
                // An error still hides the loader and shows whatever list is present, then shows
                // the exception message.
                case ERROR:
                    showCategories();
                    appView.showMessage(context, response.e.getMessage());
                default:
                    break;
            }
        });

        // The observer ignores the delivered list and only asks for a rebuild, because the build
        // callback reads the value itself.
        viewModel.categories.observe(getViewLifecycleOwner(), (List<Category> categories) -> binding.recyclerView.requestModelBuild());

        // Loading starts only when no categories are held yet, so a view model that already has a
        // list is not asked to load again.
        if (viewModel.categories.getValue() == null) {
            viewModel.loadCategories();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_category_listing_page, container, false);
        return binding.getRoot();
    }
}

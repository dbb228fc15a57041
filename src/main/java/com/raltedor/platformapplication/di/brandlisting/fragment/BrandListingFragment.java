/*
 * Shows brands in a three-column grid and opens a brand's dynamic page when a brand with a
 * non-empty slug is tapped. onCreateView inflates the binding first. onActivityCreated then gets
 * the view model from the injected provider and attaches a model builder that reads the view
 * model's brand list. It also observes two streams: brandsResponse switches between the progress
 * view and the list and shows error messages, while brands requests a rebuild. Brands are fetched
 * only when the view model holds no list yet.
 */
package com.raltedor.platformapplication.di.brandlisting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.raltedor.platformapplication.BrandListingBindingModel_;
import com.raltedor.platformapplication.databinding.ActivityBrandListingPageBinding;
import com.raltedor.platformapplication.di.brandlisting.viewmodel.BrandListingViewModel;
import com.raltedor.platformapplication.features.dynamicpage.ui.DynamicPageFragment;
import com.raltedor.platformapplication.features.widget.brandcollection.data.Brand;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for brand listing page
 */
public class BrandListingFragment extends BaseFragment {

    /**
     * Set by the members injector; onActivityCreated dereferences it without a check, so injection
     * must happen before then.
     */
    ViewModelProvider viewModelProvider;
    DialogHelper messageHelper;
    private BrandListingViewModel viewModel;
    /**
     * Assigned in onCreateView; onActivityCreated and both visibility helpers rely on it being
     * set.
     */
    private ActivityBrandListingPageBinding binding;

    public static BrandListingFragment newInstance() {
        return new BrandListingFragment();
    }

    /**
     * sets up the brand grid and loads the brands if they are not loaded yet.
     *
     * @param savedInstanceState is the saved state of the activity
     */
    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The provider is built on this fragment, so the view model belongs to the fragment's
        // store and outlives a recreated view, which the null check at the end relies on.
        viewModel = viewModelProvider.get(BrandListingViewModel.class);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Three spans per row, so seven brands take three rows with one brand in the last.
        binding.brandList.setLayoutManager(new GridLayoutManager(context, 3));
        // The builder reads the current brands value on every rebuild instead of capturing a list,
        // so each rebuild shows the latest posted list, and a null value yields an empty grid.
        binding.brandList.buildModelsWith(controller -> {
            List<Brand> brands = viewModel.brands.getValue();
            if (brands == null)
                brands = new ArrayList<>();
            for (Brand brand : brands) {
                // The brand id becomes the model id, which lets the controller match models across
                // rebuilds.
                new BrandListingBindingModel_()
                        .id(brand.getId())
                        .brand(brand)
                        .brandClick(view -> {
                            // Taps on brands with a null or empty slug do nothing; otherwise the
                            // slug forms the route, e.g. slug shoes gives brand?url=shoes, used
                            // both as the page path and as the back-stack tag.
                            if (brand.getSlug() != null && !brand.getSlug().isEmpty()) {
                                showBackAndBottomNav(0, true);
                                replaceFragment(DynamicPageFragment.newInstance("brand?url=" + brand.getSlug(), singlePageActivity), "brand?url=" + brand.getSlug(), true);
                            }
                        })
                        .addTo(controller);
            }
        });

        // LOADING hides the list behind the progress view; SUCCESS and ERROR both restore the
        // list, and ERROR also shows the exception's message.
        viewModel.brandsResponse.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING: {
                    showProgress();
                    break;
                }
                case SUCCESS: {
                    showContent();
                    break;
                }
                case ERROR: {
                    showContent();
                    messageHelper.showMessage(context, response.e.getMessage());
                    break;
                }
                default:
            }
        });

        // Only a rebuild is requested here; the builder above pulls the new list itself.
        viewModel.brands.observe(getViewLifecycleOwner(), brands -> {
            binding.brandList.requestModelBuild();
        });

        // A view model kept from an earlier view already holds its list, and LiveData replays that
        // value to the new observers, so no second fetch is needed.
        if (viewModel.brands.getValue() == null)
            viewModel.fetchBrands();
    }

    /**
     * inflates the brand listing layout
     *
     * @param inflater           is the instance of the layout inflater
     * @param container          is the parent view group
     * @param savedInstanceState is the saved state of the activity
     * @return the view to be displayed to the user
     */

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root.
        binding = (ActivityBrandListingPageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_brand_listing_page, container, false);
        return binding.getRoot();
    }

    private void showProgress() {
        binding.brandList.setVisibility(View.GONE);
        binding.progressView.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        binding.progressView.setVisibility(View.GONE);
        binding.brandList.setVisibility(View.VISIBLE);
    }
}

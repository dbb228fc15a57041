/*
 * Drives a drawer panel that shows a category tree, a page list, footer links, contact details,
 * social buttons and the signed-in customer, and sends taps to other screens through the
 * BaseFragment navigation helpers. onCreateView inflates the data-binding layout.
 * onActivityCreated then gets NavDrawerViewModel from the injected ViewModelProvider, builds each
 * list, wires the buttons, and observes the view model's logout, refresh, customer and footer-link
 * results before it starts the category and footer fetches. The category list switches between a
 * root view and a details view for one category by toggling the visibility of layout sections, and
 * moving between levels works through slugs looked up in the view model. One ProgressDialog is
 * created lazily and reused by every observer.
 */
package com.raltedor.platformapplication.category.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.common.util.AppStateHolder;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.features.dynamicpage.ui.DynamicPageFragment;
import com.raltedor.platformapplication.features.dynamicpage.ui.ProductListingFragment;
import com.raltedor.platformapplication.features.navdrawer.viewmodel.NavDrawerViewModel;
import com.raltedor.platformapplication.features.widget.webview.ui.WebViewActivity;
import com.raltedor.platformapplication.repository.db.room.entity.Category;
import com.raltedor.platformapplication.repository.db.room.entity.Customer;
import com.raltedor.platformapplication.repository.db.room.entity.FooterLink;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.databinding.CatalogBinding;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.platformapplication.account.ui.MyAccountFragment;
import com.raltedor.platformapplication.account.ui.SignInFragment;
import com.raltedor.platformapplication.account.ui.AccountFragment;
import com.raltedor.towncart.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryFragment extends BaseFragment implements CategoryAdapter.OnCategoryClickListener, FooterLinkAdapter.OnFooterLinkClickListener {
    /**
     * Created in setupCategoryList and shared with openParentCategory, which reads the first shown
     * item to work out the current level.
     */
    CategoryAdapter categoryAdapter;
    /**
     * Set in onCreateView, and every method that touches views reads it, so none of them may run
     * before inflation.
     */
    CatalogBinding binding;
    FooterLinkAdapter footerLinkAdapter;
    /**
     * Assigned in onActivityCreated, so it is null until then, and the public show and open
     * methods depend on it.
     */
    NavDrawerViewModel navDrawerViewModel;
    ViewModelProvider viewModelProvider;
    /**
     * Supplied through setCategoryClickListener, and the call button forwards taps to it when the
     * feature flag is on.
     */
    private View.OnClickListener categoryClickListener;

    /**
     * Created on the first showProgress call and reused after that, with only its message
     * changing.
     */
    private ProgressDialog progressDialog;

    /**
     * Filled in by CategoryFragmentInjector, as are config, imageConfig and viewModelProvider.
     */
    DialogHelper dialogHelper;

    Config config;

    /**
     * Handed to both CategoryAdapter and CategoryListAdapter.
     */
    AppStateHolder imageConfig;

    /**
     * Opens the configured WhatsApp link with a VIEW intent, and any exception, such as having no
     * app to handle it, is swallowed so the tap does nothing.
     */
    public View.OnClickListener whatsAppClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                Intent sendIntent = new Intent("android.intent.action.VIEW");
                sendIntent.setData(Uri.parse(config.getWhatsAppLink()));
                startActivity(sendIntent);
            } catch (Exception ignore) {
            }
        }
    };

    /**
     * Runs from the customerResult observer and does the same as the logged-in branch of
     * setupAccountButton, plus setting the name.
     */
    private void showCustomer(Customer customer) {
        binding.customerName.setText(customer.getName());
        binding.logoutButton.setVisibility(View.VISIBLE);
        binding.logoutButton.setOnClickListener(view -> navDrawerViewModel.logout());
    }

    /**
     * The message passed on the first call goes into the new dialog, and later calls only replace
     * the message on the same dialog.
     */
    private void showProgress(String message) {
        if (progressDialog == null)
            progressDialog = dialogHelper.createProgressDialog(context, message);
        else progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Does nothing if showProgress has never run.
     */
    private void hideProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * With the feature flag off, the button is hidden and gets no listener; with it on, a tap is
     * delegated to categoryClickListener.
     */
    private void setupCallButton() {
        if (!AppConfig.isFeatureEnabled()) {
            binding.callButton.setVisibility(View.GONE);
        } else
            binding.callButton.setOnClickListener(v -> categoryClickListener.onClick(v));
    }

    /**
     * Only a category with a non-empty slug opens. The string "category?url=" + slug is used both
     * as the page route and as the back-stack tag, for example "category?url=shoes" for slug
     * "shoes".
     */
    public void openCategory(Category category) {
        if (!category.getSlug().isEmpty()) {
            showBackAndBottomNav(0, true);
            closeDrawer();
            replaceFragment(DynamicPageFragment.newInstance("category?url=" + category.getSlug(), singlePageActivity), "category?url=" + category.getSlug(), true);
        }
    }

    /**
     * Shows the details layout for a category that has children: the children fill the list, and
     * the name and image fill the header. Glide shows the generic placeholder while the image
     * loads and if it fails.
     */
    public void showCategory(Category category) {
        showSubCategories(category.getSubCategories());
        showCategoryDetails();
        binding.categoryName.setText(category.getName());
        Glide.with(context).load(category.getImageUrl()).apply(((RequestOptions) new RequestOptions().placeholder(R.drawable.ic_placeholder_generic)).error(R.drawable.ic_placeholder_generic)).into(binding.categoryImage);
        // A missing parent, or one whose slug is empty, means the category is at the top level, so
        // the "all categories" string is shown instead of a parent name.
        Category parent = navDrawerViewModel.getCategory(category.getParentSlug());
        binding.parentCategoryName.setText((parent == null || parent.getSlug().equalsIgnoreCase("")) ? ResourceUtils.getString(context, R.string.all_categories) : parent.getName());
    }

    /**
     * A null list leaves the adapter's current items in place rather than clearing them.
     */
    public void showSubCategories(List<Category> categories) {
        if (categories != null) {
            categoryAdapter.setCategories(categories);
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs footerLinkAdapter, which only setupFooterList creates.
     */
    public void showFooterLinks(List<FooterLink> footerLinks) {
        footerLinkAdapter.setFooterLinks(footerLinks);
        footerLinkAdapter.notifyDataSetChanged();
    }

    public void setCategoryClickListener(View.OnClickListener listener) {
        categoryClickListener = listener;
    }

    /**
     * The empty slug stands for the top level, just as it does in openCategoryBySlug.
     */
    public void showRootCategories() {
        showSubCategories(navDrawerViewModel.getCategories(""));
        showCategoryList();
    }

    /**
     * Root layout: the category and page lists are shown and the details header is hidden, while
     * the offers button follows the feature flag.
     */
    public void showCategoryList() {
        binding.allCategoriesLayout.setVisibility(View.VISIBLE);
        binding.categoryDetailsLayout.setVisibility(View.GONE);
        binding.parentCategoryLayout.setVisibility(View.GONE);
        binding.pageList.setVisibility(View.VISIBLE);
        binding.secondaryLayout.setVisibility(View.GONE);
        binding.offersButton.setVisibility(AppConfig.isFeatureEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * The reverse of showCategoryList, except that secondaryLayout is hidden in both and the
     * offers button is always hidden here.
     */
    public void showCategoryDetails() {
        binding.allCategoriesLayout.setVisibility(View.GONE);
        binding.categoryDetailsLayout.setVisibility(View.VISIBLE);
        binding.parentCategoryLayout.setVisibility(View.VISIBLE);
        binding.pageList.setVisibility(View.GONE);
        binding.secondaryLayout.setVisibility(View.GONE);
        binding.offersButton.setVisibility(View.GONE);
    }

    /**
     * Routing rule. An empty slug shows the root list. A category with null subcategories is
     * treated as a leaf and opened as a page. Any other category, even one with an empty child
     * list, has its children shown in place.
     */
    public void openCategoryBySlug(String slug) {
        if (slug.equalsIgnoreCase("")) {
            showRootCategories();
        } else {
            Category category = navDrawerViewModel.getCategory(slug);
            if (category.getSubCategories() == null) {
                openCategory(category);
            } else
                showCategory(category);
        }
    }

    /**
     * Starts a new fragment stack for the account area. Signed-in users get AccountFragment or
     * MyAccountFragment depending on the feature flag, and both use the tag "myAccount". Everyone
     * else gets SignInFragment with the tag "signIn".
     */
    public void openMyAccount() {
        showDrawerAndBottomNav(4, true);
        closeDrawer();
        if (navDrawerViewModel.isLoggedIn()) {
            if (AppConfig.isFeatureEnabled())
                startNewFragmentStack(AccountFragment.newInstance(), "myAccount");
            else
                startNewFragmentStack(MyAccountFragment.newInstance(), "myAccount");
        } else
            startNewFragmentStack(SignInFragment.newInstance(false), "signIn");
    }

    /**
     * Resolves the tapped item again through its slug, so the view model's copy decides whether it
     * drills down or opens a page.
     */
    @Override
    public void onCategoryClick(Category category) {
        openCategoryBySlug(category.getSlug());
    }

    /**
     * Every footer page is pushed with the same tag from string resources.
     */
    @Override
    public void onFooterLinkClick(FooterLink footerLink) {
        showBackAndHideBottomNav(true);
        closeDrawer();
        replaceFragment(FooterLinkFragment.newInstance(footerLink), ResourceUtils.getString(context, R.string.footer_fragment), true);
    }

    // Goes one level up from the subcategories currently shown
    public void openParentCategory() {
        // The level shown is inferred from the first item. Its parentSlug is the category being
        // displayed, and that category's own parent is the target. For example, if the children of
        // "shoes" are shown and "shoes" has parent "", the lookup gives "" and the root list
        // appears. An empty list or a null first item does nothing.
        List<Category> categoryList = categoryAdapter.getCategories();
        if (categoryList != null && !categoryList.isEmpty() && categoryList.get(0) != null) {
            String parentSlug = categoryList.get(0).getParentSlug();
            openCategoryBySlug(navDrawerViewModel.getCategory(parentSlug).getParentSlug());
        }
    }

    /**
     * If the fragment's "slug" argument contains "/category/" and resolves to a known category,
     * the list opens at that category's parent level with the category marked selected. Otherwise
     * it opens at the root.
     */
    public void setupCategoryList() {
        binding.categoryList.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
        binding.categoryList.setNestedScrollingEnabled(false);
        categoryAdapter = new CategoryAdapter(context, imageConfig, this);
        String parentSlug = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            String slug = bundle.getString("slug");
            if (slug != null && slug.contains("/category/")) {
                if (navDrawerViewModel.getCategory(slug) != null)
                    parentSlug = navDrawerViewModel.getCategory(slug).getParentSlug();
                if (navDrawerViewModel.getCategory(slug) != null)
                    categoryAdapter.setSelectedSlug(navDrawerViewModel.getCategory(slug).getSlug());
            }
        }
        binding.categoryList.setAdapter(categoryAdapter);
        // An empty parentSlug shows the root list, and any other value goes through the same
        // leaf-or-children rule as a tap.
        openCategoryBySlug(parentSlug);
        // Shows the stored name straight away, and customerResult updates it later through
        // showCustomer.
        if (navDrawerViewModel.isLoggedIn() && navDrawerViewModel.getCustomer() != null)
            binding.customerName.setText(navDrawerViewModel.getCustomer().getName());
    }

    /**
     * The address and support sections are only ever made visible here, never hidden, so empty
     * values leave the layout's initial visibility while the texts are still set. The WhatsApp
     * controls are shown when a link exists and hidden when it is null.
     */
    public void showContactInfo() {
        String address = config.getVisitAddress();
        String email = config.getSupportEmail();
        String phone = config.getSupportPhone();
        if (address.length() > 0)
            binding.visitAddressLayout.setVisibility(View.VISIBLE);
        if (email.length() > 0 || phone.length() > 0)
            binding.supportContactLayout.setVisibility(View.VISIBLE);
        binding.visitAddress.setText(address);
        binding.supportEmail.setText(email);
        binding.supportPhone.setText(phone);
        if (config.getWhatsAppLink() != null) {
            binding.whatsAppIcon.setVisibility(View.VISIBLE);
            binding.whatsAppButton.setVisibility(View.VISIBLE);
            binding.whatsAppButton.setOnClickListener(whatsAppClickListener);
            binding.whatsAppIcon.setOnClickListener(whatsAppClickListener);
        } else {
            binding.whatsAppIcon.setVisibility(View.GONE);
            binding.whatsAppButton.setVisibility(View.GONE);
        }
    }

    public void setupAccountButton() {
        // Same logout wiring as showCustomer, chosen here from the current login state.
        if (!navDrawerViewModel.isLoggedIn()) {
            binding.logoutButton.setVisibility(View.GONE);
        } else {
            binding.logoutButton.setVisibility(View.VISIBLE);
            binding.logoutButton.setOnClickListener(view -> navDrawerViewModel.logout());
        }
    }

    /**
     * The page list starts empty. Its tap handler opens the same DynamicPageFragment route as
     * openCategory, and also ignores a null category.
     */
    public void setupPageList() {
        binding.pageList.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
        binding.pageList.setNestedScrollingEnabled(false);
        CategoryListAdapter pageAdapter = new CategoryListAdapter(context, imageConfig, category -> {
            if (category != null && !category.getSlug().isEmpty()) {
                showBackAndBottomNav(0, true);
                closeDrawer();
                replaceFragment(DynamicPageFragment.newInstance("category?url=" + category.getSlug(), singlePageActivity), "category?url=" + category.getSlug(), true);
            }
        });
        pageAdapter.setCategories(new ArrayList<>());
        Bundle bundle = getArguments();
        if (bundle != null) {
            String slug = bundle.getString("slug");
            // The page matching a "slug" argument that contains "/pages/" is marked selected.
            if (slug != null && slug.contains("/pages/")) {
                pageAdapter.setSelectedSlug(navDrawerViewModel.getCategory(slug).getSlug());
            }
        }
        binding.pageList.setAdapter(pageAdapter);
    }

    /**
     * The view model must be fetched first, because every setup method below reads it. Observers
     * are bound to the view lifecycle owner, so they stop when the view is destroyed.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        navDrawerViewModel = viewModelProvider.get(NavDrawerViewModel.class);
        setupCategoryList();
        setupPageList();
        setupSocialLinks();
        // Contact info and footer links depend on the loaded config, and neither is set up here
        // while it is missing.
        if (navDrawerViewModel.isConfigLoaded())
            showContactInfo();
        setupAccountButton();
        setupCallButton();
        // The offers button pushes a product listing filtered to items that are on offer, in stock
        // and have an image.
        binding.offersButton.setOnClickListener(view -> {
            // Product listing filtered to items on offer, in stock and with an image
            JSONObject filters = new JSONObject();
            try {
                filters.put("hasOffer", true);
                filters.put("hasStock", true);
                filters.put("hasImage", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            showBackAndBottomNav(0, true);
            closeDrawer();
            replaceFragment(ProductListingFragment.newInstance(filters, singlePageActivity), "productListing", true);
        });
        if (!AppConfig.isFeatureEnabled())
            binding.offersButton.setVisibility(View.GONE);
        // Success and error are handled the same way: progress is dismissed, the logged-out
        // message is shown and the app is restarted.
        navDrawerViewModel.logoutResult.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    showProgress(ResourceUtils.getString(context, R.string.logging_out));
                    break;
                case SUCCESS:
                case ERROR:
                    hideProgress();
                    dialogHelper.showMessage(context, ResourceUtils.getString(context, R.string.logged_out));
                    dialogHelper.restartApp(context);
                    break;
            }
        });
        // A successful refresh carries a Boolean, and only true reloads the root categories into
        // the list, without switching layout.
        navDrawerViewModel.refreshResult.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    showProgress(ResourceUtils.getString(context, R.string.loading));
                    break;
                case SUCCESS:
                    hideProgress();
                    if ((Boolean) response.data) {
                        showSubCategories(navDrawerViewModel.getCategories(""));
                    }
                    break;
                case ERROR:
                    hideProgress();
                    dialogHelper.showMessage(context, response.e.getMessage());
                    break;
            }
        });
        // Null customer values are ignored, so an earlier name stays on screen.
        navDrawerViewModel.customerResult.observe(getViewLifecycleOwner(), c -> {
            if (c != null)
                showCustomer(c);
        });
        // Each success rebuilds the footer list with a new adapter, but only once config is
        // loaded.
        navDrawerViewModel.footerLinksResult.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    showProgress(ResourceUtils.getString(context, R.string.loading));
                    break;
                case SUCCESS:
                    hideProgress();
                    if (navDrawerViewModel.isConfigLoaded())
                        setupFooterList();
                    break;
                case ERROR:
                    hideProgress();
                    dialogHelper.showErrorMessage(context, response.e.getMessage());
                    break;
            }
        });
        // Categories are always fetched, while footer links are fetched only when config is
        // already loaded.
        navDrawerViewModel.fetchCategories();
        if (navDrawerViewModel.isConfigLoaded())
            navDrawerViewModel.fetchFooterLinks();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This sets binding, which onActivityCreated and every later method depend on.
        binding = DataBindingUtil.inflate(inflater, R.layout.category_recycler_view, container, false);
        // The fragment is bound as the layout's viewModel variable, so layout expressions can
        // reach its public methods.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    /**
     * footerLinkLayout is shown only when at least one link exists, and it is never hidden again
     * here.
     */
    public void setupFooterList() {
        binding.footerLinkList.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
        binding.footerLinkList.setNestedScrollingEnabled(false);
        footerLinkAdapter = new FooterLinkAdapter(context, this);
        binding.footerLinkList.setAdapter(footerLinkAdapter);
        showFooterLinks(navDrawerViewModel.getFooterLinks());
        if (footerLinkAdapter.getItemCount() != 0) {
            binding.footerLinkLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The button for each enabled network is shown. If all three stay GONE, the whole section is
     * hidden. Each button pushes WebViewActivity.newInstance with the profile ID appended to that
     * network's base address, under the "webView" tag.
     */
    public void setupSocialLinks() {
        if (navDrawerViewModel.isTwitterEnabled()) {
            binding.socialLinks.twitterButton.setVisibility(View.VISIBLE);
        }
        if (navDrawerViewModel.isFacebookEnabled()) {
            binding.socialLinks.facebookButton.setVisibility(View.VISIBLE);
        }
        if (navDrawerViewModel.isGooglePlusEnabled()) {
            binding.socialLinks.googlePlusButton.setVisibility(View.VISIBLE);
        }
        if (isHidden(binding.socialLinks.facebookButton) && isHidden(binding.socialLinks.googlePlusButton) && isHidden(binding.socialLinks.twitterButton)) {
            binding.socialLinksLayout.setVisibility(View.GONE);
        }

        binding.socialLinks.facebookButton.setOnClickListener(view -> {
            showBackAndHideBottomNav(true);
            closeDrawer();
            replaceFragment(WebViewActivity.newInstance("https://www.facebook.com/" + navDrawerViewModel.getFacebookId()), "webView", true);
        });
        binding.socialLinks.twitterButton.setOnClickListener(view -> {
            showBackAndHideBottomNav(true);
            closeDrawer();
            replaceFragment(WebViewActivity.newInstance("https://www.twitter.com/" + navDrawerViewModel.getTwitterId()), "webView", true);
        });
        binding.socialLinks.googlePlusButton.setOnClickListener(view -> {
            showBackAndHideBottomNav(true);
            closeDrawer();
            replaceFragment(WebViewActivity.newInstance("https://www.plus.google.com/" + navDrawerViewModel.getGooglePlusId()), "webView", true);
        });
    }

    /**
     * Only GONE counts as hidden, so an INVISIBLE button keeps the social section visible.
     */
    public boolean isHidden(View view) {
        return view.getVisibility() == View.GONE;
    }
}

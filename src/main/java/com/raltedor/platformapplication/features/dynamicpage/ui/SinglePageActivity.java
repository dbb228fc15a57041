/*
 * Hosts every screen of the app as a fragment swapped into one container, chosen from
 * bottom-navigation taps, the search button, intent extras, notification launches and app-link
 * paths. Navigation goes through navigateTo or addFragment, which replace the container fragment,
 * update the fragment back stack and push the screen name onto the view model's screen stack. That
 * stack is observed by handleBackStack, which re-selects the matching bottom tab when the user
 * goes back. The activity also reacts to in-app update install states and connectivity changes,
 * reporting both through a snackbar. onCreate must run first, because it creates viewModel,
 * binding and cartIcons, which the other methods use without null checks.
 */
package com.raltedor.platformapplication.features.dynamicpage.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.raltedor.platformapplication.common.util.AnimationUtils;
import com.raltedor.platformapplication.common.util.AppStateHolder;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.receiver.NetworkChangeReceiver;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.features.dynamicpage.viewmodel.SinglePageViewModel;
import com.raltedor.platformapplication.features.widget.webview.ui.WebViewActivity;
import com.raltedor.platformapplication.databinding.SinglePageBinding;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.platformapplication.view.LanguagePopUp;
import com.raltedor.platformapplication.account.ui.MyAccountFragment;
import com.raltedor.platformapplication.account.ui.SignInFragment;
import com.raltedor.platformapplication.account.ui.AccountFragment;
import com.raltedor.platformapplication.di.cart.fragment.CartFragment;
import com.raltedor.platformapplication.category.ui.CategoryFragment;
import com.raltedor.platformapplication.notification.ui.NotificationFragment;
import com.raltedor.platformapplication.payment.fragments.PaymentFragment;
import com.raltedor.platformapplication.screens.search.fragments.SearchPageFragment;
import com.raltedor.platformapplication.listeners.CouponRemoveListener;
import com.raltedor.platformapplication.listeners.ConnectivityListener;
import com.raltedor.platformapplication.listeners.CartAnimationListener;
import com.raltedor.platformapplication.listeners.SnackbarActionListener;
import com.raltedor.towncart.R;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * this activity supports all the fragment and loads fragments according to user interaction
 */
public class SinglePageActivity extends DaggerAppCompatActivity implements CartAnimationListener, LanguagePopUp.LanguageSelectionListener,
        ConnectivityListener, InstallStateUpdatedListener {
    /**
     * Obtained in onCreate from the injected provider and also registered as a lifecycle observer;
     * it supplies the theme, login state, language, badge counts and the screen stack.
     */
    private SinglePageViewModel viewModel;
    @Inject
    ViewModelProvider viewModelProvider;
    private SinglePageBinding binding;
    /**
     * Set to true only when onCreate opens an app link; from then on every navigateTo call takes
     * the branch that resets the back stack to a new root.
     */
    private boolean hasDeepLink = false;
    private NetworkChangeReceiver connectivityReceiver;
    /**
     * Fragment last sent to the container; trackScreenView reads its class name, so it must be set
     * before that call.
     */
    private Fragment currentFragment;
    /**
     * Created once and reused by setupDrawer on every call, so the drawer always shows the same
     * category list instance.
     */
    private CategoryFragment categoryFragment = null;
    /**
     * Tag of the visible screen, such as "home", "cartPage", "notifications", "myAccount",
     * "signIn" or "search"; the tab listener compares it to skip reloading a screen that is
     * already showing.
     */
    private String currentScreen;
    /**
     * Latest snackbar returned by showSnackbar; onStateUpdate reads its text to avoid re-showing
     * the same downloading message.
     */
    private Snackbar snackbar;
    /**
     * Read from the UPDATE_FLAG extra; while true, onCreate and onResume register this activity as
     * an install-state listener, and it is cleared once the update reports INSTALLED.
     */
    private boolean updateFlag;
    /**
     * Rebuilt on every setupDrawer call; the previous toggle is removed from the drawer first so
     * drawer listeners do not pile up.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Makes the badge observers in onResume register only on the first resume, because later
     * resumes would add the same observers again.
     */
    private boolean countObserversAdded;
    /**
     * The four bottom-navigation icon views in the order home, cart, notification, account, filled
     * lazily by highlightNavIcon; index i holds the icon for tab position i + 1.
     */
    private ArrayList<ImageView> cartIcons;
    @Inject
    AppUpdateManager appUpdateManager;
    @Inject
    DialogHelper dialogHelper;
    @Inject
    ViewBindings viewBindings;
    @Inject
    AppStateHolder appStateHolder;
    @Inject
    FirebaseAnalytics firebaseAnalytics;

    /**
     * The FROM_FIREBASE_MESSAGE extra makes onCreate open the notification list instead of a
     * dynamic page, ignoring any SLUG or product-listing data.
     */
    public static Intent getFirebaseMessageIntent(Context context) {
        Intent intent = new Intent(context, SinglePageActivity.class);
        intent.putExtra("FROM_FIREBASE_MESSAGE", true);
        return intent;
    }

    /**
     * Every case first checks currentScreen so that tapping the tab already shown does nothing.
     * Tab positions passed on are home 1, cart 2, notifications 3 and account 4, matching the
     * cartIcons order. Returning true lets the tapped item appear selected.
     */
    private void setupBottomNavigation() {
        binding.bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.home:
                    // Home compares case-insensitively, while the other tabs compare exact tags.
                    if (!"home".equalsIgnoreCase(currentScreen)) {
                        selectBottomTab(1, true);
                        currentScreen = "home";
                        currentFragment = DynamicPageFragment.newInstance(currentScreen, this);
                        navigateTo(currentFragment, currentScreen);
                    }
                    break;
                case R.id.notification:
                    if (!"notifications".equals(currentScreen)) {
                        // Notifications use showNavTab, which shows a back button and does not
                        // rebuild the drawer, unlike the other tabs that go through
                        // selectBottomTab.
                        showNavTab(3, false);
                        currentFragment = NotificationFragment.newInstance();
                        currentScreen = "notifications";
                        navigateTo(currentFragment, currentScreen);
                    }
                    break;
                case R.id.account:
                    // The account tab counts as already open for any of the three account screens,
                    // so tapping it from sign-in or sign-up does not replace them.
                    if (!"myAccount".equals(currentScreen) && !"signIn".equals(currentScreen) && !"signUp".equals(currentScreen)) {
                        selectBottomTab(4, true);
                        // A logged-in user gets one of two account fragments depending on the
                        // AppConfig feature switch, and both are tagged "myAccount"; a guest gets
                        // the sign-in page.
                        if (viewModel.isLoggedIn()) {
                            if (AppConfig.isFeatureEnabled()) {
                                currentFragment = AccountFragment.newInstance();
                            } else {
                                currentFragment = MyAccountFragment.newInstance();
                            }
                            currentScreen = "myAccount";
                        } else {
                            currentFragment = SignInFragment.newInstance(false);
                            currentScreen = "signIn";
                        }
                        navigateTo(currentFragment, currentScreen);
                    }
                    break;
                case R.id.cart:

                    if (!"cartPage".equals(currentScreen)) {

                        selectBottomTab(2, false);
                        currentFragment = CartFragment.newInstance();
                        currentScreen = "cartPage";
                        navigateTo(currentFragment, currentScreen);
                    }
                    break;
            }
            return true;
        });
    }

    /**
     * Logs a SCREEN_VIEW event only when the view model maps currentScreen to a non-empty name and
     * a fragment is set; callers must update both fields before calling it.
     */
    private void trackScreenView() {
        String screenName = viewModel.getScreenName(currentScreen);
        if (!screenName.isEmpty() && currentFragment != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, currentFragment.getClass().getSimpleName());
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        }
    }


    /**
     * On the first call the icon views are looked up inside the first four item views of the menu
     * view and cached. Positions 1 to 4 are passed through unchanged; any other value becomes 0,
     * and because tintNavIcons compares index - 1 with 0..3, nothing is highlighted. For example,
     * highlightNavIcon(7) leaves all four icons at normal size and colour.
     */
    private void highlightNavIcon(int tabPosition) {
        if (cartIcons.isEmpty()) {
            // The first child of the bottom navigation view is its menu view, and its children are
            // the tab item views in menu order.
            BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) binding.bottomNavigation.getChildAt(0);
            ImageView home = bottomNavigationMenuView.getChildAt(0).findViewById(R.id.home)
                    .findViewById(com.google.firebase.R.id.icon);
            ImageView cart = bottomNavigationMenuView.getChildAt(1).findViewById(R.id.cart)
                    .findViewById(com.google.firebase.R.id.icon);
            ImageView notification = bottomNavigationMenuView.getChildAt(2).findViewById(R.id.notification)
                    .findViewById(com.google.firebase.R.id.icon);
            ImageView account = bottomNavigationMenuView.getChildAt(3).findViewById(R.id.account)
                    .findViewById(com.google.firebase.R.id.icon);
            cartIcons.add(home);
            cartIcons.add(cart);
            cartIcons.add(notification);
            cartIcons.add(account);

        }

        switch (tabPosition) {
            case 1:
                tintNavIcons(cartIcons, 1);
                break;
            case 2:
                tintNavIcons(cartIcons, 2);
                break;
            case 3:
                tintNavIcons(cartIcons, 3);
                break;
            case 4:
                tintNavIcons(cartIcons, 4);
                break;
            default:
                tintNavIcons(cartIcons, 0);
        }
    }

    /**
     * Called from onCreate and from every selectBottomTab, so it must be safe to repeat: the old
     * toggle is detached before a new one is attached and synced with the drawer state.
     */
    private void setupDrawer() {
        if (mDrawerToggle != null) {
            binding.drawerLayout.removeDrawerListener(mDrawerToggle);
        }
        mDrawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout,
                binding.toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        // Returning false keeps navigation-view items from being shown as selected; the drawer
        // content is the category fragment instead.
        binding.navigationView.setNavigationItemSelectedListener(item -> false);
        if (categoryFragment == null) {
            categoryFragment = new CategoryFragment();
        }

        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        Bundle args = new Bundle();
        String link;
        // Both extras write the same "slug" key, so when both are present the staticPageLink value
        // wins because it is written second.
        if (getIntent().hasExtra("categoryLink")) {
            link = getIntent().getStringExtra("categoryLink");
            args.putString("slug", link);
        }
        if (getIntent().hasExtra("staticPageLink")) {
            link = getIntent().getStringExtra("staticPageLink");
            args.putString("slug", link);
        }

        categoryFragment.setArguments(args);

        // commitAllowingStateLoss lets the drawer be rebuilt even after the activity state has
        // been saved, at the cost of the commit being lost if the activity is then restored.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.catListPlaceHolder, categoryFragment);
        transaction.commitAllowingStateLoss();

        // A click in the category list closes the drawer and opens the language picker preselected
        // with the current language; the choice comes back through onLanguageSelected.
        categoryFragment.setCategoryClickListener(view -> {
            binding.drawerLayout.closeDrawer(binding.navigationView);
            LanguagePopUp languagePopUp = new LanguagePopUp(binding.getRoot(), this);
            languagePopUp.show(viewModel.getLanguage());
        });
    }

    //this method sets the color of the picture in navigation List as per the states.
    private void tintNavIcons(ArrayList<ImageView> cartIcons, int index) {
        // Sizes are reset to the smallest icon size on every call, so the +20 enlargement does not
        // build up. Example with all icons at 48 px: selecting tab 2 makes the cart icon 68 and
        // the rest 48; selecting tab 1 next gives a minimum of 48 again, so home becomes 68 and
        // cart drops back to 48. The list must hold at least four icons.
        int homeHeight = cartIcons.get(0).getLayoutParams().height;
        int cartHeight = cartIcons.get(1).getLayoutParams().height;
        int notificationHeight = cartIcons.get(2).getLayoutParams().height;
        int favHeight = cartIcons.get(3).getLayoutParams().height;
        int minHeight = Math.min(Math.min(homeHeight, cartHeight), Math.min(notificationHeight, favHeight));
        int homeWidth = cartIcons.get(0).getLayoutParams().width;
        int cartWidth = cartIcons.get(1).getLayoutParams().width;
        int notificationWidth = cartIcons.get(2).getLayoutParams().width;
        int favWidth = cartIcons.get(3).getLayoutParams().width;
        int minWidth = Math.min(Math.min(homeWidth, cartWidth), Math.min(notificationWidth, favWidth));

        // The same TypedValue is reused, so each resolved colour must be read before the next
        // resolveAttribute call overwrites it.
        TypedValue typedValue = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
        int color = ContextCompat.getColor(this, typedValue.resourceId);
        this.getTheme().resolveAttribute(R.attr.themeColor, typedValue, true);
        int primaryColor = ContextCompat.getColor(this, typedValue.resourceId);

        for (int i = 0; i < cartIcons.size(); i++) {
            ViewGroup.LayoutParams params = cartIcons.get(i).getLayoutParams();
            // Tab positions are 1-based while list indices are 0-based, hence index - 1.
            if (index - 1 == i) {
                cartIcons.get(i).setColorFilter(color);
                params.height = minHeight + 20;
                params.width = minWidth + 20;
                cartIcons.get(i).setLayoutParams(params);
            } else {
                cartIcons.get(i).setColorFilter(primaryColor);
                params.height = minHeight;
                params.width = minWidth;
                cartIcons.get(i).setLayoutParams(params);
            }
        }
    }

    //this method set the scrolling of toolbar in one direction
    private void setToolbarScrollEnabled(boolean isScrollEnabled) {
        // With SCROLL and ENTER_ALWAYS the toolbar scrolls away as content scrolls up and returns
        // on any downward scroll; flags of 0 pin it in place. setLayoutParams applies the changed
        // flags.
        ViewGroup toolbar = binding.toolbar;
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        if (isScrollEnabled) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        } else {
            params.setScrollFlags(0);
        }
        toolbar.setLayoutParams(params);
    }

    //this method makes the appbar expand
    private void expandAppBar() {
        // Expands with animation so a toolbar scrolled away on the previous screen is visible
        // again on the new one.
        binding.appBar.setExpanded(true, true);
    }

    /**
     * Called both when the update is installed and from onDestroy, so the null check covers either
     * path.
     */
    private void unregisterUpdateListener() {
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(this);
        }
    }

    //this method show the snackbar if updated is downloaded
    private void checkDownloadedUpdate() {
        // The query is asynchronous. If an update is already downloaded, an indefinite snackbar
        // offers a restart that calls completeUpdate; a failed query shows an error snackbar with
        // no action.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                showSnackbar(ResourceUtils.getString(this, R.string.downloaded), Snackbar.LENGTH_INDEFINITE, 0,
                        getResources().getColor(R.color.accentColor), ResourceUtils.getString(this, R.string.restart),
                        () -> appUpdateManager.completeUpdate());
            }
        }).addOnFailureListener(e -> showSnackbar(ResourceUtils.getString(this, R.string.error_occured), Snackbar.LENGTH_INDEFINITE,
                0, 0, null, null));
    }

    /**
     * SLUG becomes currentScreen in onCreate and names the page the dynamic fragment loads;
     * UPDATE_FLAG turns on install-state listening.
     */
    public static Intent getSlugIntent(Context context, String slug, boolean updateFlag) {
        Intent intent = new Intent(context, SinglePageActivity.class);
        intent.putExtra("SLUG", slug);
        intent.putExtra("UPDATE_FLAG", updateFlag);
        return intent;
    }

    /**
     * Runs whenever the screen stack LiveData changes, and resyncs currentScreen and the
     * highlighted tab after a pop. A single "home" entry selects the home tab. At depth 2 the top
     * screen maps to a tab: for example, [home, cartPage] gives position 0 and selects tab 2. The
     * three account screens select tab 4. Other screens keep position -1 and leave the tab
     * unchanged, and deeper stacks are ignored.
     */
    private void handleBackStack(Stack<String> stack) {
        if (stack != null && !stack.empty()) {
            currentScreen = stack.peek();
            if (stack.size() == 1 && currentScreen.equals("home")) {
                selectBottomTab(1, true);
            }
            if (stack.size() == 2) {
                int position = -1;
                String screen = currentScreen;
                switch (screen) {
                    case "cartPage":
                        position = 0;
                        break;
                    case "myAccount":
                        position = 1;
                        break;
                    case "signIn":
                        position = 2;

                        break;
                    case "signUp":
                        position = 3;
                        break;
                }
                if (position == 0) {
                    selectBottomTab(2, false);
                } else if (position == 1 || position == 2 || position == 3) {
                    selectBottomTab(4, true);
                }
            }
        }
    }

    /**
     * Hides the soft keyboard through the decor view's window token, so it works whichever view
     * had focus; it is skipped when the input method is not active.
     */
    private void hideKeyboard() {
        if (this.getWindow() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (imm.isActive()) {
                    View view = this.getWindow().getDecorView();
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }

        }
    }

    /**
     * Update progress callbacks arrive repeatedly. DOWNLOADING is skipped when the current
     * snackbar already shows the downloading text, or when its text view cannot be found, so the
     * message is not rebuilt on every callback. INSTALLED clears updateFlag, so onResume stops
     * re-registering, and detaches the listener. Other statuses are ignored.
     */
    @Override
    public void onStateUpdate(InstallState state) {
        switch (state.installStatus()) {
            case InstallStatus.DOWNLOADING:
                if (snackbar != null) {
                    TextView view = snackbar.getView().findViewById(R.id.snackbar_text);
                    if (view == null || TextUtils.equals(view.getText(), ResourceUtils.getString(this, R.string.downloading))) {
                        break;
                    }
                }
                showSnackbar(ResourceUtils.getString(this, R.string.downloading), Snackbar.LENGTH_INDEFINITE,
                        0, 0, null, null);
                break;
            case InstallStatus.DOWNLOADED:
                showSnackbar(ResourceUtils.getString(this, R.string.downloaded), Snackbar.LENGTH_INDEFINITE, 0,
                        getResources().getColor(R.color.accentColor), ResourceUtils.getString(this, R.string.restart),
                        () -> appUpdateManager.completeUpdate());
                break;
            case InstallStatus.INSTALLED:
                updateFlag = false;
                unregisterUpdateListener();
                break;
        }
    }

    /**
     * Removes one entry from each stack, the view model's screen list and the fragment back stack,
     * so the two stay the same depth.
     */
    public void clearBackStack() {
        viewModel.popScreen();
        hideKeyboard();
        getSupportFragmentManager().popBackStack();
    }

    /**
     * currentScreen is set even when fragment is null, but nothing else changes in that case. With
     * isFirstItem true, the replacement is recorded on the fragment back stack and the tag is
     * pushed on the view model stack, so back returns to the previous fragment. With false,
     * neither stack changes, so back skips over this fragment.
     */
    public void addFragment(Fragment fragment, String tag, boolean isFirstItem) {
        currentScreen = tag;
        if (fragment != null) {
            currentFragment = fragment;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, currentFragment);
            if (isFirstItem) {
                transaction.addToBackStack(null);
                viewModel.pushScreen(tag);
            }
            transaction.commit();
            hideKeyboard();
            trackScreenView();
        }
    }

    /**
     * hasMenu controls whether the toolbar scrolls away. The complex variant shows a back button
     * and hides search and action with INVISIBLE, so they keep their layout space. The plain
     * variant removes the back button entirely and shows search. Opening search hides the bottom
     * bar and records the search page on both back stacks.
     */
    public void setupToolbar(boolean hasMenu, boolean isComplexToolbar) {
        setSupportActionBar(binding.toolbar);
        setToolbarScrollEnabled(hasMenu);
        expandAppBar();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        dialogHelper.setupHeader(this, binding.includedContent.headerView);

        if (isComplexToolbar) {
            binding.includedContent.backButton.setVisibility(View.VISIBLE);
            binding.includedContent.backButton.setImageResource(R.drawable.ic_arrow_back_grey_24dp);
            binding.includedContent.searchButton.setVisibility(View.INVISIBLE);
            binding.includedContent.actionButton.setVisibility(View.INVISIBLE);
            binding.includedContent.backButton.setOnClickListener(v -> onBackPressed());
        } else {
            binding.includedContent.backButton.setVisibility(View.GONE);
            binding.includedContent.searchButton.setVisibility(View.VISIBLE);
            binding.includedContent.actionButton.setVisibility(View.INVISIBLE);
            binding.includedContent.searchButton.setOnClickListener(view -> {
                resetToolbar(true);
                addFragment(SearchPageFragment.newInstance(), "search", true);
            });
        }
    }

    /**
     * Uses the back-button toolbar and does not rebuild the drawer, unlike selectBottomTab, while
     * still highlighting the given tab and showing the bottom bar.
     */
    public void showNavTab(int position, boolean hasToolbarMenu) {
        setupToolbar(hasToolbarMenu, true);
        highlightNavIcon(position);
        showBottomNav();
    }

    /**
     * For full-screen pages such as search: back-button toolbar and no bottom navigation.
     */
    public void resetToolbar(boolean isMenuVisible) {
        setupToolbar(isMenuVisible, true);
        hideBottomNav();
    }

    public void showBottomNav() {
        binding.bottomNavigation.setVisibility(View.VISIBLE);
    }

    /**
     * The flag value 1 is POP_BACK_STACK_INCLUSIVE; with a null name it pops every back-stack
     * entry before the app is restarted to apply the new language.
     */
    @Override
    public void onLanguageSelected(AccountFragment.Language language) {
        viewModel.setLanguage(language);
        if (getSupportFragmentManager() != null) {
            getSupportFragmentManager().popBackStack(null, 1);
        }

        dialogHelper.restartApp(getBaseContext());
    }

    /**
     * Used for the top-level tabs: plain toolbar with search, a fresh drawer, the given icon
     * highlighted and the bottom bar shown.
     */
    public void selectBottomTab(int tabPosition, boolean isMenuVisible) {
        setupToolbar(isMenuVisible, false);
        setupDrawer();
        highlightNavIcon(tabPosition);
        showBottomNav();
    }

    /**
     * Item view 1 is the cart tab, so the add-to-cart animation flies toward the cart icon; it is
     * skipped when either view is missing.
     */
    @Override
    public void animateAddToCart(View startingPoint) {

        View childOfMenuItem = ((BottomNavigationMenuView) binding.bottomNavigation.getChildAt(0)).getChildAt(1);
        BottomNavigationItemView bottomNavigationItemView = (BottomNavigationItemView) childOfMenuItem;
        if (bottomNavigationItemView != null && startingPoint != null) {
            AnimationUtils.animateToTarget(this, startingPoint, bottomNavigationItemView);
        }
    }

    /**
     * The returned snackbar is kept in the field so later update callbacks can inspect its text.
     */
    public void showSnackbar(String message, int duration, int bgColor, int textColor, String actionMessage, SnackbarActionListener action) {
        snackbar = dialogHelper.showSnackbar(binding.coordinatorLayout,
                message, duration, bgColor, textColor, actionMessage, action);

    }

    /**
     * Two modes. For "home", or any call after an app link, the view model stack is cleared and
     * everything up to and including the "root_fragment" entry is popped, so the new fragment
     * becomes the root. Otherwise the view model stack is trimmed to its bottom entry and the
     * fragment stack is popped back to the root, which is kept, so a tab page always sits one
     * level above it. Example: [home, search, x] and a cart tap gives [home, cartPage], and back
     * returns to home.
     */
    public void navigateTo(Fragment fragment, String screen) {
        currentScreen = screen;
        currentFragment = fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (screen.equals("home") || hasDeepLink) {
            viewModel.clearScreens();
            viewModel.pushScreen(screen);
            fragmentManager.popBackStack("root_fragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, fragment,
                    screen);
            fragmentTransaction.addToBackStack("root_fragment");
            fragmentTransaction.commit();

        } else {
            while (viewModel.getScreenCount() > 1) {
                viewModel.popScreen();
            }
            viewModel.pushScreen(screen);
            fragmentManager.popBackStack("root_fragment", 0);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, fragment,
                    screen);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

        }
        hideKeyboard();
        trackScreenView();
    }

    /**
     * When visible, the search button gives way to the action button, which calls onRemove;
     * otherwise search returns and the action button's listener is cleared before it is hidden.
     */
    public void setBackButtonListener(boolean isVisible, CouponRemoveListener onIconClickListener) {
        if (isVisible) {
            binding.includedContent.searchButton.setVisibility(View.INVISIBLE);
            binding.includedContent.actionButton.setVisibility(View.VISIBLE);
            binding.includedContent.actionButton.setOnClickListener(view -> onIconClickListener.onRemove());
        } else {
            binding.includedContent.searchButton.setVisibility(View.VISIBLE);
            binding.includedContent.actionButton.setOnClickListener(null);
            binding.includedContent.actionButton.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Order matters: a web page with history goes back inside the page, and a payment screen asks
     * to confirm cancelling instead of leaving. Otherwise the screen is popped from the view model
     * and the fragment back stack is popped. If that leaves the back stack empty, the second super
     * call finishes the activity instead of showing an empty container.
     */
    @Override
    public void onBackPressed() {
        hideKeyboard();
        Fragment webViewFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (webViewFragment instanceof WebViewActivity && ((WebViewActivity) webViewFragment).canGoBack()) {
            ((WebViewActivity) webViewFragment).backOnWebPage();
        } else if (webViewFragment instanceof PaymentFragment) {
            ((PaymentFragment) webViewFragment).confirmCancelPayment();
        } else {
            viewModel.popScreen();
            super.onBackPressed();
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
            }
        }
    }

    /**
     * The view model is fetched first because it supplies the theme, and setTheme must precede
     * setContentView so inflated views use the theme's attributes. The lifecycle owner lets
     * LiveData bindings in the layout update.
     */
    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        viewModel = viewModelProvider.get(SinglePageViewModel.class);
        setTheme(viewModel.getThemeConfig().getStyle(false));
        binding = DataBindingUtil.setContentView(this, R.layout.single_page_activity);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        getLifecycle().addObserver(viewModel);

        connectivityReceiver = new NetworkChangeReceiver(this);
        if (!AppConfig.isFeatureEnabled()) {
            binding.overlayView.setVisibility(View.GONE);
        }

        // Without extras an empty bundle is used, so the defaults apply: SLUG "home", DATA "{}",
        // and both flags false.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        currentScreen = bundle.getString("SLUG", "home");

        final boolean isProductListing = bundle.getBoolean("PRODUCT_LISTING_PAGE", false);

        final String jsonData = bundle.getString("DATA", "{}");
        final boolean isNotification = bundle.getBoolean("FROM_FIREBASE_MESSAGE", false);
        updateFlag = bundle.getBoolean("UPDATE_FLAG", false);
        // Must exist before highlightNavIcon is called further down in this method.
        cartIcons = new ArrayList<>();
        if (updateFlag) {
            appUpdateManager.registerListener(this);
            checkDownloadedUpdate();
        }
        // A notification launch wins over both the slug and product-listing extras.
        if (isNotification) {
            currentFragment = NotificationFragment.newInstance();
            currentScreen = "notifications";
        } else {
            currentFragment = DynamicPageFragment.newInstance(currentScreen, this);

            // DATA is parsed only for product listings; a parse failure keeps the dynamic page
            // fragment already created. The default "{}" parses to an empty object and still opens
            // the listing.
            if (isProductListing) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(jsonData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    currentFragment = ProductListingFragment.newInstance(jsonObject, this);
                }
            }
        }
        // Only on a fresh start; after recreation the fragment manager restores the container
        // fragment itself, and navigating again would add a duplicate.
        if (saveInstanceState == null) {
            navigateTo(currentFragment, currentScreen);
        }
        setupToolbar(true, false);
        // The home item is selected before the listener is attached, so this initial selection
        // does not run the tab handler.
        binding.bottomNavigation.setSelectedItemId(R.id.home);
        setupBottomNavigation();
        highlightNavIcon(1);
        setupDrawer();

        // open the page named by the app link's path, if the activity was started from one
        Intent appLinkIntent = getIntent();
        // The first path segment names the page, and a second segment is appended as a url query;
        // for example, a path of /shoes/sale opens "shoes?url=sale". An empty path restarts the
        // app. hasDeepLink is set before navigateTo so the link page replaces the back stack as
        // its root.
        Uri appLinkData = appLinkIntent.getData();
        if (appLinkData != null) {
            List<String> pathSegmentList = appLinkData.getPathSegments();
            if (pathSegmentList.size() < 1) {
                dialogHelper.restartApp(this);
            } else {
                String category = pathSegmentList.get(0);
                if (pathSegmentList.size() > 1 && pathSegmentList.get(1) != null) {
                    category += "?url=" + pathSegmentList.get(1);
                }
                hasDeepLink = true;
                navigateTo(DynamicPageFragment.newInstance(category, this), category);
            }
        }
        // LiveData delivers the latest value once the activity is started, so handleBackStack also
        // sees the stack built during this method.
        viewModel.screenStack.observe(this, this::handleBackStack);
    }

    /**
     * Drops the screen references and detaches the update listener so the update manager stops
     * calling back into this activity.
     */
    @Override
    protected void onDestroy() {
        currentFragment = null;
        currentScreen = null;
        unregisterUpdateListener();
        super.onDestroy();
    }

    /**
     * Only the first requested permission is checked. For fine location the settings prompt in
     * requestLocationPermission runs whatever the grant result, and that method itself decides
     * whether anything is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions != null && permissions.length > 0) {
            if (permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestLocationPermission(this);
            }
        }
    }

    /**
     * The navigation listener is attached again on every resume, and the update listener is
     * registered while updateFlag is still true.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setupBottomNavigation();
        if (updateFlag) {
            appUpdateManager.registerListener(this);
        }

        // Everything below runs only on the first resume; the observers are tied to this
        // activity's lifecycle.
        if (countObserversAdded) {
            return;
        }
        countObserversAdded = true;

        // Badge for the cart tab (item view 1): a badge layout is inflated into the item, given
        // the app's badge background, and shown with the count only when it is non-null and
        // non-zero; otherwise it is made invisible.
        viewModel.cartCount.observe(this, quantity -> {
            LayoutInflater inflater = LayoutInflater.from(this);

            BottomNavigationMenuView navView = (BottomNavigationMenuView) binding.bottomNavigation.getChildAt(0);
            BottomNavigationItemView itemView = (BottomNavigationItemView) navView.getChildAt(1);
            itemView.addView(inflater.inflate(R.layout.action_bar_cart_icon, navView, false));
            TextView cartCount = itemView.findViewById(R.id.cart_badge);
            cartCount.setBackground(ContextCompat.getDrawable(getApplication(), appStateHolder.getBadgeBackground()));
            if (quantity != null && quantity != 0) {
                cartCount.setVisibility(View.VISIBLE);
                viewBindings.setIntegerText(cartCount, quantity);
            } else {
                cartCount.setVisibility(View.INVISIBLE);
            }

        });

        // Same badge handling for the notification tab (item view 2), driven by the notification
        // count.
        viewModel.notificationCount.observe(this, total -> {
            LayoutInflater inflater = LayoutInflater.from(this);
            BottomNavigationMenuView navView = (BottomNavigationMenuView) binding.bottomNavigation.getChildAt(0);
            BottomNavigationItemView itemView = (BottomNavigationItemView) navView.getChildAt(2);
            itemView.addView(inflater.inflate(R.layout.action_bar_cart_icon, navView, false));
            TextView cartCount = itemView.findViewById(R.id.cart_badge);
            cartCount.setBackground(ContextCompat.getDrawable(getApplication(), appStateHolder.getBadgeBackground()));
            if (total != null && total != 0) {
                cartCount.setVisibility(View.VISIBLE);
                viewBindings.setIntegerText(cartCount, total);
            } else {
                cartCount.setVisibility(View.INVISIBLE);
            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop as a pair, so connectivity callbacks
        // arrive only while the activity is visible.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);

    }

    @Override
    protected void onStop() {
        unregisterReceiver(connectivityReceiver);
        super.onStop();
    }

    /**
     * After the online snackbar, the fragment in the container is popped immediately and the same
     * instance is put back as a new back-stack entry, which rebuilds its view now that the network
     * is available.
     */
    @Override
    public void onNetworkAvailable() {
        showSnackbar(ResourceUtils.getString(this, R.string.we_are_back_online), Snackbar.LENGTH_LONG, R.color.green, 0, null, null);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            currentFragment = fragment;
            getSupportFragmentManager().popBackStackImmediate();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    @Override
    public void onNetworkLost() {
        // Indefinite, so the offline message stays until it is dismissed or replaced by another
        // snackbar.
        showSnackbar(ResourceUtils.getString(this, R.string.no_internet), Snackbar.LENGTH_INDEFINITE,
                0, 0, null, null);
    }

    /**
     * Shows the settings snackbar only when the system would not show a rationale and the
     * permission is still not granted. After a refusal, this means the system will no longer ask
     * the user.
     */
    public void requestLocationPermission(Activity activity) {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                dialogHelper.showActionSnackbar(binding.coordinatorLayout,
                        getString(R.string.Provide_location_permission), 0,
                        R.color.white, getResources().getColor(R.color.black),
                        ResourceUtils.getString(this, R.string.ok), () -> {
                            Intent settingsIntent;
                            try {
                                // Opens this app's details page in system settings, where the
                                // permission can be granted by hand. Any exception while starting
                                // it is swallowed, so a device without that screen just does
                                // nothing.
                                settingsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                settingsIntent.setData(uri);
                                startActivity(settingsIntent);
                            } catch (Exception ignored) {
                            }

                        });
            }
        }
    }

    public void closeDrawer() {
        binding.drawerLayout.closeDrawer(binding.navigationView);
    }

    /**
     * Enables or disables the toolbar action button, not the search button.
     */
    public void setSearchEnabled(boolean buttonEnabled) {
        binding.includedContent.actionButton.setEnabled(buttonEnabled);
    }

    /**
     * GONE rather than INVISIBLE, so the container takes over the space the bar used.
     */
    public void hideBottomNav() {
        binding.bottomNavigation.setVisibility(View.GONE);
    }


}

/*
 * Fills the package-private dependency fields of a SinglePageActivity from Providers handed over
 * at construction. injectMembers pulls one value from each Provider per call and passes it to the
 * matching static setter, so values are resolved when an activity is injected, not when the
 * injector is built. The setters are public and static, so a caller that already holds the values
 * can set them without an injector instance.
 */
package com.raltedor.platformapplication.features.dynamicpage.ui;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.raltedor.platformapplication.common.util.AppStateHolder;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.view.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SinglePageActivity's package-private injected fields.
 */
public final class SinglePageActivity_MembersInjector implements MembersInjector<SinglePageActivity> {
    /**
     * This is a Provider of a ViewModelProvider, hence the doubled name. Its get() returns the
     * ViewModelProvider the activity uses, not a view model.
     */
    private final Provider<ViewModelProvider> viewModelProviderProvider;
    private final Provider<AppUpdateManager> appUpdateManagerProvider;
    private final Provider<DialogHelper> dialogHelperProvider;
    private final Provider<ViewBindings> viewBindingsProvider;
    private final Provider<AppStateHolder> appStateHolderProvider;
    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    /**
     * Each argument is stored as given. A null Provider only fails later, when injectMembers calls
     * get() on it.
     */
    public SinglePageActivity_MembersInjector(Provider<ViewModelProvider> viewModelProviderProvider, Provider<AppUpdateManager> appUpdateManagerProvider, Provider<DialogHelper> dialogHelperProvider, Provider<ViewBindings> viewBindingsProvider, Provider<AppStateHolder> appStateHolderProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        this.viewModelProviderProvider = viewModelProviderProvider;
        this.appUpdateManagerProvider = appUpdateManagerProvider;
        this.dialogHelperProvider = dialogHelperProvider;
        this.viewBindingsProvider = viewBindingsProvider;
        this.appStateHolderProvider = appStateHolderProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    }

    @Override
    public void injectMembers(SinglePageActivity instance) {
        // The setters run one after another. If a Provider's get() throws, the fields after it
        // stay unset while the earlier ones keep their new values.
        injectViewModelProvider(instance, viewModelProviderProvider.get());
        injectAppUpdateManager(instance, appUpdateManagerProvider.get());
        injectDialogHelper(instance, dialogHelperProvider.get());
        injectViewBindings(instance, viewBindingsProvider.get());
        injectAppStateHolder(instance, appStateHolderProvider.get());
        injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    }

    /**
     * This is a plain field assignment with no null check, so a null value leaves the activity's
     * field null.
     */
    public static void injectViewModelProvider(SinglePageActivity instance, ViewModelProvider viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }

    public static void injectAppUpdateManager(SinglePageActivity instance, AppUpdateManager appUpdateManager) {
        instance.appUpdateManager = appUpdateManager;
    }

    public static void injectDialogHelper(SinglePageActivity instance, DialogHelper dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }

    public static void injectViewBindings(SinglePageActivity instance, ViewBindings viewBindings) {
        instance.viewBindings = viewBindings;
    }

    public static void injectAppStateHolder(SinglePageActivity instance, AppStateHolder appStateHolder) {
        instance.appStateHolder = appStateHolder;
    }

    public static void injectFirebaseAnalytics(SinglePageActivity instance, FirebaseAnalytics firebaseAnalytics) {
        instance.firebaseAnalytics = firebaseAnalytics;
    }
}

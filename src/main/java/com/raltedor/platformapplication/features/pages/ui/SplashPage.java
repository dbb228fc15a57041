/*
 * Runs the launch screen: it asks the view model for app update data, chooses an immediate or
 * flexible Play in-app update, and then applies the stored or chosen language before leaving. The
 * path runs onCreate → fetchAppUpdate → appUpdate observer → handleAppUpdate → startUpdateFlow or
 * navigateNext → language popup or applyLocale → loadTheme → themeApplied observer, which opens
 * the home page and finishes. updateType, updateInProgress and snackbar are shared by the update
 * callbacks, onActivityResult and onStateUpdate. A connectivity receiver registered between
 * onStart and onStop shows network snackbars and refetches the update data when the network
 * returns.
 */
package com.raltedor.platformapplication.features.pages.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.common.util.AppUtils;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.databinding.SearchInputBinding;
import com.raltedor.platformapplication.listeners.ConnectivityListener;
import com.raltedor.platformapplication.listeners.SnackbarActionListener;
import com.raltedor.platformapplication.model.AppUpdate;
import com.raltedor.platformapplication.pages.viewmodel.SplashViewModel;
import com.raltedor.platformapplication.receiver.NetworkChangeReceiver;
import com.raltedor.platformapplication.repository.webservice.model.Response;
import com.raltedor.platformapplication.account.ui.AccountFragment;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.platformapplication.view.LanguagePicker;
import com.raltedor.towncart.R;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.Locale;

public class SplashPage extends DaggerAppCompatActivity implements LanguagePicker.OnLanguageSelectedListener, ConnectivityListener, InstallStateUpdatedListener {
    // request code for the in-app update flow
    private static final int APP_UPDATE_REQUEST = 177;
    /**
     * Set by SplashPageMembersInjector; receives the view model's theme once the theme has been
     * applied.
     */
    Config config;
    private SplashViewModel viewModel;
    private SearchInputBinding binding;
    /**
     * -1 means no update is pending, otherwise AppUpdateType.IMMEDIATE or FLEXIBLE; kept across
     * recreation under "UPDATE_TYPE" so onResume can resume an immediate flow.
     */
    private int updateType = -1;
    AppUpdateManager appUpdateManager;
    /**
     * Assigned to this in onCreate; string lookups in the callbacks rely on it being set.
     */
    private Context context;
    DialogHelper navigator;
    /**
     * Most recent snackbar; the DOWNLOADING branches read its text so the downloading message is
     * not shown twice.
     */
    private Snackbar snackbar;
    /**
     * Passed to the home page when it is opened, so that page knows a flexible update is
     * downloading or waiting to restart.
     */
    private boolean updateInProgress = false;
    private NetworkChangeReceiver networkReceiver;
    private FirebaseRemoteConfig remoteConfig;
    ViewModelProvider viewModelProvider;

    /**
     * Both text views record the choice through onLanguageSelected and then dismiss the popup, so
     * closing it continues to applyLocale.
     */
    private void showLanguagePopup() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.language_popup, null);
        PopupWindow popupWindow = new PopupWindow(layout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        // Showing is posted to the splash layout so it runs once that view is attached, and
        // dimming runs after showAtLocation because the popup's root view has window layout params
        // only after it is shown.
        findViewById(R.id.layout_splash).post(() -> {
            popupWindow.showAtLocation((View) findViewById(R.id.layout_splash), Gravity.CENTER, 0, 0);
            dimPopupBackground(popupWindow);
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        TextView textViewEng = layout.findViewById(R.id.tv_select_eng);
        textViewEng.setOnClickListener(view -> {
            onLanguageSelected(AccountFragment.Language.en);
            popupWindow.dismiss();
        });
        TextView textViewAr = layout.findViewById(R.id.tv_select_arab);
        textViewAr.setOnClickListener(view -> {
            onLanguageSelected(AccountFragment.Language.ar);
            popupWindow.dismiss();
        });
    }

    /**
     * Queries update info asynchronously; every branch ends in navigateNext except a started Play
     * flow, whose outcome arrives in onActivityResult, and a download whose message is already
     * showing.
     */
    private void startUpdateFlow(int updateType) {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (updateType == AppUpdateType.FLEXIBLE && appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                updateInProgress = true;
                // Flexible update already downloaded: the snackbar action calls completeUpdate,
                // which installs it, and launch continues underneath.
                showSnackbar(ResourceUtils.getString(context, R.string.downloaded), Snackbar.LENGTH_INDEFINITE, 0, getResources().getColor(R.color.accentColor), ResourceUtils.getString(context, R.string.restart), () -> appUpdateManager.completeUpdate());
                navigateNext();
            } else if (updateType == AppUpdateType.FLEXIBLE && appUpdateInfo.installStatus() == InstallStatus.DOWNLOADING) {
                updateInProgress = true;
                if (snackbar != null) {
                    TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                    // Returning here skips navigateNext, because the earlier call that showed this
                    // message already moved on.
                    if (textView == null || textView.getText().toString().equals(ResourceUtils.getString(SplashPage.this, R.string.downloading))) {
                        return;
                    }
                }
                showSnackbar(ResourceUtils.getString(context, R.string.downloading), Snackbar.LENGTH_INDEFINITE, 0, 0, null, null);
                navigateNext();
            } else {
                try {
                    // A false return means the flow could not be started, so the error is shown
                    // and launch goes on without updating.
                    if (!appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, this, APP_UPDATE_REQUEST)) {
                        showSnackbar(ResourceUtils.getString(context, R.string.error_occured), Snackbar.LENGTH_INDEFINITE, 0, 0, null, null);
                        navigateNext();
                    }
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                    navigateNext();
                }
            }
        }).addOnFailureListener(e -> {
            showSnackbar(ResourceUtils.getString(context, R.string.error_occured), Snackbar.LENGTH_INDEFINITE, 0, 0, null, null);
            navigateNext();
        });
    }

    private void unregisterUpdateListener() {
        if (appUpdateManager != null)
            appUpdateManager.unregisterListener(this);
    }

    /**
     * Called from onResume for immediate updates: if an update started by the app is still
     * running, its full-screen flow is reopened; failures are ignored.
     */
    private void resumeImmediateUpdate() {
        unregisterUpdateListener();
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, APP_UPDATE_REQUEST);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }).addOnFailureListener(e -> {
        });
    }

    /**
     * Needs a non-null language in the view model; the code, such as "en" or "ar", becomes the
     * default locale and the base resources' locale. loadTheme is the last step, and its
     * themeApplied result opens the home page.
     */
    private void applyLocale() {
        String language = viewModel.getLanguage().getCode();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        viewModel.loadTheme();
    }

    /**
     * Sets FLAG_DIM_BEHIND with dimAmount 0.3 on the popup's own window, darkening what lies
     * behind it to 30%.
     */
    private static void dimPopupBackground(PopupWindow popup) {
        View container = popup.getContentView().getRootView();
        WindowManager wm = (WindowManager) popup.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.3f;
        wm.updateViewLayout(container, p);
    }

    /**
     * Example: installed 40, latest 42, lastSupported 41 gives IMMEDIATE and a blocking flow; with
     * lastSupported 38 it gives FLEXIBLE, and this activity is registered so onStateUpdate gets
     * download progress. Installed 42 or higher resets updateType to -1 and continues.
     */
    private void handleAppUpdate(AppUpdate data) {
        if (getVersionCode() >= data.getLatestVersion()) {
            updateType = -1;
            navigateNext();
        } else if (updateType == AppUpdateType.IMMEDIATE) {
            // The immediate flow reports through onActivityResult, so install-state callbacks are
            // not needed.
            unregisterUpdateListener();
            startUpdateFlow(AppUpdateType.IMMEDIATE);
        } else if (updateType == AppUpdateType.FLEXIBLE) {
            appUpdateManager.registerListener(this);
            startUpdateFlow(AppUpdateType.FLEXIBLE);
        } else {
            navigateNext();
        }

    }

    /**
     * Returns Integer.MAX_VALUE when the package lookup fails, so the first check in
     * handleAppUpdate treats the app as current and no update is started.
     */
    private int getVersionCode() {
        try {
            return AppUtils.getVersionCode(context);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return Integer.MAX_VALUE;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, SplashPage.class);
    }

    /**
     * Can run several times per launch (update branches, install states, activity results); each
     * call repeats the language step below.
     */
    private void navigateNext() {
        if (viewModel.getLanguage() == null) {
            if (AppConfig.isLanguageSelectionEnabled()) {
                showLanguagePopup();
            } else {
                // With language selection turned off, English is stored and applied without
                // asking.
                viewModel.setLanguage(AccountFragment.Language.en);
                applyLocale();
            }
        } else {
            applyLocale();
        }
    }

    /**
     * Flexible-update progress; mirrors the branches in startUpdateFlow, INSTALLED clears
     * updateInProgress, and other statuses are ignored.
     */
    @Override
    public void onStateUpdate(@NonNull InstallState state) {
        switch (state.installStatus()) {
            case InstallStatus.DOWNLOADED:
                updateInProgress = true;
                showSnackbar(ResourceUtils.getString(context, R.string.downloaded), Snackbar.LENGTH_INDEFINITE, 0, getResources().getColor(R.color.accentColor), ResourceUtils.getString(context, R.string.restart), () -> appUpdateManager.completeUpdate());
                navigateNext();
                break;
            case InstallStatus.INSTALLED:
                updateInProgress = false;
                navigateNext();
                break;
            case InstallStatus.DOWNLOADING: {
                updateInProgress = true;
                if (snackbar != null) {
                    TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                    if (textView == null || textView.getText().toString().equals(ResourceUtils.getString(SplashPage.this, R.string.downloading))) {
                        return;
                    }
                }
                showSnackbar(ResourceUtils.getString(context, R.string.downloading), Snackbar.LENGTH_INDEFINITE, 0, 0, null, null);
                navigateNext();
                break;
            }
        }
    }

    /**
     * Replaces the stored snackbar; rID is a color resource (R.color.green on reconnect), actionId
     * a color int for the action, and action and l may both be null for a plain message.
     */
    public void showSnackbar(String msg, int length, int rID, @ColorInt int actionId, String action, SnackbarActionListener l) {
        snackbar = navigator.showSnackbar(binding.layout, msg, length, rID, actionId, action, l);
    }

    @Override
    public void onLanguageSelected(AccountFragment.Language language) {
        viewModel.selectLanguage(language);
        applyLocale();
    }

    /**
     * A cancelled immediate update restarts the flow, so launch cannot go past it; a cancelled
     * flexible one just continues. RESULT_OK needs nothing here, since flexible progress arrives
     * through onStateUpdate.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == APP_UPDATE_REQUEST) {
            if (resultCode == Activity.RESULT_CANCELED) {
                if (updateType == AppUpdateType.IMMEDIATE) startUpdateFlow(updateType);
                else {
                    navigateNext();
                }
            } else if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                showSnackbar(ResourceUtils.getString(context, R.string.error_occured), Snackbar.LENGTH_SHORT, 0, 0, null, null);
                navigateNext();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dagger injects the fields during super.onCreate, so viewModelProvider is only usable
        // after that call.
        viewModel = viewModelProvider.get(SplashViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setTitle(ResourceUtils.getFormattedString(SplashPage.this, R.string.version, "3.2"));
        context = this;
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // Remote values are fetched at most once per 3600 s (one hour); fetchAndActivate is not
        // awaited, so launch does not wait for it.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build();
        remoteConfig.setConfigSettings(configSettings);
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        remoteConfig.fetchAndActivate();
        networkReceiver = new NetworkChangeReceiver(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Final step of the launch: the home page opens only after applyLocale's theme load
        // reports true, and the splash finishes.
        viewModel.themeApplied.observe(this, isThemeApplied -> {
            if (isThemeApplied) {
                config.setCurrentTheme(viewModel.getTheme());
                navigator.openPage(getApplicationContext(), "home", updateInProgress);
                this.finish();
            }
        });
        viewModel.appUpdate.observe(this, resource -> {
            if (resource != null) {
                if (resource.status == Response.Status.ERROR) {
                    navigateNext();
                }
                if (resource.status == Response.Status.SUCCESS) {
                    // Example: installed 40 with lastSupported 41 gives IMMEDIATE; installed 41 or
                    // higher gives FLEXIBLE, and handleAppUpdate still checks against
                    // latestVersion.
                    updateType = resource.data.getLastSupportedVersion() > getVersionCode() ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
                    handleAppUpdate(resource.data);
                }
            }
        });
        // On recreation the saved type is restored instead of fetching again; onResume then
        // resumes an immediate flow.
        if (savedInstanceState != null) updateType = savedInstanceState.getInt("UPDATE_TYPE", -1);
        else viewModel.fetchAppUpdate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity as install-state listener so the update manager no longer calls it
        // after destruction.
        unregisterUpdateListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (updateType == AppUpdateType.IMMEDIATE) resumeImmediateUpdate();
    }

    /**
     * Both save overloads store the type; -1 is left out, and restore falls back to -1.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        if (updateType != -1) outState.putInt("UPDATE_TYPE", updateType);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (updateType != -1) outState.putInt("UPDATE_TYPE", updateType);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered only between onStart and onStop, so network callbacks arrive
        // only while the splash is visible.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
    }

    @Override
    protected void onStop() {
        unregisterReceiver(networkReceiver);
        super.onStop();
    }

    @Override
    public void onNetworkAvailable() {
        showSnackbar(ResourceUtils.getString(context, R.string.we_are_back_online), Snackbar.LENGTH_LONG, R.color.green, 0, null, null);
        // Reconnecting fetches update data again, which runs the whole update decision again
        // through the appUpdate observer.
        viewModel.fetchAppUpdate();
    }

    @Override
    public void onNetworkLost() {
        showSnackbar(ResourceUtils.getString(context, R.string.no_internet), Snackbar.LENGTH_INDEFINITE, 0, 0, null, null);
    }
}

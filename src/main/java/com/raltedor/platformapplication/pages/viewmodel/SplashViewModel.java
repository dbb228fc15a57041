package com.raltedor.platformapplication.pages.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raltedor.platformapplication.account.ui.AccountFragment;
import com.raltedor.platformapplication.data.local.preferences.LocalStorage;
import com.raltedor.platformapplication.model.AppTheme;
import com.raltedor.platformapplication.model.AppUpdate;
import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.repository.db.room.dao.ProductDao;
import com.raltedor.platformapplication.repository.webservice.model.Response;
import com.raltedor.platformapplication.repository.webservice.service.ApiService;

/**
 * The splash screen: the app-update check, the stored language, and the organisation's settings
 * (with its theme) fetched before the first page opens.
 */
public class SplashViewModel extends ViewModel {

    public MutableLiveData<Boolean> themeApplied = new MutableLiveData<>();
    public MutableLiveData<Response<AppUpdate>> appUpdate = new MutableLiveData<>();

    private final ApiService apiService;
    private final ProductDao settingsRepository;
    private final LocalStorage localStorage;
    private AppTheme theme;

    public SplashViewModel(ApiService apiService, ProductDao settingsRepository, LocalStorage localStorage) {
        this.apiService = apiService;
        this.settingsRepository = settingsRepository;
        this.localStorage = localStorage;
    }

    /** The language the user chose, or null when none has been stored yet. */
    public AccountFragment.Language getLanguage() {
        return localStorage.getString("language") == null ? null : localStorage.getLanguage();
    }

    public void setLanguage(AccountFragment.Language language) {
        localStorage.saveLanguage(language);
    }

    /** The language picked in the splash's language popup. */
    public void selectLanguage(AccountFragment.Language language) {
        setLanguage(language);
    }

    public AppTheme getTheme() {
        return theme == null ? localStorage.getAppTheme() : theme;
    }

    /**
     * Fetches the organisation's settings, which store its theme; offline, the theme stored last
     * time is used. themeApplied then turns true.
     */
    public void loadTheme() {
        new BaseObserver<AppTheme>(() -> {
            try {
                settingsRepository.fetchSettings();
            } catch (Exception ignored) {
            }
            return localStorage.getAppTheme();
        }) {
            @Override
            public void onFailure(Throwable throwable) {
                themeApplied.setValue(true);
            }

            @Override
            public void onResult(AppTheme result) {
                theme = result;
                themeApplied.setValue(true);
            }
        }.execute();
    }

    public void fetchAppUpdate() {
        appUpdate.setValue(Response.loading());
        new BaseObserver<AppUpdate>(apiService::getAppUpdate) {
            @Override
            public void onFailure(Throwable throwable) {
                appUpdate.setValue(Response.error(throwable));
            }

            @Override
            public void onResult(AppUpdate result) {
                appUpdate.setValue(Response.success(result));
            }
        }.subscribeSource();
    }
}

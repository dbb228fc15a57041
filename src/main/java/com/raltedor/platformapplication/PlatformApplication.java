/*
 * Sets up the application process. Dagger builds the component and injects this class's fields.
 * onCreate then configures Bugsnag error reporting with the stored customer, makes the injected
 * ConfigHolder the default data-binding component, starts WorkManager with the injected worker
 * factory, and turns on Crashlytics collection. The injected fields stay null until
 * super.onCreate() has run, so every use of them must follow that call.
 */
package com.raltedor.platformapplication;

import android.content.Context;

import androidx.databinding.DataBindingUtil;
import androidx.work.WorkManager;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Configuration;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.raltedor.platformapplication.di.AppWorkerFactory;
import com.raltedor.platformapplication.di.component.AppComponent;
import com.raltedor.platformapplication.di.component.AppComponentImpl;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.entity.Customer;
import com.raltedor.platformapplication.common.util.ConfigHolder;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.towncart.R;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

public class PlatformApplication extends DaggerApplication {
    @Inject
    ConfigHolder bindingComponent;
    @Inject
    CustomerRepository customerRepository;
    @Inject
    AppWorkerFactory workerFactory;

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // Binds this instance into the component builder before build() creates the injector.
        AppComponent.Builder builder = AppComponentImpl.builder();
        builder.application(this);
        return builder.build();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can load before
        // anything else needs them.
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final Configuration configuration = new Configuration(ResourceUtils.getString(this,
                R.string.bugsnag_key));
        // The stage set below, "release", is in this notify list, so reports from this build are
        // sent.
        configuration.setNotifyReleaseStages(new String[]{"production", "release"});
        configuration.setReleaseStage("release");
        Bugsnag.init(this, configuration);
        DataBindingUtil.setDefaultComponent(bindingComponent);
        // With no stored customer, error reports carry no user details.
        final Customer customer = customerRepository.getCustomer();
        if (customer != null) {
            Bugsnag.setUser(customer.getId().toString(), customer.getEmail(), customer.getName());
        }
        androidx.work.Configuration.Builder configurationBuilder = new androidx.work.Configuration.Builder();
        configurationBuilder.setWorkerFactory(workerFactory);

        // Workers are created through the injected factory instead of WorkManager's default
        // reflection-based one.
        WorkManager.initialize(this, configurationBuilder.build());

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }
}

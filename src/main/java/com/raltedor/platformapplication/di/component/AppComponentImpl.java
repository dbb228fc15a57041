/*
 * Wires the app's objects together and hands them to the Android classes that ask for injection.
 * The constructor only records how to build each dependency, mostly as lazy singletons, then fills
 * injectorFactories and builds the DispatchingAndroidInjector from it. inject(PlatformApplication)
 * gives the application that injector, so each activity, fragment or service later finds its class
 * there and reaches one of the private inject methods. Those methods pull singletons from the
 * providers and view model access from the single ViewModelFactory. The Builder is the only way to
 * build the component and needs the Application first.
 */
package com.raltedor.platformapplication.di.component;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.raltedor.platformapplication.PlatformApplication;
import com.raltedor.platformapplication.PlatformApplicationInjector;
import com.raltedor.platformapplication.account.ui.AccountFragment;
import com.raltedor.platformapplication.account.ui.AccountFragmentMembersInjector;
import com.raltedor.platformapplication.account.ui.ChangePasswordFragment;
import com.raltedor.platformapplication.account.ui.ChangePasswordFragmentInjector;
import com.raltedor.platformapplication.account.ui.ForgotPasswordFragment;
import com.raltedor.platformapplication.account.ui.ForgotPasswordFragment2;
import com.raltedor.platformapplication.account.ui.ForgotPasswordFragmentInjector;
import com.raltedor.platformapplication.account.ui.ForgotPasswordFragmentMembersInjector;
import com.raltedor.platformapplication.account.ui.MyAccountFragment;
import com.raltedor.platformapplication.account.ui.MyAccountFragmentInjector;
import com.raltedor.platformapplication.account.ui.SignInFragment;
import com.raltedor.platformapplication.account.ui.SignInFragmentInjector;
import com.raltedor.platformapplication.account.ui.SignUpFragment;
import com.raltedor.platformapplication.account.ui.SignUpFragment2;
import com.raltedor.platformapplication.account.ui.SignUpFragmentInjector;
import com.raltedor.platformapplication.account.ui.SignUpFragmentMembersInjector;
import com.raltedor.platformapplication.address.ui.AddAddressFragment;
import com.raltedor.platformapplication.address.ui.AddAddressFragment_MembersInjector;
import com.raltedor.platformapplication.address.ui.ChangeAddressFragment;
import com.raltedor.platformapplication.address.ui.ChangeAddressFragment_MembersInjector;
import com.raltedor.platformapplication.address.ui.ChangeDeliveryAddressFragment;
import com.raltedor.platformapplication.address.ui.ChangeDeliveryAddressFragment_MembersInjector;
import com.raltedor.platformapplication.address.ui.ChangePickupLocationFragment;
import com.raltedor.platformapplication.address.ui.ChangePickupLocationFragment_MembersInjector;
import com.raltedor.platformapplication.address.ui.EditAddressFragment;
import com.raltedor.platformapplication.address.ui.EditAddressFragment_MembersInjector;
import com.raltedor.platformapplication.address.ui.SelectLocalityFragment;
import com.raltedor.platformapplication.address.ui.SelectLocalityFragment_MembersInjector;
import com.raltedor.platformapplication.address.viewmodel.AddressEditViewModel;
import com.raltedor.platformapplication.address.viewmodel.AddressEditViewModelFactory;
import com.raltedor.platformapplication.address.viewmodel.CustomerAddressViewModel;
import com.raltedor.platformapplication.address.viewmodel.CustomerAddressViewModelFactory;
import com.raltedor.platformapplication.address.viewmodel.LocationSummaryViewModel;
import com.raltedor.platformapplication.address.viewmodel.LocationSummaryViewModelFactory;
import com.raltedor.platformapplication.address.viewmodel.PickupLocationViewModel;
import com.raltedor.platformapplication.address.viewmodel.PickupLocationViewModelFactory;
import com.raltedor.platformapplication.address.viewmodel.PlaceAddressViewModel;
import com.raltedor.platformapplication.address.viewmodel.PlaceAddressViewModelFactory;
import com.raltedor.platformapplication.address.viewmodel.StoreAddressViewModel;
import com.raltedor.platformapplication.address.viewmodel.StoreAddressViewModelFactory;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.cardselection.ui.CardSelectionBottomSheet;
import com.raltedor.platformapplication.cardselection.ui.CardSelectionBottomSheetMembersInjector;
import com.raltedor.platformapplication.cardselection.viewmodel.CardSelectionViewModel;
import com.raltedor.platformapplication.cardselection.viewmodel.ReviewModule;
import com.raltedor.platformapplication.category.di.CategoryInjector;
import com.raltedor.platformapplication.category.di.module.CategoryViewModelProvider;
import com.raltedor.platformapplication.category.ui.CategoryFragment;
import com.raltedor.platformapplication.category.ui.CategoryFragmentInjector;
import com.raltedor.platformapplication.category.ui.FooterLinkFragment;
import com.raltedor.platformapplication.category.ui.FooterLinkFragmentMembersInjector;
import com.raltedor.platformapplication.category.viewmodel.CategoryViewModel;
import com.raltedor.platformapplication.category.viewmodel.CategoryViewModel_Factory;
import com.raltedor.platformapplication.checkout.di.CheckoutInjector;
import com.raltedor.platformapplication.checkout.di.CouponInjector;
import com.raltedor.platformapplication.checkout.di.module.CheckoutViewModelProvider;
import com.raltedor.platformapplication.checkout.di.module.CouponViewModelProvider;
import com.raltedor.platformapplication.checkout.ui.CheckoutFragment;
import com.raltedor.platformapplication.checkout.ui.CheckoutFragment2;
import com.raltedor.platformapplication.checkout.ui.CheckoutFragmentInjector;
import com.raltedor.platformapplication.checkout.ui.CheckoutFragment_MembersInjector;
import com.raltedor.platformapplication.common.util.AppStateHolder;
import com.raltedor.platformapplication.common.util.ConfigHolder;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.customer.viewmodel.AccountViewModel;
import com.raltedor.platformapplication.customer.viewmodel.AccountViewModelFactory;
import com.raltedor.platformapplication.customer.viewmodel.AddressViewModel;
import com.raltedor.platformapplication.customer.viewmodel.AddressViewModelFactory;
import com.raltedor.platformapplication.customer.viewmodel.CustomerViewModel;
import com.raltedor.platformapplication.customer.viewmodel.CustomerViewModel2;
import com.raltedor.platformapplication.customer.viewmodel.CustomerViewModelFactory;
import com.raltedor.platformapplication.customer.viewmodel.CustomerViewModel_Factory;
import com.raltedor.platformapplication.customer.viewmodel.MobileNumberViewModel;
import com.raltedor.platformapplication.customer.viewmodel.MobileNumberViewModelFactory;
import com.raltedor.platformapplication.customer.viewmodel.PasswordViewModel;
import com.raltedor.platformapplication.customer.viewmodel.PasswordViewModelFactory;
import com.raltedor.platformapplication.customer.viewmodel.RegisterViewModel;
import com.raltedor.platformapplication.customer.viewmodel.RegisterViewModelFactory;
import com.raltedor.platformapplication.customer.viewmodel.UserViewModel;
import com.raltedor.platformapplication.customer.viewmodel.UserViewModelFactory;
import com.raltedor.platformapplication.data.local.preferences.LocalStorage;
import com.raltedor.platformapplication.data.remote.api.RemoteApi;
import com.raltedor.platformapplication.di.AppWorkerFactory;
import com.raltedor.platformapplication.di.brandlisting.component.BrandListingComponent;
import com.raltedor.platformapplication.di.brandlisting.fragment.BrandListingFragment;
import com.raltedor.platformapplication.di.brandlisting.fragment.BrandListingFragmentMembersInjector;
import com.raltedor.platformapplication.di.brandlisting.module.BrandListingModuleProvideFactory;
import com.raltedor.platformapplication.di.brandlisting.viewmodel.BrandListingViewModel;
import com.raltedor.platformapplication.di.brandlisting.viewmodel.BrandListingViewModelFactory;
import com.raltedor.platformapplication.di.cart.component.CartComponent;
import com.raltedor.platformapplication.di.cart.fragment.CartFragment;
import com.raltedor.platformapplication.di.cart.fragment.CartFragmentMembersInjector;
import com.raltedor.platformapplication.di.cart.module.CartModuleProvideFactory;
import com.raltedor.platformapplication.epoxy.LayoutParser;
import com.raltedor.platformapplication.features.address.di.AddAddressComponent;
import com.raltedor.platformapplication.features.address.di.AddressPageComponent;
import com.raltedor.platformapplication.features.address.di.OrderComponent;
import com.raltedor.platformapplication.features.address.di.ProfileComponent;
import com.raltedor.platformapplication.features.address.di.SelectLocalityComponent;
import com.raltedor.platformapplication.features.address.di.module.AddAddressModule_ProvideViewModelFactory;
import com.raltedor.platformapplication.features.address.di.module.AddressPageModule_ProvideViewModelFactory;
import com.raltedor.platformapplication.features.address.di.module.CartModule_ProvideViewModelFactory;
import com.raltedor.platformapplication.features.address.di.module.OrderModule_ProvideViewModelFactory;
import com.raltedor.platformapplication.features.address.di.module.ProfileModule_ProvideViewModelFactory;
import com.raltedor.platformapplication.features.address.di.module.SelectLocalityModule_ProvideViewModelFactory;
import com.raltedor.platformapplication.features.cart.viewmodel.CartPageViewModel;
import com.raltedor.platformapplication.features.category.ui.CategoryListFragment;
import com.raltedor.platformapplication.features.category.ui.CategoryListFragment_MembersInjector;
import com.raltedor.platformapplication.features.checkout.viewmodel.CheckoutSmeViewModel;
import com.raltedor.platformapplication.features.checkout.viewmodel.CheckoutSmeViewModelFactory;
import com.raltedor.platformapplication.features.checkout.viewmodel.CheckoutViewModel;
import com.raltedor.platformapplication.features.checkout.viewmodel.CheckoutViewModelFactory;
import com.raltedor.platformapplication.features.contactus.ui.ContactUsModule;
import com.raltedor.platformapplication.features.contactus.ui.ContactUsModule_MembersInjector;
import com.raltedor.platformapplication.features.contactus.ui.LocateUsFragment;
import com.raltedor.platformapplication.features.contactus.ui.LocateUsFragment_MembersInjector;
import com.raltedor.platformapplication.features.dynamicpage.ui.DynamicPageFragment;
import com.raltedor.platformapplication.features.dynamicpage.ui.DynamicPageFragmentMembersInjector;
import com.raltedor.platformapplication.features.dynamicpage.ui.ProductListingFragment;
import com.raltedor.platformapplication.features.dynamicpage.ui.ProductListingFragmentMembersInjector;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity_MembersInjector;
import com.raltedor.platformapplication.features.dynamicpage.viewmodel.DynamicPageViewModel;
import com.raltedor.platformapplication.features.dynamicpage.viewmodel.ProductListingPageViewModel;
import com.raltedor.platformapplication.features.dynamicpage.viewmodel.SinglePageViewModel;
import com.raltedor.platformapplication.features.navdrawer.viewmodel.NavDrawerViewModel;
import com.raltedor.platformapplication.features.order.viewmodel.BaseOrderViewModel;
import com.raltedor.platformapplication.features.order.viewmodel.BaseOrderViewModelFactory;
import com.raltedor.platformapplication.features.order.viewmodel.OrderDetailViewModel;
import com.raltedor.platformapplication.features.order.viewmodel.OrderDetailViewModelFactory;
import com.raltedor.platformapplication.features.order.viewmodel.OrderListingViewModel;
import com.raltedor.platformapplication.features.order.viewmodel.OrderListingViewModelFactory;
import com.raltedor.platformapplication.features.pages.ui.SplashPage;
import com.raltedor.platformapplication.features.pages.ui.SplashPageMembersInjector;
import com.raltedor.platformapplication.features.pages.ui.ThankYouFragment;
import com.raltedor.platformapplication.features.pages.ui.ThankYouFragmentMembersInjector;
import com.raltedor.platformapplication.features.payment.viewmodel.PaymentDetailsViewModel;
import com.raltedor.platformapplication.features.payment.viewmodel.PaymentViewModel;
import com.raltedor.platformapplication.features.search.viewmodel.SearchPageViewModel;
import com.raltedor.platformapplication.features.widget.productdetail.ui.ImageViewerActivity;
import com.raltedor.platformapplication.features.widget.productdetail.ui.ImageViewerActivity_MembersInjector;
import com.raltedor.platformapplication.features.widget.webview.ui.WebViewActivity;
import com.raltedor.platformapplication.features.wishlist.subcomponent.WishListSubcomponent;
import com.raltedor.platformapplication.features.wishlist.subcomponent.provider.ProvideViewModelFactory;
import com.raltedor.platformapplication.features.wishlist.ui.WishListFragment;
import com.raltedor.platformapplication.features.wishlist.ui.WishListFragmentInjector;
import com.raltedor.platformapplication.features.wishlist.viewmodel.WishListPageViewModel;
import com.raltedor.platformapplication.features.wishlist.viewmodel.WishListPageViewModelFactory;
import com.raltedor.platformapplication.firebase.FirebaseServiceInjector;
import com.raltedor.platformapplication.firebase.FirebaseTokenManager;
import com.raltedor.platformapplication.firebase.MyFirebaseMessagingService;
import com.raltedor.platformapplication.footer.di.FooterLinkFragmentSubcomponent;
import com.raltedor.platformapplication.footer.di.ViewSubcomponentBuilder;
import com.raltedor.platformapplication.network.task.ApiHostProvider;
import com.raltedor.platformapplication.notification.di.component.NotificationSubcomponent;
import com.raltedor.platformapplication.notification.di.module.NotificationModuleFactory;
import com.raltedor.platformapplication.notification.ui.NotificationFragment;
import com.raltedor.platformapplication.notification.ui.NotificationFragmentMembersInjector;
import com.raltedor.platformapplication.notification.viewmodel.NotificationViewModel;
import com.raltedor.platformapplication.notification.viewmodel.NotificationViewModelFactory;
import com.raltedor.platformapplication.order.di.component.InvoiceSubcomponent;
import com.raltedor.platformapplication.order.di.component.OrderDetailsSubcomponent;
import com.raltedor.platformapplication.order.di.component.OrderReviewSubcomponent;
import com.raltedor.platformapplication.order.di.component.OrderTrackingSubcomponent;
import com.raltedor.platformapplication.order.di.module.InvoiceModuleFactory;
import com.raltedor.platformapplication.order.di.module.OrderDetailsModuleFactory;
import com.raltedor.platformapplication.order.di.module.OrderTrackingModuleFactory;
import com.raltedor.platformapplication.order.ui.InvoiceFragment;
import com.raltedor.platformapplication.order.ui.InvoiceFragmentMembersInjector;
import com.raltedor.platformapplication.order.ui.OrderDetailsFragment;
import com.raltedor.platformapplication.order.ui.OrderDetailsFragmentMembersInjector;
import com.raltedor.platformapplication.order.ui.OrderListingFragment;
import com.raltedor.platformapplication.order.ui.OrderListingFragment_MembersInjector;
import com.raltedor.platformapplication.order.ui.RescheduleDialog;
import com.raltedor.platformapplication.order.ui.RescheduleDialog_MembersInjector;
import com.raltedor.platformapplication.pages.viewmodel.ReviewTypeKey;
import com.raltedor.platformapplication.pages.viewmodel.SplashViewModel;
import com.raltedor.platformapplication.payment.fragments.PaymentDetailsFragment;
import com.raltedor.platformapplication.payment.fragments.PaymentDetailsFragment_MembersInjector;
import com.raltedor.platformapplication.payment.fragments.PaymentFragment;
import com.raltedor.platformapplication.payment.fragments.PaymentFragment_MembersInjector;
import com.raltedor.platformapplication.repository.db.room.AppDatabase;
import com.raltedor.platformapplication.repository.db.room.dao.AddressDao;
import com.raltedor.platformapplication.repository.db.room.dao.CartDao;
import com.raltedor.platformapplication.repository.db.room.dao.CartRepository;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.NotificationDao;
import com.raltedor.platformapplication.repository.db.room.dao.OrderDao;
import com.raltedor.platformapplication.repository.db.room.dao.OrderRepository;
import com.raltedor.platformapplication.repository.db.room.dao.ProductDao;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;
import com.raltedor.platformapplication.repository.webservice.service.ApiService;
import com.raltedor.platformapplication.repository.webservice.service.ZSRequest;
import com.raltedor.platformapplication.screens.cardselection.di.module.CardSelectionModuleProvideViewModelFactory;
import com.raltedor.platformapplication.screens.footer.di.module.CategoryViewModelModuleProvideViewModelFactory;
import com.raltedor.platformapplication.screens.footer.di.module.FooterLinkViewModelModuleProvideViewModelFactory;
import com.raltedor.platformapplication.screens.search.di.SearchPageComponent;
import com.raltedor.platformapplication.screens.search.di.modules.SearchPageModule_ProvideViewModelProviderFactory;
import com.raltedor.platformapplication.screens.search.fragments.SearchPageFragment;
import com.raltedor.platformapplication.screens.search.fragments.SearchPageFragment_MembersInjector;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.platformapplication.viewmodel.ViewModelFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * The component, written by hand in the shape Dagger gives one: a provider per binding (each
 * singleton made once, on first use), the view model map behind the one ViewModelFactory, and one
 * injector factory per injected class in the DispatchingAndroidInjector that the application,
 * activities and fragments hand on. Each inject method goes through the class's own injector and,
 * where it has one, its module's ViewModelProvider factory.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Compared with the installer package name that PackageManager reports for this app.
     */
    private static final String PLAY_STORE = "com.android.vending";

    /**
     * InstanceFactory returns the Application given to the Builder on every get, never null, since
     * the Builder rejects null.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<Config> configProvider;
    private final Provider<ApiHostProvider> apiHostProvider;
    private final Provider<ZSRequest.Factory> requestFactoryProvider;
    private final Provider<RemoteApi> remoteApiProvider;
    private final Provider<AppDatabase> appDatabaseProvider;
    /**
     * Not a singleton: each get asks the singleton AppDatabase for the DAO again, and the same
     * holds for notificationDaoProvider.
     */
    private final Provider<CartDao> cartDaoProvider;
    private final Provider<NotificationDao> notificationDaoProvider;
    private final Provider<StoreAddressRepository> storeAddressRepositoryProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<CustomerRepository> customerRepositoryProvider;
    private final Provider<AddressDao> addressDaoProvider;
    private final Provider<OrderDao> orderDaoProvider;
    private final Provider<ProductDao> productDaoProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<CartRepository> cartRepositoryProvider;
    private final Provider<DialogHelper> dialogHelperProvider;
    private final Provider<AppStateHolder> appStateHolderProvider;
    private final Provider<ViewBindings> viewBindingsProvider;
    private final Provider<ConfigHolder> configHolderProvider;
    private final Provider<AppUpdateManager> appUpdateManagerProvider;
    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    private final Provider<AppWorkerFactory> appWorkerFactoryProvider;
    /**
     * Built lazily, so viewModels() runs only on the first request, by which time every provider
     * field it reads has been assigned.
     */
    private final Provider<ViewModelFactory> viewModelFactoryProvider;
    /**
     * Keyed by the concrete class being injected; each value is a Provider that returns the same
     * AndroidInjector.Factory on every get.
     */
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = new HashMap<>();
    /**
     * Built from injectorFactories and an empty string-keyed map, so lookups go by class alone.
     */
    private final DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Nothing here creates a dependency; each provider only records how to build one. A final
     * field read inside a lambda must already be assigned, so each provider is set after those it
     * reads, for example configProvider after localStorageProvider and apiServiceProvider after
     * the six singletons it pulls.
     */
    private AppComponentImpl(Application application) {
        applicationProvider = InstanceFactory.create(application);
        // DoubleCheck builds LocalStorage on the first get and returns that one object for the
        // life of this component, even when threads race for it.
        localStorageProvider = singleton(() -> new LocalStorage(application));
        configProvider = singleton(() -> {
            Config config = new Config(localStorageProvider.get());
            // setWishlistEnabled runs once, when the singleton Config is first built.
            config.setWishlistEnabled(AppConfig.isWishlistEnabled());
            return config;
        });
        apiHostProvider = singleton(() -> new ApiHostProvider(configProvider.get()));
        requestFactoryProvider = singleton(() -> new ZSRequest.Factory(localStorageProvider.get()));
        remoteApiProvider = singleton(() -> RemoteApi.create(apiHostProvider.get()));
        // One AppDatabase reference per component, fetched on first use; every DAO provider and
        // repository below reaches the database through it.
        appDatabaseProvider = singleton(() -> AppDatabase.getAppDatabase(application));
        cartDaoProvider = () -> appDatabaseProvider.get().getCartItemDao();
        notificationDaoProvider = () -> appDatabaseProvider.get().getNotificationDao();
        // The repository is a singleton, unlike cartDaoProvider, so it keeps the one
        // StoreAddressDao it got when created.
        storeAddressRepositoryProvider = singleton(() -> new StoreAddressRepository(appDatabaseProvider.get().getStoreAddressDao()));
        // Building ApiService first builds every singleton it reads; the FirebaseTokenManager and
        // LayoutParser made here are created once, with it, and handed to no other object.
        apiServiceProvider = singleton(() -> new ApiService(application, requestFactoryProvider.get(),
                localStorageProvider.get(), storeAddressRepositoryProvider.get(), apiHostProvider.get(),
                new FirebaseTokenManager(localStorageProvider.get()), new LayoutParser(configProvider.get()),
                remoteApiProvider.get()));
        // Most singletons from here on read apiServiceProvider, so whichever of them is requested
        // first also builds ApiService.
        customerRepositoryProvider = singleton(() -> new CustomerRepository(application, apiServiceProvider.get(), localStorageProvider.get()));
        // AddressDao keeps the CartDao fetched at its creation, as does CartRepository below.
        addressDaoProvider = singleton(() -> new AddressDao(apiServiceProvider.get(),
                appDatabaseProvider.get().getPickupLocationDao(), cartDaoProvider.get(), localStorageProvider.get()));
        orderDaoProvider = singleton(() -> new OrderDao(apiServiceProvider.get(), appDatabaseProvider.get().getWishListItemDao()));
        productDaoProvider = singleton(() -> new ProductDao(apiServiceProvider.get(), configProvider.get()));
        orderRepositoryProvider = singleton(() -> new OrderRepository(apiServiceProvider.get()));
        cartRepositoryProvider = singleton(() -> new CartRepository(cartDaoProvider.get(), apiServiceProvider.get()));
        dialogHelperProvider = singleton(() -> new DialogHelper(configProvider.get()));
        appStateHolderProvider = singleton(() -> new AppStateHolder(configProvider.get()));
        // ViewBindings pulls four singletons, and ConfigHolder builds on it, so the first request
        // for ConfigHolder creates all five.
        viewBindingsProvider = singleton(() -> new ViewBindings(localStorageProvider.get(), configProvider.get(),
                dialogHelperProvider.get(), appStateHolderProvider.get()));
        configHolderProvider = singleton(() -> new ConfigHolder(viewBindingsProvider.get()));
        // appUpdateManager runs on the first get only, so the Play-or-fake choice is made once for
        // the component's life.
        appUpdateManagerProvider = singleton(() -> appUpdateManager(application));
        firebaseAnalyticsProvider = singleton(() -> FirebaseAnalytics.getInstance(application));
        // The worker factory keeps one NotificationDao, fetched when the factory is built.
        appWorkerFactoryProvider = singleton(() -> new AppWorkerFactory(notificationDaoProvider.get()));
        // viewModels() runs inside this singleton, so the map is built once and shared by every
        // ViewModelProvider made here.
        viewModelFactoryProvider = singleton(() -> new ViewModelFactory(viewModels()));
        // Runs before the next line so the map is complete when the DispatchingAndroidInjector
        // receives it; entries added afterwards are not guaranteed to be seen.
        bindInjectors();
        androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
    }

    /**
     * Callers set the Application on the returned Builder and then call build.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * DoubleCheck wraps the provider so its body runs at most once per component, with a lock
     * against two threads building it together.
     */
    private static <T> Provider<T> singleton(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    /**
     * Play answers update checks only for an app the Play Store installed; elsewhere (a side-loaded
     * build, a device or test without the store) Play's own fake store stands in and reports no
     * update.
     */
    @SuppressWarnings("deprecation")
    private static AppUpdateManager appUpdateManager(Application application) {
        // getInstallerPackageName is deprecated, hence the suppression, and can return null when
        // no installer is recorded; null or any other name fails the equals and gets
        // FakeAppUpdateManager.
        String installer = application.getPackageManager().getInstallerPackageName(application.getPackageName());
        return PLAY_STORE.equals(installer) ? AppUpdateManagerFactory.create(application)
                : new FakeAppUpdateManager(application);
    }

    /**
     * Keys are the classes a ViewModelProvider is asked for, and values are the Providers the
     * shared ViewModelFactory holds. The lambdas call get() only when run, so building this map
     * creates none of their dependencies.
     */
    private Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> viewModels() {
        Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> map = new HashMap<>();
        // Each class appears once; a second put for the same class would replace the first.
        map.put(AccountViewModel.class, new AccountViewModelFactory(applicationProvider, customerRepositoryProvider, addressDaoProvider, storeAddressRepositoryProvider));
        map.put(AddressViewModel.class, new AddressViewModelFactory(customerRepositoryProvider, applicationProvider));
        // CustomerViewModel, the model bound by the sign-up form, and CustomerViewModel2 are
        // separate keys with separate factories.
        map.put(CustomerViewModel.class, new CustomerViewModelFactory(customerRepositoryProvider));
        map.put(CustomerViewModel2.class, new CustomerViewModel_Factory(customerRepositoryProvider, productDaoProvider, orderDaoProvider));
        map.put(MobileNumberViewModel.class, new MobileNumberViewModelFactory(customerRepositoryProvider, applicationProvider));
        map.put(PasswordViewModel.class, new PasswordViewModelFactory(customerRepositoryProvider));
        map.put(RegisterViewModel.class, new RegisterViewModelFactory(customerRepositoryProvider));
        map.put(UserViewModel.class, new UserViewModelFactory(customerRepositoryProvider));
        map.put(AddressEditViewModel.class, new AddressEditViewModelFactory(applicationProvider, customerRepositoryProvider, addressDaoProvider, storeAddressRepositoryProvider));
        map.put(CustomerAddressViewModel.class, new CustomerAddressViewModelFactory(customerRepositoryProvider, storeAddressRepositoryProvider, addressDaoProvider));
        map.put(LocationSummaryViewModel.class, new LocationSummaryViewModelFactory(applicationProvider, customerRepositoryProvider));
        map.put(PickupLocationViewModel.class, new PickupLocationViewModelFactory(addressDaoProvider, storeAddressRepositoryProvider));
        map.put(PlaceAddressViewModel.class, new PlaceAddressViewModelFactory(applicationProvider, customerRepositoryProvider));
        map.put(StoreAddressViewModel.class, new StoreAddressViewModelFactory(applicationProvider, storeAddressRepositoryProvider, addressDaoProvider, customerRepositoryProvider));
        // The Provider for CardSelectionViewModel is a ReviewModule built on the customer
        // repository.
        map.put(CardSelectionViewModel.class, new ReviewModule(customerRepositoryProvider));
        map.put(CategoryViewModel.class, new CategoryViewModel_Factory(productDaoProvider));
        map.put(BrandListingViewModel.class, new BrandListingViewModelFactory(productDaoProvider));
        map.put(CheckoutViewModel.class, new CheckoutViewModelFactory(applicationProvider, productDaoProvider, cartRepositoryProvider, orderRepositoryProvider, storeAddressRepositoryProvider, customerRepositoryProvider, configProvider));
        map.put(CheckoutSmeViewModel.class, new CheckoutSmeViewModelFactory(cartRepositoryProvider, orderRepositoryProvider, storeAddressRepositoryProvider, customerRepositoryProvider));
        map.put(BaseOrderViewModel.class, new BaseOrderViewModelFactory(applicationProvider, orderRepositoryProvider));
        map.put(OrderDetailViewModel.class, new OrderDetailViewModelFactory(applicationProvider, viewBindingsProvider));
        map.put(OrderListingViewModel.class, new OrderListingViewModelFactory(applicationProvider, orderRepositoryProvider, cartRepositoryProvider));
        map.put(WishListPageViewModel.class, new WishListPageViewModelFactory(orderDaoProvider, customerRepositoryProvider, storeAddressRepositoryProvider, cartRepositoryProvider, configProvider));
        map.put(NotificationViewModel.class, new NotificationViewModelFactory(notificationDaoProvider));
        // View models without a factory class of their own
        map.put(NavDrawerViewModel.class, () -> new NavDrawerViewModel(apiServiceProvider.get(), customerRepositoryProvider.get(),
                appDatabaseProvider.get().getCategoryDao(), appDatabaseProvider.get().getFooterLinkDao(), localStorageProvider.get()));
        map.put(CartPageViewModel.class, () -> new CartPageViewModel(apiServiceProvider.get(), cartDaoProvider.get(), orderDaoProvider.get(),
                customerRepositoryProvider.get(), storeAddressRepositoryProvider.get(), localStorageProvider.get()));
        map.put(DynamicPageViewModel.class, () -> new DynamicPageViewModel(applicationProvider.get(), apiServiceProvider.get(), cartDaoProvider.get(),
                orderDaoProvider.get(), storeAddressRepositoryProvider.get(), customerRepositoryProvider.get()));
        map.put(ProductListingPageViewModel.class, () -> new ProductListingPageViewModel(applicationProvider.get(), apiServiceProvider.get(), cartDaoProvider.get(),
                orderDaoProvider.get(), storeAddressRepositoryProvider.get(), customerRepositoryProvider.get()));
        map.put(SearchPageViewModel.class, () -> new SearchPageViewModel(applicationProvider.get(), apiServiceProvider.get(), cartDaoProvider.get(),
                orderDaoProvider.get(), storeAddressRepositoryProvider.get(), customerRepositoryProvider.get()));
        map.put(SinglePageViewModel.class, () -> new SinglePageViewModel(configProvider.get(), customerRepositoryProvider.get(),
                cartDaoProvider.get(), notificationDaoProvider.get()));
        map.put(SplashViewModel.class, () -> new SplashViewModel(apiServiceProvider.get(), productDaoProvider.get(), localStorageProvider.get()));
        map.put(PaymentDetailsViewModel.class, () -> new PaymentDetailsViewModel(apiServiceProvider.get()));
        // Method references to no-argument constructors; these two entries take no dependencies.
        map.put(PaymentViewModel.class, PaymentViewModel::new);
        map.put(ReviewTypeKey.class, ReviewTypeKey::new);
        return map;
    }

    /**
     * The stored Provider returns the same factory object on every get; a second bind for the same
     * class would replace the first.
     */
    private <T> void bind(Class<T> type, AndroidInjector.Factory<T> factory) {
        injectorFactories.put(type, () -> factory);
    }

    /**
     * Each factory ignores the instance it gets and returns a method reference; the real instance
     * arrives when that injector's inject is called and goes to the matching inject method. Where
     * a subcomponent Builder and type are named, the casts make the lambdas implement those types,
     * which compiles only because each is a single-method interface fitting
     * AndroidInjector.Factory and AndroidInjector.
     */
    private void bindInjectors() {
        // A class with no entry here has no factory, and dispatching injection for it throws.
        bind(SplashPage.class, instance -> this::injectSplashPage);
        bind(SinglePageActivity.class, instance -> this::injectSinglePageActivity);
        bind(MyFirebaseMessagingService.class, instance -> this::injectMyFirebaseMessagingService);
        bind(AccountFragment.class, instance -> this::injectAccountFragment);
        bind(ChangePasswordFragment.class, instance -> this::injectChangePasswordFragment);
        bind(ForgotPasswordFragment.class, instance -> this::injectForgotPasswordFragment);
        bind(ForgotPasswordFragment2.class, instance -> this::injectForgotPasswordFragment2);
        bind(MyAccountFragment.class, instance -> this::injectMyAccountFragment);
        bind(SignInFragment.class, instance -> this::injectSignInFragment);
        bind(SignUpFragment.class, instance -> this::injectSignUpFragment);
        bind(SignUpFragment2.class, instance -> this::injectSignUpFragment2);
        bind(AddAddressFragment.class, (AddAddressComponent.Builder) instance -> (AddAddressComponent) this::injectAddAddressFragment);
        bind(ChangeAddressFragment.class, (SelectLocalityComponent.Builder) instance -> (SelectLocalityComponent) this::injectChangeAddressFragment);
        bind(ChangeDeliveryAddressFragment.class, (AddressPageComponent.Builder) instance -> (AddressPageComponent) this::injectChangeDeliveryAddressFragment);
        bind(ChangePickupLocationFragment.class, (ProfileComponent.Builder) instance -> (ProfileComponent) this::injectChangePickupLocationFragment);
        // This CartComponent is the one in features.address.di, a different type from the imported
        // di.cart.component CartComponent used for CartFragment.
        bind(EditAddressFragment.class, (com.raltedor.platformapplication.features.address.di.CartComponent.Builder) instance
                -> (com.raltedor.platformapplication.features.address.di.CartComponent) this::injectEditAddressFragment);
        bind(SelectLocalityFragment.class, (OrderComponent.Builder) instance -> (OrderComponent) this::injectSelectLocalityFragment);
        bind(CardSelectionBottomSheet.class, instance -> this::injectCardSelectionBottomSheet);
        bind(CategoryFragment.class, (ViewSubcomponentBuilder.Builder) instance -> (ViewSubcomponentBuilder) this::injectCategoryFragment);
        bind(FooterLinkFragment.class, (FooterLinkFragmentSubcomponent.Builder) instance -> (FooterLinkFragmentSubcomponent) this::injectFooterLinkFragment);
        bind(CategoryListFragment.class, (CategoryInjector.Builder) instance -> (CategoryInjector) this::injectCategoryListFragment);
        bind(CheckoutFragment.class, (CheckoutInjector.Builder) instance -> (CheckoutInjector) this::injectCheckoutFragment);
        bind(CheckoutFragment2.class, (CouponInjector.Builder) instance -> (CouponInjector) this::injectCheckoutFragment2);
        bind(BrandListingFragment.class, (BrandListingComponent.Builder) instance -> (BrandListingComponent) this::injectBrandListingFragment);
        bind(CartFragment.class, (CartComponent.Builder) instance -> (CartComponent) this::injectCartFragment);
        bind(DynamicPageFragment.class, instance -> this::injectDynamicPageFragment);
        bind(ProductListingFragment.class, instance -> this::injectProductListingFragment);
        bind(ThankYouFragment.class, instance -> this::injectThankYouFragment);
        bind(ContactUsModule.class, instance -> this::injectContactUsModule);
        bind(LocateUsFragment.class, instance -> this::injectLocateUsFragment);
        bind(ImageViewerActivity.class, instance -> this::injectImageViewerActivity);
        bind(WebViewActivity.class, instance -> this::injectWebViewActivity);
        bind(WishListFragment.class, (WishListSubcomponent.Builder) instance -> (WishListSubcomponent) this::injectWishListFragment);
        bind(NotificationFragment.class, (NotificationSubcomponent.Builder) instance -> (NotificationSubcomponent) this::injectNotificationFragment);
        bind(InvoiceFragment.class, (InvoiceSubcomponent.Builder) instance -> (InvoiceSubcomponent) this::injectInvoiceFragment);
        bind(OrderDetailsFragment.class, (OrderDetailsSubcomponent.Builder) instance -> (OrderDetailsSubcomponent) this::injectOrderDetailsFragment);
        bind(OrderListingFragment.class, (OrderTrackingSubcomponent.Builder) instance -> (OrderTrackingSubcomponent) this::injectOrderListingFragment);
        bind(RescheduleDialog.class, (OrderReviewSubcomponent.Builder) instance -> (OrderReviewSubcomponent) this::injectRescheduleDialog);
        bind(PaymentDetailsFragment.class, instance -> this::injectPaymentDetailsFragment);
        bind(PaymentFragment.class, instance -> this::injectPaymentFragment);
        bind(SearchPageFragment.class, (SearchPageComponent.Builder) instance -> (SearchPageComponent) this::injectSearchPageFragment);
    }

    /**
     * Fetching the worker factory, ConfigHolder and CustomerRepository here builds their singleton
     * chains at this moment: ConfigHolder brings ViewBindings, LocalStorage, Config, DialogHelper
     * and AppStateHolder; CustomerRepository brings ApiService and the six singletons behind it;
     * the worker factory brings AppDatabase.
     */
    @Override
    public void inject(PlatformApplication instance) {
        // Set first; every activity, fragment and service injected later reaches its inject method
        // through this injector, which dagger-android finds on the application.
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjector);
        PlatformApplicationInjector.injectWorkerFactory(instance, appWorkerFactoryProvider.get());
        PlatformApplicationInjector.injectBindingComponent(instance, configHolderProvider.get());
        PlatformApplicationInjector.injectCustomerRepository(instance, customerRepositoryProvider.get());
    }

    /**
     * A new ViewModelProvider per call, all sharing the one factory; view models are cached in the
     * owner's ViewModelStore, so an activity and one of its fragments get separate instances of
     * the same class.
     */
    private ViewModelProvider viewModelProvider(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner, viewModelFactoryProvider.get());
    }

    /**
     * Getting appUpdateManagerProvider here runs appUpdateManager() unless SinglePageActivity
     * asked first; both activities then share the one manager, and DialogHelper goes in through
     * setNavigator.
     */
    private void injectSplashPage(SplashPage instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
        SplashPageMembersInjector.setAppUpdateManager(instance, appUpdateManagerProvider.get());
        SplashPageMembersInjector.setNavigator(instance, dialogHelperProvider.get());
        SplashPageMembersInjector.setConfig(instance, configProvider.get());
        SplashPageMembersInjector.setViewModelProvider(instance, viewModelProvider(instance));
    }

    /**
     * The only place FirebaseAnalytics is requested, so FirebaseAnalytics.getInstance runs when
     * this activity is first injected.
     */
    private void injectSinglePageActivity(SinglePageActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
        SinglePageActivity_MembersInjector.injectViewModelProvider(instance, viewModelProvider(instance));
        SinglePageActivity_MembersInjector.injectAppUpdateManager(instance, appUpdateManagerProvider.get());
        SinglePageActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
        SinglePageActivity_MembersInjector.injectViewBindings(instance, viewBindingsProvider.get());
        SinglePageActivity_MembersInjector.injectAppStateHolder(instance, appStateHolderProvider.get());
        SinglePageActivity_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    }

    /**
     * A service gets no AndroidInjector member; LocalStorage goes in as its preference store, and
     * notificationDaoProvider fetches a DAO for this injection.
     */
    private void injectMyFirebaseMessagingService(MyFirebaseMessagingService instance) {
        FirebaseServiceInjector.injectPreferenceStore(instance, localStorageProvider.get());
        FirebaseServiceInjector.injectNotificationDao(instance, notificationDaoProvider.get());
        FirebaseServiceInjector.injectApiService(instance, apiServiceProvider.get());
    }

    /**
     * Each fragment method starts with the dispatching injector so fragments nested in it can be
     * injected the same way. Here injectViewModelFactory receives a ViewModelProvider over this
     * fragment's own store, and injectTextHelper receives ViewBindings.
     */
    private void injectAccountFragment(AccountFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        AccountFragmentMembersInjector.injectViewModelFactory(instance, viewModelProvider(instance));
        AccountFragmentMembersInjector.injectTextHelper(instance, viewBindingsProvider.get());
        AccountFragmentMembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    }

    /**
     * Its ViewModelProvider is bound to this fragment's store, so view models are not shared with
     * the hosting activity.
     */
    private void injectChangePasswordFragment(ChangePasswordFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        ChangePasswordFragmentInjector.injectDialogHelper(instance, dialogHelperProvider.get());
        ChangePasswordFragmentInjector.injectViewModelProvider(instance, viewModelProvider(instance));
    }

    private void injectForgotPasswordFragment(ForgotPasswordFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        ForgotPasswordFragmentInjector.injectDialogHelper(instance, dialogHelperProvider.get());
        ForgotPasswordFragmentInjector.injectViewModelProvider(instance, viewModelProvider(instance));
    }

    /**
     * Uses ForgotPasswordFragmentMembersInjector, a different class from the
     * ForgotPasswordFragmentInjector used for ForgotPasswordFragment above.
     */
    private void injectForgotPasswordFragment2(ForgotPasswordFragment2 instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        ForgotPasswordFragmentMembersInjector.injectViewModelFactory(instance, viewModelProvider(instance));
        ForgotPasswordFragmentMembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    }

    /**
     * Needs only the dispatching injector and a ViewModelProvider over its own store.
     */
    private void injectMyAccountFragment(MyAccountFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        MyAccountFragmentInjector.injectViewModelProvider(instance, viewModelProvider(instance));
    }

    /**
     * Unlike SignUpFragment below, SignInFragment's config member receives the Config singleton.
     */
    private void injectSignInFragment(SignInFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        SignInFragmentInjector.injectDialogHelper(instance, dialogHelperProvider.get());
        SignInFragmentInjector.injectConfig(instance, configProvider.get());
        SignInFragmentInjector.injectViewModelProvider(instance, viewModelProvider(instance));
    }

    /**
     * The member set by injectConfig receives the AppStateHolder singleton.
     */
    private void injectSignUpFragment(SignUpFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        SignUpFragmentInjector.injectDialogHelper(instance, dialogHelperProvider.get());
        SignUpFragmentInjector.injectViewModelProvider(instance, viewModelProvider(instance));
        SignUpFragmentInjector.injectConfig(instance, appStateHolderProvider.get());
    }

    /**
     * Uses SignUpFragmentMembersInjector, and its color provider member also receives
     * AppStateHolder.
     */
    private void injectSignUpFragment2(SignUpFragment2 instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        SignUpFragmentMembersInjector.injectViewModelFactory(instance, viewModelProvider(instance));
        SignUpFragmentMembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
        SignUpFragmentMembersInjector.injectColorProvider(instance, appStateHolderProvider.get());
    }

    /**
     * From here on the address fragments skip viewModelProvider(); each module's static
     * provideViewModel takes the fragment and the shared ViewModelFactory and returns the value
     * the fragment keeps.
     */
    private void injectAddAddressFragment(AddAddressFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        AddAddressFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
        AddAddressFragment_MembersInjector.injectViewModelFactory(instance,
                AddAddressModule_ProvideViewModelFactory.provideViewModel(instance, viewModelFactoryProvider.get()));
    }

    /**
     * The dialog manager member receives DialogHelper, as in the next two address fragments.
     */
    private void injectChangeAddressFragment(ChangeAddressFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        ChangeAddressFragment_MembersInjector.injectViewModelProvider(instance,
                SelectLocalityModule_ProvideViewModelFactory.provideViewModel(instance, viewModelFactoryProvider.get()));
        ChangeAddressFragment_MembersInjector.injectDialogManager(instance, dialogHelperProvider.get());
    }

    private void injectChangeDeliveryAddressFragment(ChangeDeliveryAddressFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        ChangeDeliveryAddressFragment_MembersInjector.injectViewModelProvider(instance,
                AddressPageModule_ProvideViewModelFactory.provideViewModel(instance, viewModelFactoryProvider.get()));
        ChangeDeliveryAddressFragment_MembersInjector.injectDialogManager(instance, dialogHelperProvider.get());
    }

    /**
     * Only the dispatching injector and the module's view model value; no dialog helper is
     * injected.
     */
    private void injectChangePickupLocationFragment(ChangePickupLocationFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        ChangePickupLocationFragment_MembersInjector.injectViewModelProvider(instance,
                ProfileModule_ProvideViewModelFactory.provideViewModel(instance, viewModelFactoryProvider.get()));
    }

    private void injectEditAddressFragment(EditAddressFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        EditAddressFragment_MembersInjector.injectViewModelProvider(instance,
                CartModule_ProvideViewModelFactory.provideViewModel(instance, viewModelFactoryProvider.get()));
        EditAddressFragment_MembersInjector.injectDialogManager(instance, dialogHelperProvider.get());
    }

    /**
     * Three members besides the injector; the location helper member receives AppStateHolder.
     */
    private void injectSelectLocalityFragment(SelectLocalityFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        SelectLocalityFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
        SelectLocalityFragment_MembersInjector.injectViewModelFactory(instance,
                OrderModule_ProvideViewModelFactory.provideViewModel(instance, viewModelFactoryProvider.get()));
        SelectLocalityFragment_MembersInjector.injectLocationHelper(instance, appStateHolderProvider.get());
    }

    /** Not a DaggerFragment: it asks for injection itself, through its parent fragment's injector. */
    private void injectCardSelectionBottomSheet(CardSelectionBottomSheet instance) {
        // No dispatching injector is set, so the sheet has no AndroidInjector member filled from
        // here.
        CardSelectionBottomSheetMembersInjector.injectViewModelProvider(instance,
                CardSelectionModuleProvideViewModelFactory.provideViewModel(instance, viewModelFactoryProvider.get()));
    }

    /**
     * Four members: DialogHelper, Config, the module's view model value and AppStateHolder as the
     * image config.
     */
    private void injectCategoryFragment(CategoryFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        CategoryFragmentInjector.injectDialogHelper(instance, dialogHelperProvider.get());
        CategoryFragmentInjector.injectConfig(instance, configProvider.get());
        CategoryFragmentInjector.injectViewModelProvider(instance,
                CategoryViewModelModuleProvideViewModelFactory.provideViewModel(instance, viewModelFactoryProvider.get()));
        CategoryFragmentInjector.injectImageConfig(instance, appStateHolderProvider.get());
    }

    private void injectFooterLinkFragment(FooterLinkFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        FooterLinkFragmentMembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
        FooterLinkFragmentMembersInjector.injectViewModelProvider(instance,
                FooterLinkViewModelModuleProvideViewModelFactory.provideViewModel(instance, viewModelFactoryProvider.get()));
    }

    /**
     * The app view member receives DialogHelper and the binding adapters member receives
     * ViewBindings.
     */
    private void injectCategoryListFragment(CategoryListFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        CategoryListFragment_MembersInjector.injectAppView(instance, dialogHelperProvider.get());
        CategoryListFragment_MembersInjector.injectBindingAdapters(instance, viewBindingsProvider.get());
        CategoryListFragment_MembersInjector.injectViewModelFactory(instance,
                CategoryViewModelProvider.provideCategoryViewModel(instance, viewModelFactoryProvider.get()));
    }

    /**
     * CheckoutFragment uses CheckoutFragment_MembersInjector, while CheckoutFragment2 below uses
     * CheckoutFragmentInjector.
     */
    private void injectCheckoutFragment(CheckoutFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        CheckoutFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
        CheckoutFragment_MembersInjector.injectConfig(instance, configProvider.get());
        CheckoutFragment_MembersInjector.injectViewModelFactory(instance,
                CheckoutViewModelProvider.provideCheckoutViewModel(instance, viewModelFactoryProvider.get()));
    }

    /**
     * The image loader member receives ViewBindings, and the view model value comes from
     * CouponViewModelProvider.
     */
    private void injectCheckoutFragment2(CheckoutFragment2 instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        CheckoutFragmentInjector.injectDialogHelper(instance, dialogHelperProvider.get());
        CheckoutFragmentInjector.injectImageLoader(instance, viewBindingsProvider.get());
        CheckoutFragmentInjector.injectConfig(instance, configProvider.get());
        CheckoutFragmentInjector.injectViewModelProvider(instance,
                CouponViewModelProvider.provideCouponViewModel(instance, viewModelFactoryProvider.get()));
    }

    private void injectBrandListingFragment(BrandListingFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        BrandListingFragmentMembersInjector.injectViewModelProvider(instance,
                BrandListingModuleProvideFactory.provideViewModel(instance, viewModelFactoryProvider.get()));
        BrandListingFragmentMembersInjector.injectMessageHelper(instance, dialogHelperProvider.get());
    }

    /**
     * The message helper member receives DialogHelper, as in BrandListingFragment above.
     */
    private void injectCartFragment(CartFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        CartFragmentMembersInjector.injectViewModelProvider(instance,
                CartModuleProvideFactory.provideViewModel(instance, viewModelFactoryProvider.get()));
        CartFragmentMembersInjector.injectConfig(instance, configProvider.get());
        CartFragmentMembersInjector.injectMessageHelper(instance, dialogHelperProvider.get());
    }

    /**
     * Dynamic and product listing pages use viewModelProvider() directly rather than a module
     * method.
     */
    private void injectDynamicPageFragment(DynamicPageFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        DynamicPageFragmentMembersInjector.injectDialogs(instance, dialogHelperProvider.get());
        DynamicPageFragmentMembersInjector.injectConfig(instance, configProvider.get());
        DynamicPageFragmentMembersInjector.injectViewModelFactory(instance, viewModelProvider(instance));
    }

    private void injectProductListingFragment(ProductListingFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        ProductListingFragmentMembersInjector.injectDialogs(instance, dialogHelperProvider.get());
        ProductListingFragmentMembersInjector.injectConfig(instance, configProvider.get());
        ProductListingFragmentMembersInjector.injectViewModelFactory(instance, viewModelProvider(instance));
    }

    private void injectThankYouFragment(ThankYouFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        ThankYouFragmentMembersInjector.setNavigator(instance, dialogHelperProvider.get());
        ThankYouFragmentMembersInjector.setViewModelProvider(instance, viewModelProvider(instance));
    }

    /**
     * Besides the injector, receives Config and the AddressDao singleton, whose first request also
     * builds ApiService.
     */
    private void injectContactUsModule(ContactUsModule instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        ContactUsModule_MembersInjector.injectConfig(instance, configProvider.get());
        ContactUsModule_MembersInjector.injectAddressDao(instance, addressDaoProvider.get());
    }

    /**
     * Needs only the injector and the AddressDao singleton.
     */
    private void injectLocateUsFragment(LocateUsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        LocateUsFragment_MembersInjector.injectAddressDao(instance, addressDaoProvider.get());
    }

    private void injectImageViewerActivity(ImageViewerActivity instance) {
        // Builds a members-injector object on each call from a provider of androidInjector and the
        // AppStateHolder provider, instead of using static setters like the other methods.
        ImageViewerActivity_MembersInjector.create(() -> androidInjector, appStateHolderProvider).injectMembers(instance);
    }

    private void injectWebViewActivity(WebViewActivity instance) {
        // Receives only the dispatching injector.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
    }

    private void injectWishListFragment(WishListFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        WishListFragmentInjector.injectViewModelProvider(instance,
                ProvideViewModelFactory.provideViewModel(instance, viewModelFactoryProvider.get()));
    }

    /**
     * The image loader member receives ViewBindings.
     */
    private void injectNotificationFragment(NotificationFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        NotificationFragmentMembersInjector.injectViewModelFactory(instance,
                NotificationModuleFactory.provideViewModel(instance, viewModelFactoryProvider.get()));
        NotificationFragmentMembersInjector.injectImageLoader(instance, viewBindingsProvider.get());
    }

    private void injectInvoiceFragment(InvoiceFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        InvoiceFragmentMembersInjector.injectViewModelFactory(instance,
                InvoiceModuleFactory.provideViewModel(instance, viewModelFactoryProvider.get()));
    }

    /**
     * Three members beside the injector: Config, the module's view model value and DialogHelper.
     */
    private void injectOrderDetailsFragment(OrderDetailsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        OrderDetailsFragmentMembersInjector.injectConfig(instance, configProvider.get());
        OrderDetailsFragmentMembersInjector.injectViewModelFactory(instance,
                OrderDetailsModuleFactory.provideViewModel(instance, viewModelFactoryProvider.get()));
        OrderDetailsFragmentMembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    }

    private void injectOrderListingFragment(OrderListingFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        OrderListingFragment_MembersInjector.setViewModelFactory(instance,
                OrderTrackingModuleFactory.provideViewModel(instance, viewModelFactoryProvider.get()));
        OrderListingFragment_MembersInjector.setDialogHelper(instance, dialogHelperProvider.get());
    }

    /**
     * A dialog fragment, so the DaggerDialogFragment setter installs the injector; ViewBindings
     * goes in as its label formatter.
     */
    private void injectRescheduleDialog(RescheduleDialog instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        RescheduleDialog_MembersInjector.setLabelFormatter(instance, viewBindingsProvider.get());
    }

    /**
     * Both payment fragments get DialogHelper and a ViewModelProvider over their own store.
     */
    private void injectPaymentDetailsFragment(PaymentDetailsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        PaymentDetailsFragment_MembersInjector.injectDialogs(instance, dialogHelperProvider.get());
        PaymentDetailsFragment_MembersInjector.injectViewModelProvider(instance, viewModelProvider(instance));
    }

    private void injectPaymentFragment(PaymentFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        PaymentFragment_MembersInjector.injectDialogs(instance, dialogHelperProvider.get());
        PaymentFragment_MembersInjector.injectViewModelProvider(instance, viewModelProvider(instance));
    }

    /**
     * Uses a module method named provideViewModelProvider, not provideViewModel as the other
     * module-based fragments do.
     */
    private void injectSearchPageFragment(SearchPageFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
        SearchPageFragment_MembersInjector.injectDialogs(instance, dialogHelperProvider.get());
        SearchPageFragment_MembersInjector.injectConfig(instance, configProvider.get());
        SearchPageFragment_MembersInjector.injectViewModelProvider(instance,
                SearchPageModule_ProvideViewModelProviderFactory.provideViewModelProvider(instance, viewModelFactoryProvider.get()));
    }

    /**
     * Each build makes a new AppComponentImpl with its own set of DoubleCheck singletons, so
     * singletons are shared only within one component.
     */
    private static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public AppComponent.Builder application(Application application) {
            // checkNotNull throws NullPointerException at once on a null Application.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException when application(...) was never called.
            Preconditions.checkBuilderRequirement(application, Application.class);
            return new AppComponentImpl(application);
        }
    }
}

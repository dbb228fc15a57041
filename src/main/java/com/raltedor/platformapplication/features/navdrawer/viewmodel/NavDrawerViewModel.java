/*
 * Backs the navigation drawer. Each network action first posts loading into its own
 * MutableLiveData, then success or error from the BaseObserver callbacks, while the blocking API
 * call and DAO writes run in the work passed to BaseObserver. fetchCategories flattens the nested
 * category tree, giving each node its parent's slug, and replaces the category table only when at
 * least one category came back; getCategory and getCategories then read that table by slug.
 * fetchFooterLinks flattens the link groups and replaces the footer-link table. setFooterLink
 * stores the chosen link and fetches its page, whose title getTitle prefers.
 */
package com.raltedor.platformapplication.features.navdrawer.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raltedor.platformapplication.data.local.preferences.LocalStorage;
import com.raltedor.platformapplication.features.navdrawer.data.LinkDescription;
import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.repository.db.room.dao.CategoryDao;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.FooterLinkDao;
import com.raltedor.platformapplication.repository.db.room.entity.Category;
import com.raltedor.platformapplication.repository.db.room.entity.Customer;
import com.raltedor.platformapplication.repository.db.room.entity.FooterLink;
import com.raltedor.platformapplication.repository.webservice.model.Response;
import com.raltedor.platformapplication.repository.webservice.service.ApiService;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer: the category tree (fetched from the navigation API and kept in the category table,
 * where the drawer walks it by slug), the footer links and the static page one opens, the social
 * handles, the signed-in customer and logging out.
 */
public class NavDrawerViewModel extends ViewModel {

    /**
     * Success carries whatever string CustomerRepository.logout returns.
     */
    public MutableLiveData<Response<String>> logoutResult = new MutableLiveData<>();
    /** Success carries true when categories were stored. */
    public MutableLiveData<Response<Boolean>> refreshResult = new MutableLiveData<>();
    public MutableLiveData<Response<List<FooterLink>>> footerLinksResult = new MutableLiveData<>();
    public MutableLiveData<Response<LinkDescription>> linkResponse = new MutableLiveData<>();
    /**
     * Taken from the repository once in the constructor.
     */
    public LiveData<Customer> customerResult;

    private final ApiService apiService;
    private final CustomerRepository customerRepository;
    private final CategoryDao categoryDao;
    private final FooterLinkDao footerLinkDao;
    private final LocalStorage localStorage;
    /**
     * Stored by setFooterLink and read by getTitle as the fallback title.
     */
    private FooterLink footerLink;
    /**
     * Filled when a link's page arrives; getTitle prefers its title.
     */
    private LinkDescription linkDescription;

    public NavDrawerViewModel(ApiService apiService, CustomerRepository customerRepository, CategoryDao categoryDao,
                              FooterLinkDao footerLinkDao, LocalStorage localStorage) {
        this.apiService = apiService;
        this.customerRepository = customerRepository;
        this.categoryDao = categoryDao;
        this.footerLinkDao = footerLinkDao;
        this.localStorage = localStorage;
        customerResult = customerRepository.getCustomerLiveData();
    }

    public boolean isLoggedIn() {
        // Asks the repository each time; nothing is cached here.
        return getCustomer() != null;
    }

    public Customer getCustomer() {
        return customerRepository.getCustomer();
    }

    /** The organisation's settings have been fetched once (they hold the contact details). */
    public boolean isConfigLoaded() {
        String organizationId = localStorage.getOrganizationId();
        // A stored but empty id counts as not loaded.
        return organizationId != null && !organizationId.isEmpty();
    }

    public Category getCategory(String slug) {
        return categoryDao.getBySlug(slug);
    }

    /** The categories under a parent; "" gives the top level. */
    public List<Category> getCategories(String parentSlug) {
        return categoryDao.getByParentSlug(parentSlug);
    }

    public void fetchCategories() {
        // Loading is posted before the work starts so the drawer can show progress.
        refreshResult.setValue(Response.loading());
        new BaseObserver<Boolean>(() -> {
            // blockingFirst waits for the first emission of the observable and throws if the
            // stream fails.
            Response<List<List<Category>>> response = apiService.fetchCategoryTree().blockingFirst();
            List<Category> all = new ArrayList<>();
            if (response.data != null) {
                for (List<Category> level : response.data) {
                    // Every list in the outer array is flattened with "" as parent, so its
                    // categories become top level unless the server already gave them a parent
                    // slug.
                    collect(level, "", all);
                }
            }
            // An empty reply leaves the stored categories untouched and reports success(false).
            if (all.isEmpty()) return false;
            // Clearing first means categories missing from the new tree do not remain in the
            // table.
            categoryDao.clear();
            for (Category category : all) {
                categoryDao.insert(category);
            }
            return true;
        }) {
            @Override
            public void onFailure(Throwable throwable) {
                refreshResult.setValue(Response.error(throwable));
            }

            @Override
            public void onResult(Boolean result) {
                refreshResult.setValue(Response.success(result));
            }
        }.execute();
    }

    /** The categories and all below them, each with its parent's slug ("" at the top). */
    private static void collect(List<Category> categories, String parentSlug, List<Category> into) {
        if (categories == null) return;
        for (Category category : categories) {
            // A parent slug sent by the server is kept; only a missing one is filled in.
            if (category.getParentSlug() == null) {
                category.setParentSlug(parentSlug);
            }
            into.add(category);
            // Depth first: a parent is added before its children, e.g. A with child B gives
            // [A(parent ""), B(parent A's slug)].
            collect(category.getSubCategories(), category.getSlug(), into);
        }
    }

    public void fetchFooterLinks() {
        footerLinksResult.setValue(Response.loading());
        new BaseObserver<List<FooterLink>>(() -> {
            Response<List<List<FooterLink>>> response = apiService.getFooterLinks().blockingFirst();
            List<FooterLink> links = new ArrayList<>();
            if (response.data != null) {
                for (List<FooterLink> group : response.data) {
                    // Groups are concatenated in the order the server sent them.
                    links.addAll(group);
                }
            }
            // Unlike fetchCategories, an empty reply still empties the table.
            footerLinkDao.deleteAll();
            footerLinkDao.insertAll(links);
            return links;
        }) {
            @Override
            public void onFailure(Throwable throwable) {
                footerLinksResult.setValue(Response.error(throwable));
            }

            @Override
            public void onResult(List<FooterLink> result) {
                footerLinksResult.setValue(Response.success(result));
            }
        }.execute();
    }

    public List<FooterLink> getFooterLinks() {
        return footerLinkDao.getAll();
    }

    /** Fetches the page a footer link opens; a null link fetches nothing. */
    public void setFooterLink(FooterLink footerLink) {
        // Stored before the null check, so passing null clears the name getTitle falls back to.
        this.footerLink = footerLink;
        if (footerLink == null) return;
        linkResponse.setValue(Response.loading());
        // Here the supplier returns the API observable itself, and it is started with
        // subscribeSource instead of execute.
        new BaseObserver<Response<LinkDescription>>(() -> apiService.getLinkDescription(footerLink.getUrl())) {
            @Override
            public void onFailure(Throwable throwable) {
                linkResponse.setValue(Response.error(throwable));
            }

            @Override
            public void onResult(Response<LinkDescription> result) {
                linkDescription = result.data;
                // The success payload is only the page, which may be null if the reply had no
                // data.
                linkResponse.setValue(Response.success(result.data));
            }
        }.subscribeSource();
    }

    /** The opened page's title, or the link's name until the page has come. */
    public String getTitle() {
        // E.g. a page titled "Terms" wins over the link's name; a page with a null title falls
        // back to the link's name.
        if (linkDescription != null && linkDescription.getTitle() != null) return linkDescription.getTitle();
        return footerLink == null ? "" : footerLink.getName();
    }

    public void logout() {
        logoutResult.setValue(Response.loading());
        new BaseObserver<String>(customerRepository::logout) {
            @Override
            public void onFailure(Throwable throwable) {
                logoutResult.setValue(Response.error(throwable));
            }

            @Override
            public void onResult(String result) {
                logoutResult.setValue(Response.success(result));
            }
        }.execute();
    }

    public boolean isFacebookEnabled() {
        // A handle counts as enabled only when it is non-null and non-empty; the same holds for
        // the two checks below.
        return notEmpty(getFacebookId());
    }

    public boolean isTwitterEnabled() {
        return notEmpty(getTwitterId());
    }

    public boolean isGooglePlusEnabled() {
        return notEmpty(getGooglePlusId());
    }

    public String getFacebookId() {
        return localStorage.getFacebookHandle();
    }

    public String getTwitterId() {
        return localStorage.getTwitterHandle();
    }

    public String getGooglePlusId() {
        return localStorage.getGooglePlusHandle();
    }

    private static boolean notEmpty(String value) {
        return value != null && !value.isEmpty();
    }
}

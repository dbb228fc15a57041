/*
 * Describes the shop server's HTTP endpoints as a Retrofit interface and builds the client for
 * them from the host an ApiHostProvider supplies. Each method returns an RxJava 2 Observable, so a
 * request is made only when something subscribes. All answers except the update check arrive
 * wrapped in Response.
 */
package com.raltedor.platformapplication.data.remote.api;

import com.google.gson.JsonObject;
import com.raltedor.platformapplication.features.navdrawer.data.LinkDescription;
import com.raltedor.platformapplication.model.AppUpdate;
import com.raltedor.platformapplication.network.task.ApiHostProvider;
import com.raltedor.platformapplication.repository.db.room.entity.Category;
import com.raltedor.platformapplication.repository.db.room.entity.FooterLink;
import com.raltedor.platformapplication.repository.webservice.model.OrganizationData;
import com.raltedor.platformapplication.repository.webservice.model.Response;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RemoteApi {

    /** The client of this interface on the shop's server: Gson bodies, answers as Observables. */
    static RemoteApi create(ApiHostProvider hostProvider) {
        // The trailing slash is added because Retrofit rejects a base URL that does not end in
        // one. Every path below starts with a slash, so it resolves from the host root and drops
        // any path part of the base URL.
        return new Retrofit.Builder()
                .baseUrl(hostProvider.getBaseUrl() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RemoteApi.class);
    }

    @GET
    Observable<AppUpdate> getAppUpdate(@Url String url);

    @POST("/api/device")
    Observable<Response<JsonObject>> registerDevice(@Body JsonObject deviceData);


    @GET("/api/organization")
    Observable<Response<OrganizationData>> getOrganization(@Query("storeId") Long storeId);


    @GET("/api/nav")
    Observable<Response<List<List<Category>>>> getNavigation(@Query("storeId") Long storeId);

    @GET("/api/footerLinks")
    Observable<Response<List<List<FooterLink>>>> getFooterLinks();

    @GET("/api/layout/page")
    Observable<Response<LinkDescription>> getLayoutPage(@Query("url") String url);

}

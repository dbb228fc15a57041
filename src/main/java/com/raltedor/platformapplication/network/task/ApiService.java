package com.raltedor.platformapplication.network.task;

import com.google.gson.JsonObject;
import com.raltedor.platformapplication.features.navdrawer.data.LinkDescription;
import com.raltedor.platformapplication.model.AppUpdate;
import com.raltedor.platformapplication.repository.db.room.entity.Category;
import com.raltedor.platformapplication.repository.db.room.entity.FooterLink;
import com.raltedor.platformapplication.repository.webservice.model.OrganizationData;
import com.raltedor.platformapplication.repository.webservice.model.Response;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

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

/*
 * Declares the server calls as a Retrofit interface. Each method names a path relative to the base
 * URL of the Retrofit instance that creates it, and returns a Call that the caller enqueues.
 * Methods marked form-encoded send their parameters as form fields in the POST body; the rest post
 * with no fields.
 */
package com.jalrovex.api;

import com.jalrovex.modal.Register;
import com.jalrovex.modal.response.AuthorResponse;
import com.jalrovex.modal.response.BrokersResponse;
import com.jalrovex.modal.response.CountryResponse;
import com.jalrovex.modal.response.LikeResponse;
import com.jalrovex.modal.response.NewsResponse;
import com.jalrovex.modal.response.PromoResponse;
import com.jalrovex.modal.response.TermsResponse;
import com.jalrovex.modal.response.WFBDetailResponse;
import com.jalrovex.modal.response.WFBResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Fields declared in an interface, such as mTerms, are implicitly public static final.
 */
public interface ApiManager {


    //method for forex news
    @POST("forex-news.php")
    Call<NewsResponse> fetchForexnews();


    //method for wfb news
    @POST("forex-services.php")
    Call<WFBResponse> fetchWFBnews();

    /**
     * Uses the same path as fetchWFBnews, but sends the user id as a form field and expects a
     * different response type.
     */
    @FormUrlEncoded
    @POST("forex-services.php")
    Call<WFBDetailResponse> fetchUserWFBnews(@Field("user_id") String user_ID);

    //method for promo offer news
    @POST("promo-offers.php")
    Call<PromoResponse> fetchPromo();

    //method for Brokers
    @FormUrlEncoded
    @POST("forex-broker.php")
    Call<BrokersResponse> fetchBroker(@Field("device_id") String device_ID);


    //method to Post OnLike and Dislike
    @FormUrlEncoded
    @POST("forex-broker.php")
    Call<LikeResponse> setLike(@Field("device_id") String device_ID, @Field("broker_id") String broker_ID, @Field("like") String like, @Field("dislike") String dislike);

    //method for register
    @FormUrlEncoded
    @POST("register.php")
    Call<Register> register(@Field("user_name") String user_Name, @Field("user_email") String user_Email, @Field("user_phone") String user_Number,
                            @Field("user_country") String user_Country, @Field("user_device_id") String user_Deviceid);

    /**
     * The eight-parameter overload adds the messaging token, the registration type as an Integer,
     * and the notification setting. Java picks among the register overloads by argument count and
     * types; for example, five strings select the first form.
     */
    @FormUrlEncoded
    @POST("register.php")
    Call<Register> register(@Field("user_name") String user_Name, @Field("user_email") String user_Email, @Field("user_phone") String user_Number,
                            @Field("user_country") String user_Country, @Field("user_gcm_id") String user_Gcm_id, @Field("user_reg_type") Integer user_Reg_type, @Field("user_device_id") String user_Deviceid, @Field("user_notification") String user_Notification);

    /**
     * Two-field overload: the notification setting and the device id.
     */
    @FormUrlEncoded
    @POST("register.php")
    Call<Register> register(@Field("user_notification") String user_Notification, @Field("user_device_id") String user_Deviceid);


    //method for authors
    @FormUrlEncoded
    @POST("forex-services-author.php")
    Call<AuthorResponse> fetchAuthor(@Field("post_userid") String post_Userid);

    // method for fetching Terms
    String mTerms = "https://www.app-site.example/terms-condition.php";

    /**
     * Posts with no fields and so carries no form-encoded marker, since Retrofit rejects a
     * form-encoded method that has no field.
     */
    public @POST("terms-and-conditions.php")
    Call<TermsResponse> fetchTerms();

    //method for country
    @POST("country.php")
    Call<CountryResponse> fetchCountry();

}

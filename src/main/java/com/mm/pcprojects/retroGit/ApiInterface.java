/*
 * Declares the HTTP calls as a Retrofit service interface: Retrofit generates the implementation,
 * and each path is resolved against the client's base URL. Every method returns a Call that does
 * nothing until the caller executes or enqueues it, and each Call can run only once. accessKey
 * takes no arguments, while login and both uploads take an accesskey value first, so callers must
 * have a key before those three calls.
 */
package com.mm.pcprojects.retroGit;

import com.mm.pcprojects.response.AccessKey;
import com.mm.pcprojects.response.LoginResponse;
import com.mm.pcprojects.response.R2Upload;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiInterface
{
    /**
     * The Authorization query value is fixed in the relative URL instead of being a parameter, so
     * every call sends the same text and changing it means editing this annotation.
     */
    @GET("jsonapi/Access?Authorization=YOUR_AUTHORIZATION")
    Call<AccessKey> accessKey();

    @GET("jsonapi/Login")
    Call<LoginResponse> login(@Query("accesskey") String key,
                              @Query("username") String username,
                              @Query("password") String pwd);


    @Multipart
    @POST("jsonapi/RM2registeration")
    Call<R2Upload> doUpload(@Part("accesskey") RequestBody ak,
                            @Part("man_dt") RequestBody man_dt,
                            @Part("man_time") RequestBody man_time,
                            @Part("sitename") RequestBody sitename,
                            @Part("location") RequestBody location,
                            @Part("vnum") RequestBody vnum,
                            @Part("material") RequestBody material,
                            @Part("qlty") RequestBody qlty,
                            @Part("qnty") RequestBody qnty,
                            @Part("unit") RequestBody unit,
                            @Part("ul_place") RequestBody ul_place,
                            @Part("ul_name") RequestBody ul_name,
                            @Part("dr_name") RequestBody dr_name,
                            @Part("dr_mobile") RequestBody dr_mobile,
                            @Part("tr_name") RequestBody tr_name,
                            @Part("tr_mobile") RequestBody tr_mobile,
                            @Part("sr_name") RequestBody sr_name,
                            @Part("sr_mobile") RequestBody sr_mobile,
                            @Part("sr_id") RequestBody sr_id,
                            @Part("mat_name") RequestBody mat_name,
                            @Part("mat_mobile") RequestBody mat_mobile,
                            @Part("remarks") RequestBody remarks,
                            @Part("mobile_dt") RequestBody mobile_dt,
                            @Part("mobile_time") RequestBody mobile_time,
                            @Part("locid") RequestBody locid,
                            @Part("fs_x") RequestBody fs_x,
                            @Part("fs_y") RequestBody fs_y,
                            @Part("fs_z") RequestBody fs_z,
                            @Part("br_x") RequestBody br_x,
                            @Part("br_y") RequestBody br_y,
                            @Part("br_z") RequestBody br_z,
                            @Part("net_x") RequestBody net_x,
                            @Part("net_y") RequestBody net_y,
                            @Part("net_z") RequestBody net_z,
                            @Part("l_place") RequestBody l_place,
                            @Part("lat") RequestBody lat,
                            @Part("long") RequestBody longs,
                            @Part("spec") RequestBody spec,
                            @Part MultipartBody.Part image1,
                            @Part MultipartBody.Part image2,
                            @Part MultipartBody.Part image3,
                            @Part MultipartBody.Part image4);

    /**
     * Sends only the key, man_dt, man_time and one image part, and decodes the reply into the same
     * R2Upload type as doUpload.
     */
    @Multipart
    @POST("jsonapi/RM4registeration")
    Call<R2Upload> doUploadRM4(@Part("accesskey") RequestBody ak,
                            @Part("man_dt") RequestBody man_dt,
                            @Part("man_time") RequestBody man_time,
                            @Part MultipartBody.Part image);
}

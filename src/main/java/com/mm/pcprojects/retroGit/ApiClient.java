package com.mm.pcprojects.retroGit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient
{
        public final static String BASE_URL =  "https://timeapp-server.example/timeapp/";
    private static Retrofit retrofit = null;

    public static Retrofit getClient()
    {
        //Defining the Retrofit using Builder
        return new Retrofit.Builder()
                .baseUrl(BASE_URL) //This is the only mandatory call on Builder object.
                .addConverterFactory(GsonConverterFactory.create()) // Convertor library used to convert response into POJO
                .client(getOkHttpClient().build())
                .build();
    }

    private static OkHttpClient.Builder getOkHttpClient()
    {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);

        return builder;
    }


}

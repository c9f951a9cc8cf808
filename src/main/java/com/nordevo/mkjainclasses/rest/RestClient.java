/*
 * Builds the app's single ApiInterface lazily on the first getApiService call and caches it in a
 * static field for all later calls. The build wires OkHttp with request logging and five-minute
 * timeouts to Retrofit with a lenient Gson converter. baseUrl is read only during that first
 * build, so changing it later has no effect while service stays set.
 */
package com.nordevo.mkjainclasses.rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {
    public static String baseUrl = "https://school-api.example";
    /** Address of the link-shortening service that every share button posts its long link to. */
    public static String shortLinkUrl = "https://firebasedynamiclinks.googleapis.com/v1/shortLinks?key=YOUR_API_KEY";
    /**
     * Public, so code can set it to null to force a rebuild against a new baseUrl.
     */
    public static ApiInterface service;

    public static ApiInterface getApiService() {

        if (service == null) {

            OkHttpClient.Builder okClientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // BASIC keeps passwords sent in request bodies out of the log
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            okClientBuilder.addInterceptor(interceptor);
            // A stalled server can hold a request for up to five minutes while connecting, and
            // again for up to five minutes between reads.
            okClientBuilder.connectTimeout(5, TimeUnit.MINUTES).readTimeout(5, TimeUnit.MINUTES);
            okClientBuilder.build();
            OkHttpClient client = okClientBuilder.build();


            // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted
            // names or single-quoted strings.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            service =
                    new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .build()
                            .create(ApiInterface.class);
        }
        return service;
    }
}

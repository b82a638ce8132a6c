/*
 * Declares the app's form-encoded POST endpoints for Retrofit and builds the client that calls
 * them. Each method takes a Continuation as its last parameter, which Retrofit treats as a Kotlin
 * suspend function. Gson decodes each response into the declared result type and uses
 * DateDeserializer for any Calendar field. The base URL is not written in code:
 * ApiServiceFactory.create takes it from a configuration string read through AdLoader.
 */
package app.api;

import android.content.Context;

import com.lornelin.kdramaost.data.AppUpdate;
import com.lornelin.kdramaost.data.DateModify;
import com.lornelin.kdramaost.data.Video;

import app.viewmodel.AdLoader;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Calendar;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    int flag = beginFlag();

    static int beginFlag() {
        return 0;
    }

    @FormUrlEncoded
    @POST("access_data/get_date_modify.php")
    Object getDateModify(@Field("name") String name, Continuation<? super DateModify> continuation);

    @FormUrlEncoded
    @POST("access_data/get_data.php")
    Object getAppUpdate(@Field("name") String name, Continuation<? super AppUpdate> continuation);

    @FormUrlEncoded
    @POST("access_data/insert_token.php")
    Object insertToken(@Field("instance_id") String instanceId, @Field("token") String token, Continuation<? super JsonObject> continuation);

    /**
     * Posts to the same script as getAppUpdate with the same "name" field. Only the expected
     * result type differs: a list of Video here, a single AppUpdate there.
     */
    @FormUrlEncoded
    @POST("access_data/get_data.php")
    Object getVideos(@Field("name") String name, Continuation<? super List<Video>> continuation);

    final class ApiServiceFactory {
        public static final ApiService.ApiServiceFactory INSTANCE = new ApiService.ApiServiceFactory();

        // Builds the Gson converter (with the Calendar deserializer) and the Retrofit proxy for ApiService
        public final ApiService create(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Gson gson = new GsonBuilder().registerTypeAdapter(Calendar.class, new DateDeserializer()).create();
            Intrinsics.checkNotNullParameter(context, "context");

            // The base URL is everything before the first ';' in the configuration string, or the
            // whole string if it has no ';'. Retrofit's baseUrl throws IllegalArgumentException if
            // that text is not a valid http or https URL ending in '/'.
            String baseUrl = StringsKt.split(
                    AdLoader.readAdConfig(context, AdLoader.prepareAdConfig(context, AdLoader.getAdConfig())),
                    new String[]{";"}, false, 0).get(0);
            if (baseUrl == null) {
                throw new NullPointerException("baseUrl == null");
            }

            Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(gson)).build();
            // Both checks pass here, because ApiService is an interface that extends no other
            // interface.
            if (!ApiService.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            if (ApiService.class.getInterfaces().length > 0) {
                throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
            }

            // Returns a dynamic proxy; each call on it builds and runs an HTTP request from the
            // method's annotations.
            ApiService service = retrofit.create(ApiService.class);
            Intrinsics.checkNotNullExpressionValue(service, "Retrofit.Builder()\n     \u2026 .create(Api::class.java)");
            return service;
        }
    }
}

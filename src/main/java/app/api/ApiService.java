package app.api;

import android.content.Context;

import com.lornelin.kdramaost.data.AppUpdate;
import com.lornelin.kdramaost.data.DateModify;
import com.lornelin.kdramaost.data.Video;

import app.viewmodel.AdLoader;

import d.d.e.a0;
import d.d.e.c0.a0.m_2;
import d.d.e.c0.a0.p;
import d.d.e.j_2;
import d.d.e.k_2;
import d.d.e.n;
import d.d.e.r;
import d.d.e.x;
import d.d.e.z;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import k.s;
import k.w;

import m.b0;
import m.c0;
import m.i0.c;
import m.i0.e_2;
import m.i0.o;

/**
 * Form-encoded POST endpoints, each a suspending call resolved through a Continuation.
 */
public interface ApiService {

    /**
     * Always 0.
     */
    int flag = beginFlag();

    static int beginFlag() {
        return 0;
    }

    @e_2
    @o("access_data/get_date_modify.php")
    Object getDateModify(@c("name") String name, Continuation<? super DateModify> continuation);

    @e_2
    @o("access_data/get_data.php")
    Object getAppUpdate(@c("name") String name, Continuation<? super AppUpdate> continuation);

    @e_2
    @o("access_data/insert_token.php")
    Object insertToken(@c("instance_id") String instanceId, @c("token") String token, Continuation<? super r> continuation);

    @e_2
    @o("access_data/get_data.php")
    Object getVideos(@c("name") String name, Continuation<? super List<Video>> continuation);

    final class ApiServiceFactory {
        public static final ApiService.ApiServiceFactory INSTANCE = new ApiService.ApiServiceFactory();

        // Builds the Gson converter (with the Calendar deserializer) and the Retrofit proxy for ApiService
        public final ApiService create2(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            w.b clientBuilder = new w.b();
            w client = new w(clientBuilder);
            d.d.e.c0.o excluder = d.d.e.c0.o.i;
            x longSerializationPolicy = x.DEFAULT;
            d.d.e.c fieldNamingPolicy = d.d.e.c.IDENTITY;
            HashMap instanceCreators = new HashMap<>();
            ArrayList<a0> factories = new ArrayList<>();
            ArrayList hierarchyFactories = new ArrayList<>();
            n deserializer = new DateDeserializer();
            d.d.b.c.a.A(true);

            // The deserializer is registered as an instance creator only if it is also a creator
            // type.
            if (deserializer instanceof k_2) {
                instanceCreators.put(Calendar.class, (k_2) deserializer);
            }

            d.d.e.d0.a typeToken = new d.d.e.d0.a<>(Calendar.class);
            // The token is built from the class itself, so its raw type and type match and this is
            // true.
            boolean matchRawType = typeToken.b == typeToken.a;
            factories.add(new m_2.c(deserializer, typeToken, matchRawType, null));
            if (deserializer instanceof z) {
                d.d.e.d0.a classTypeToken = new d.d.e.d0.a<>(Calendar.class);
                z typeAdapterDeserializer = (z) deserializer;
                factories.add(new p(classTypeToken, typeAdapterDeserializer));
            }

            int factoryCount = factories.size();
            // Room for the user factories, the hierarchy factories and three more; with one
            // factory and no hierarchy factories, 4.
            int capacity = hierarchyFactories.size() + factoryCount + 3;
            ArrayList<a0> allFactories = new ArrayList<>(capacity);
            allFactories.addAll(factories);
            // The list is reversed so that later registrations win over earlier ones.
            Collections.reverse(allFactories);
            ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
            Collections.reverse(reversedHierarchyFactories);
            allFactories.addAll(reversedHierarchyFactories);

            j_2 gson = new j_2(excluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false, false, false, longSerializationPolicy, null, 2, 2, factories, hierarchyFactories, allFactories);
            m.x platform = m.x.a;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            Intrinsics.checkNotNullParameter(context, "context");

            // The base URL is the first ";"-separated part of a stored value; a value without ";"
            // is used whole.
            String baseUrl = (String) StringsKt.split(
                    AdLoader.resolveValue(context, AdLoader.resolveKey(context, AdLoader.loadKey())),
                    new String[]{";"}, false, 0).get(0);
            if (baseUrl == null) {
                throw new NullPointerException("baseUrl == null");
            }

            s.a urlBuilder = new s.a();
            urlBuilder.c(null, baseUrl);
            s httpUrl = urlBuilder.a();
            List<String> pathSegments = httpUrl.f;
            // A URL ending in "/" gives an empty last path segment; any other ending is rejected.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
            }

            converterFactories.add(new m.h0.a.a(gson));
            Executor executor = platform.b();
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            adapterFactories.addAll(platform.a(executor));
            // The counts are one more than the added factories, leaving room for the built-in
            // converter placed first.
            int converterCount = converterFactories.size() + 1;
            int converterCapacity = platform.d() + converterCount;
            ArrayList allConverterFactories = new ArrayList<>(converterCapacity);
            allConverterFactories.add(new m.a());
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(platform.c());
            List converters = Collections.unmodifiableList(allConverterFactories);
            List adapters = Collections.unmodifiableList(adapterFactories);
            c0 retrofit = new c0(client, httpUrl, converters, adapters, executor, false);
            if (!ApiService.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            if (ApiService.class.getInterfaces().length > 0) {
                throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
            }
            // Only when eager validation is on are all non-default, non-static methods checked at
            // creation rather than on first call.
            if (retrofit.g) {
                for (Method method : ApiService.class.getDeclaredMethods()) {
                    if (!platform.f(method) && !Modifier.isStatic(method.getModifiers())) {
                        retrofit.b(method);
                    }
                }
            }

            Object service = Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class}, new b0(retrofit, ApiService.class));
            Intrinsics.checkNotNullExpressionValue(service, "Retrofit.Builder()\n     \u2026 .create(Api::class.java)");
            return (ApiService) service;
        }
    }
}

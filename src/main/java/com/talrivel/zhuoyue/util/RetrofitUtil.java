/*
 * Keeps one cached Retrofit DemoApi and sends each request to a per-service host. getDemoApi first
 * lets a system property override Address's host, then rebuilds the client and the API only when
 * that host differs from the one last built. Callers should therefore call getDemoApi again rather
 * than keep an old reference. HostInterceptor moves requests that carry the service header onto
 * the base URL chosen by baseUrlOf and drops the header.
 */
package com.talrivel.zhuoyue.util;

import com.talrivel.zhuoyue.api.DemoApi;
import com.talrivel.zhuoyue.constant.Address;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * DemoApi 的 Retrofit 实例。
 * 接口上的 "268xue:&lt;服务&gt;" 头由拦截器取下，请求路径改挂到 Address 中该服务的地址下。
 */
public class RetrofitUtil {

    private static final String HOST_HEADER = "268xue";

    private static DemoApi demoApi;
    /**
     * The host string the cached demoApi was built for; it is null until the first build.
     */
    private static String builtForHost;

    public static synchronized DemoApi getDemoApi() {
        String host = System.getProperty(Address.HOST_PROPERTY);
        if (host != null) {
            Address.setHost(host);
        }
        if (demoApi == null || !Address.HOST.equals(builtForHost)) {
            builtForHost = Address.HOST;
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HostInterceptor())
                    .build();
            demoApi = new Retrofit.Builder()
                    .baseUrl(HttpUrl.get(builtForHost).resolve("/"))
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(DemoApi.class);
        }
        return demoApi;
    }

    static String baseUrlOf(String service) {
        switch (service) {
            case "social":
                return Address.SOCIAL;
            case "img":
                return Address.IMG;
            case "exam":
                return Address.EXAM;
            default:
                // Any unknown service name falls back to Address.OLSCOOL.
                return Address.OLSCOOL;
        }
    }

    private static class HostInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String service = request.header(HOST_HEADER);
            if (service == null) {
                // Requests without the header keep the host and path of the Retrofit base URL.
                return chain.proceed(request);
            }
            HttpUrl url = request.url();
            HttpUrl target = HttpUrl.get(baseUrlOf(service.trim()))
                    .resolve(url.encodedPath().substring(1))
                    .newBuilder()
                    .encodedQuery(url.encodedQuery())
                    .build();
            return chain.proceed(request.newBuilder().removeHeader(HOST_HEADER).url(target).build());
        }
    }
}

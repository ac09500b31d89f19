/*
 * Builds and holds an OkHttp client whose interceptors add headers, log traffic, detect expired
 * tokens, and serve cached data when the device is offline. initialized() returns the one shared
 * helper. Each call to getOkHttpClient(HashMap) builds a new client and stores it. The header map
 * passed to that call drives several parts of the chain: its entries become request headers, the
 * key "no-handle-401" turns off token recovery, and the key "set-cookie" selects the persistent
 * cookie jar. Static state shared by all clients is the singleton and the disk cache; the last
 * built client is kept per helper.
 */
package com.bridalix.app.network.http;

import android.text.TextUtils;

import com.bridalix.app.base.BaseApp;
import com.bridalix.app.data.BaseResp;
import com.bridalix.app.ext.MmkvExtKt;
import com.bridalix.app.handler.ResErrorHandlerHelper;
import com.bridalix.app.logger.LogHelper;
import com.bridalix.app.network.cookie.HttpCookieManager;
import com.bridalix.app.network.cookie.store.PersistentCookieStore;
import com.bridalix.app.utils.AppHelper;
import com.bridalix.app.utils.CheckHelper;
import com.bridalix.app.utils.FileHelper;
import com.bridalix.app.utils.JsonHelper;
import com.bridalix.app.utils.PhoneHelper;

import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * The singleton only holds configuration helpers; a usable client exists only after
 * getOkHttpClient(HashMap) has run at least once.
 */
public class OkHttpClientHelper {
    //默认超时为 2 分钟
    private static final long DEFAULT_CONNECT_TIMEOUT_MILLIS = 120000;
    /**
     * All three timeouts are 120000 ms, so a stalled connect, read or write may block a caller for
     * up to two minutes before failing.
     */
    private static final long DEFAULT_READ_TIMEOUT_MILLIS = 120000;
    private static final long DEFAULT_WRITE_TIMEOUT_MILLIS = 120000;

    /**
     * Created lazily inside initialized() under the class lock, so concurrent first calls still
     * produce one instance.
     */
    private static OkHttpClientHelper sInstance;
    /**
     * Stays null until getOkHttpClient(HashMap) runs, and is overwritten by each later call.
     */
    private OkHttpClient mOkHttpClient;
    // One Cache for every client: OkHttp allows only one Cache instance per directory.
    private static Cache sCache;

    /**
     * Returns whichever client was built most recently, or null if none has been built yet.
     */
    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    private OkHttpClientHelper() {

    }

    /**
     * Locks on the class object, the same lock addCacheInterceptor uses for the shared cache; it
     * does not build a client.
     */
    public static OkHttpClientHelper initialized() {
        synchronized (OkHttpClientHelper.class) {
            if (sInstance == null) {
                sInstance = new OkHttpClientHelper();
            }
            return sInstance;
        }
    }

    /**
     * Every call builds a new client with new interceptors and cookie jar, sharing one cache, and replaces the
     * one getOkHttpClient() returns. Order matters: headers are added before logging, so the log
     * shows them, and logging wraps the token check, so the logged response is the final one after
     * any retry.
     */
    public synchronized OkHttpClient getOkHttpClient(HashMap<String, String> baseHeader) {
        // Application interceptors run in the order added: header, logger, token, then the offline
        // cache interceptor from addCacheInterceptor. The network cache interceptor runs later,
        // only for requests that actually reach the network.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //添加头部拦截器
        builder.addInterceptor(new HeaderInterceptor(baseHeader));
        //添加日志拦截器，输出请求与响应数据
        builder.addInterceptor(new LoggerInterceptor());
        //添加token过期拦截器，用于判断响应数据中的token是否过期
        builder.addInterceptor(new TokenInterceptor(baseHeader));
        //添加缓存拦截器
        addCacheInterceptor(builder);
        //保存cookie，这里默认已经保存
        builder.cookieJar(new CookieCreator(baseHeader).saveCookie());
        // Built from the platform's default TLS setup; when it is null the builder keeps OkHttp's
        // own TLS defaults and HTTP/2 stays allowed.
        SSLSocketFactory factory = getSSLSocketFactory();

        if (factory != null) {
            builder.sslSocketFactory(factory, getX509TrustManager());
            // Limiting the client to HTTP/1.1 applies only when the custom factory was installed.
            builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        }
        //设置自动重连
        builder.retryOnConnectionFailure(true);
        //设置连接、读取、写入超时
        builder.connectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        builder.readTimeout(DEFAULT_READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        builder.writeTimeout(DEFAULT_WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        mOkHttpClient = builder.build();
        return mOkHttpClient;
    }


    /**
     * Peeks at the body without consuming it: the whole body is buffered into memory and a clone
     * of the buffer is read, so later readers such as the logger still see the full body. Returns
     * an empty string for a null response or body, and always decodes as UTF-8 whatever the
     * content type says.
     */
    private static String getResponseBodyString(Response response) throws IOException {
        if (response == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.delete(0, stringBuilder.length());
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            // Long.MAX_VALUE asks the source to load everything up to the end of the stream, so
            // large bodies are held fully in memory.
            source.request(Long.MAX_VALUE);
            Buffer responseBuffer = source.getBuffer();
            stringBuilder.append(responseBuffer.clone().readString(StandardCharsets.UTF_8));
        } else {
            return "";
        }
        return stringBuilder.toString();
    }

    /**
     * The size is 10 * 1024 * 1024 = 10485760 bytes. The directory is computed on every call, but
     * only the first call creates the Cache; every later client reuses it.
     */
    private void addCacheInterceptor(OkHttpClient.Builder okHttpClientBuilder) {
        //设置请求结果成缓存 10MB的缓存空间,
        int cacheSize = 10 * 1024 * 1024;
        File cacheFile = new File(FileHelper.getDiskDir(BaseApp.context(), "Request"));
        synchronized (OkHttpClientHelper.class) {
            if (sCache == null) {
                sCache = new Cache(cacheFile, cacheSize);
            }
        }
        okHttpClientBuilder.cache(sCache).addInterceptor(new NoNetCacheInterceptor()).addNetworkInterceptor(new NetCacheInterceptor());
    }


    /**
     * token 过期拦截器
     */
    private static class TokenInterceptor implements Interceptor {
        /**
         * Holds the same map object passed to the builder, not a copy.
         */
        private final Map<String, String> mHeaders;

        private TokenInterceptor(Map<String, String> headers) {
            mHeaders = headers;
        }

        /**
         * @param chain 拦截器链
         * @return 拦截处理之后的response
         * @throws IOException 网络异常
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            // 拦截器处理请求
            Response response = chain.proceed(chain.request());
            // 当token过期时
            BaseResp baseResp = JsonHelper.fromJson(getResponseBodyString(response), BaseResp.class);
            // When the body does not parse into a BaseResp and null comes back, the response is
            // returned unchanged.
            if (baseResp != null) {
                boolean tokenExpire = baseResp.isTokenExpire();

                // Only the presence of the "no-handle-401" key matters; its value is ignored. If
                // the handler returns no request, the original response is returned.
                if (tokenExpire && !mHeaders.containsKey("no-handle-401")) {
                    //同步请求方式，获取最新的Token
                    Request request = ResErrorHandlerHelper.INSTANCE.getAuthorizationHandler().onAuthorizationRequired(response, mHeaders);
                    //之后，重新进行请求
                    if (request != null) {
                        // The retried request continues through the rest of the chain only, so the
                        // header interceptor does not run again. Its response is not checked for
                        // expiry, so there is at most one retry per call.
                        return chain.proceed(request);
                    }
                }
            }
            return response;
        }
    }

    /**
     * Wraps every request in a JSON envelope of device and app fields, with the original body text
     * stored under "data".
     */
    private class ParamInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("os", "Android");
            paramsMap.put("tid", "IMEI_" + PhoneHelper.getImei(BaseApp.context()));
            paramsMap.put("osVersion", PhoneHelper.getSystemVersion());
            paramsMap.put("vendor", PhoneHelper.getPhoneBrand());
            paramsMap.put("model", PhoneHelper.getPhoneModel());
            paramsMap.put("appVersion", AppHelper.getCurrentVersionName(BaseApp.context()));
            paramsMap.put("channel", AppHelper.getAppMetaData(BaseApp.context(), "UMENG_CHANNEL"));
            // Uses the outer bodyToString(Request), which yields an empty string when the request
            // has no body.
            paramsMap.put("data", bodyToString(originalRequest));
            String paramsJson = JsonHelper.toJson(paramsMap);
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(mediaType, paramsJson);
            // post() replaces the method as well as the body, so a GET also leaves as a POST
            // carrying the envelope.
            Request request = originalRequest.newBuilder().post(requestBody).build();
            return chain.proceed(request);
        }
    }

    /**
     * 本地缓存拦截器
     */
    private static class NoNetCacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (!CheckHelper.checkNetState(BaseApp.context())) {
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
                Response originalResponse = chain.proceed(request);
                // max-stale=3600 lets a cached response up to 3600 seconds (one hour) past expiry
                // count as usable.
                return originalResponse.newBuilder().removeHeader("Pragma").header("Cache-Control", "public, only-if-cached, max-stale=3600").build();
            }
            //有网络时，正常进行请求
            return chain.proceed(request);
        }
    }

    /**
     * 网络缓存拦截器
     */
    private static class NetCacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (CheckHelper.checkNetState(BaseApp.context())) {
                Response originalRepsonse = chain.proceed(request);
                //有网络时去掉响应中的 Pragma 头
                return originalRepsonse.newBuilder().removeHeader("Pragma").build();
            }
            return chain.proceed(request);
        }
    }

    /**
     * 日志拦截器
     */
    private class LoggerInterceptor implements Interceptor {
        /**
         * The timing covers everything later in the chain, including the token retry and the cache
         * layers.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            logForRequest(request);
            long t1 = System.nanoTime();
            Response response = chain.proceed(request);
            long t2 = System.nanoTime();
            // Nanoseconds divided by 1e6 give milliseconds; for example 1234567 ns prints as
            // "1.2ms". %n inserts the platform line separator before the header dump.
            String content = String.format(Locale.getDefault(), "Received response in %.1fms%n%s", (t2 - t1) / 1e6d, response.headers());
            // The response must be the one logForResponse returns, because for text bodies the
            // original body has already been read and replaced.
            return logForResponse(content, response);
        }
    }

    /**
     * 头部信息
     */
    private static class HeaderInterceptor implements Interceptor {
        /**
         * Holds the map given to the constructor; a null or empty map leaves requests unchanged.
         */
        private final Map<String, String> mHeaders;

        private HeaderInterceptor(Map<String, String> heads) {
            mHeaders = heads;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            if (mHeaders != null && !mHeaders.isEmpty()) {
                for (Map.Entry<String, String> headers : mHeaders.entrySet()) {
                    // The map's value for "token" is ignored; the current stored access token is
                    // read on every request instead.
                    if (headers.getKey().equals("token")) {
                        builder.addHeader(headers.getKey(), MmkvExtKt.getAccessToken());
                    } else {
                        // addHeader appends a value, so a header the request already carries under
                        // the same name ends up with two values.
                        builder.addHeader(headers.getKey(), headers.getValue());
                    }
                }
            }
            return chain.proceed(builder.build());
        }
    }

    /**
     * cookie
     */
    private static class CookieCreator {
        private final Map<String, String> mHeaders;

        private CookieCreator(final Map<String, String> headers) {
            mHeaders = headers;
        }

        /**
         * A "set-cookie" key in the map selects the shared HttpCookieManager and gives it a new
         * PersistentCookieStore on each call. Otherwise a fresh in-memory jar accepts all cookies,
         * and those cookies are lost when the next client is built.
         */
        private CookieJar saveCookie() {
            CookieJar cookieJar;
            if (mHeaders.containsKey("set-cookie")) {
                cookieJar = HttpCookieManager.getInstance();
                ((HttpCookieManager) cookieJar).setCookieStore(new PersistentCookieStore(BaseApp.context()));
            } else {
                cookieJar = new JavaNetCookieJar(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
            }
            return cookieJar;
        }
    }

    /**
     * body参数
     */
    private class BodyInterceptor implements Interceptor {
        /**
         * Resends the same method with the body re-encoded as form-urlencoded text and every
         * double quote removed; for example {"a":"b"} is sent as {a:b}.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            RequestBody body = request.body();
            Request.Builder requestbuilder = request.newBuilder();
            //表单提交，去掉双引号
            RequestBody formBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8"), bodyToString(body).replace("\"", ""));
            requestbuilder.method(request.method(), formBody);
            request = requestbuilder.build();
            return chain.proceed(request);
        }

        /**
         * A null body becomes an empty string. On an IOException the fixed message text is
         * returned and is sent as the new body.
         */
        private String bodyToString(final RequestBody request) {
            try {
                Buffer buffer = new Buffer();
                if (request != null) {
                    request.writeTo(buffer);
                } else {
                    return "";
                }
                return buffer.readUtf8();
            } catch (final IOException e) {
                return "did not work";
            }
        }
    }

    /**
     * 获取使用系统默认证书校验的SSLSocketFactory
     *
     * @return 实现https安全访问的sslSocketFactory
     */
    private static SSLSocketFactory getSSLSocketFactory() {
        // With null key managers and null trust managers, SSLContext.init uses the platform's
        // default certificate checks.
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc;
            sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());

            ssfFactory = sc.getSocketFactory();
        } catch (final Exception e) {
            // Any setup failure is only printed; the caller gets null and keeps OkHttp's own TLS
            // defaults.
            e.printStackTrace();
        }
        return ssfFactory;
    }

    /**
     * 获取证书管理器
     *
     * @return 返回安全的证书管理器
     */
    private static X509TrustManager getX509TrustManager() {
        // OkHttp needs the trust manager matching the socket factory. The default factory is
        // initialised with the system key store (null KeyStore).
        X509TrustManager trustManager = null;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Anything other than exactly one X509TrustManager throws here. The throw is caught
            // just below, so the method returns null instead of propagating.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            trustManager = (X509TrustManager) trustManagers[0];
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return trustManager;
    }

    /**
     * okhttp3 返回值打印
     *
     * @param chainMs  链的信息
     * @param response 请求返回的响应
     * @return 响应
     */
    private Response logForResponse(final String chainMs, final Response response) {
        // The log is built in one StringBuilder and emitted once in the finally block, so it
        // prints on every path, including the early return inside the try.
        StringBuilder logBuilder = new StringBuilder();
        try {
            //===>response log
            logBuilder.append("\n================================================response'log===============================================\n");
            logBuilder.append(chainMs);
            // newBuilder().build() makes a new Response object that still shares the same body, so
            // reading r's body consumes response's body too.
            Response r = response.newBuilder().build();
            logBuilder.append("url : ").append(r.request().url()).append("\n");
            logBuilder.append("code : ").append(r.code()).append("\n");
            logBuilder.append("protocol : ").append(r.protocol()).append("\n");
            if (!TextUtils.isEmpty(r.message())) {
                logBuilder.append("message : ").append(r.message()).append("\n");
            }
            ResponseBody body = r.body();
            if (body != null) {
                MediaType mediaType = body.contentType();
                if (mediaType != null) {
                    logBuilder.append("bodyContentType : ").append(mediaType.toString()).append("\n");
                    // Only text-like bodies are read, because body.string() consumes the stream
                    // and loads it fully into memory.
                    if (isText(mediaType)) {
                        String resp = body.string();
                        logBuilder.append("body : ").append(resp).append("\n");
                        // The body was consumed above, so a new body is rebuilt from the logged
                        // string and returned in place of the original.
                        body = ResponseBody.create(mediaType, resp);
                        return response.newBuilder().body(body).build();
                    } else {
                        logBuilder.append("body : ").append("maybe [file part] , too large too print , ignored!").append("\n");
                    }
                }
            }
        } catch (final Exception e) {
            // On failure the partial log is discarded and only the exception message is kept; the
            // original response is returned.
            logBuilder = new StringBuilder();
            logBuilder.append(e.getMessage()).append("\n");
        } finally {
            logBuilder.append("================================================response'log===============================================\n");
            LogHelper.d(logBuilder.toString());
        }
        return response;
    }

    /**
     * okhttp3 请求值打印
     *
     * @param request 发起的请求
     */
    private void logForRequest(final Request request) {
        // Called before the request is sent; a failure here is printed and logged but never stops
        // the request.
        StringBuilder logBuilder = new StringBuilder();
        try {
            final String url = request.url().toString();
            final Headers headers = request.headers();
            //===>request log
            logBuilder.append("\n================================================request'log===============================================\n");
            logBuilder.append("method : ").append(request.method()).append("\n");
            logBuilder.append("url : ").append(url).append("\n");
            if (headers.size() > 0) {
                logBuilder.append("headers : ").append(headers.toString()).append("\n");
            } else {
                logBuilder.append("headers : ").append("\n");
            }
            final RequestBody requestBody = request.body();
            if (requestBody != null) {
                final MediaType mediaType = requestBody.contentType();
                if (mediaType != null) {
                    logBuilder.append("bodyContentType : ").append(mediaType.toString()).append("\n");
                }
            }
            // The whole body is written out as UTF-8 text, so binary or very large uploads are
            // logged in full.
            logBuilder.append("body : ").append(bodyToString(request)).append("\n");
        } catch (final Exception e) {
            logBuilder = new StringBuilder();
            logBuilder.append(e.getMessage());
            e.printStackTrace();
        } finally {
            logBuilder.append("================================================request'log===============================================\n");
            LogHelper.d(logBuilder.toString());
        }
    }

    /**
     * Exact matching: text/plain and application/json give true, image/png gives false, and
     * application/vnd.api+json also gives false because its subtype is not on the list.
     */
    private boolean isText(final MediaType mediaType) {
        boolean result = false;
        if (mediaType.type().equals("text")) {
            result = true;
        } else {
            mediaType.subtype();
            if (mediaType.subtype().equals("json")
                    || mediaType.subtype().equals("ld+json")
                    || mediaType.subtype().equals("problem+json")
                    || mediaType.subtype().equals("xml")
                    || mediaType.subtype().equals("html")
                    || mediaType.subtype().equals("webviewhtml")) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 请求体转成string字符串
     *
     * @param request okhttp3请求体
     * @return 字符串
     */
    private String bodyToString(final Request request) {
        try {
            // The copy shares the original body object, and writing it fills a separate buffer
            // without changing the request that is sent.
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            if (copy.body() != null) {
                copy.body().writeTo(buffer);
            }
            // With no body the buffer stays empty and an empty string is returned.
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "something error when show requestBody.";
        }
    }

    /**
     * 测试切换baseUrl
     */
    private class TestBaseUrlInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl oldUrl = request.url();
            Request.Builder builder = request.newBuilder();
            List<String> headerValues = request.headers("url_name");
            if (headerValues.size() > 0) {
                // The marker header is removed so the chosen base name is not sent to the server.
                builder.removeHeader("url_name");
                //匹配获得新的 BaseUrl
                HttpUrl baseUrl = null;
                String headerValue = headerValues.get(0);
                // Only the value "test" is mapped to a base address.
                if ("test".equals(headerValue)) {
                    baseUrl = HttpUrl.parse("http://192.168.100.81:8000");
                }
                //重建新的 HttpUrl，需要重新设置的 url 部分
                HttpUrl newFullUrl = oldUrl
                        .newBuilder()
                        .scheme(baseUrl.scheme())
                        .host(baseUrl.host())
                        .port(baseUrl.port())
                        .build();
                builder.headers(request.headers());
                return chain.proceed(builder.url(newFullUrl).build());
            } else {
                return chain.proceed(request);
            }
        }
    }
}

/*
 * OkHttp cookie jar that passes every cookie it saves and every lookup for a request to one
 * pluggable CookieStore. It is shared across the process through a lazily created singleton.
 */
package com.bridalix.app.network.cookie;

import com.bridalix.app.base.BaseApp;
import com.bridalix.app.network.cookie.store.CookieStore;
import com.bridalix.app.network.cookie.store.PersistentCookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
* cookie 管理类
*/
public class HttpCookieManager implements CookieJar {

    private CookieStore cookieStore;
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile HttpCookieManager instance;

    private HttpCookieManager() {
    }

    public static HttpCookieManager getInstance() {
        if (instance == null) {
            synchronized (HttpCookieManager.class) {
                if (instance == null) {
                    instance = new HttpCookieManager();
                }
            }
        }
        return instance;
    }

    /**
     * 设置Cookie的存储策略
     *
     * @param cookieStore cookieStore
     */
    public void setCookieStore(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    /**
     * The store must be set through setCookieStore before OkHttp calls this or loadForRequest,
     * because both use the field directly.
     */
    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.add(url, cookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }

    /**
     * When no store is set, this returns a new PersistentCookieStore on each call without keeping
     * it.
     */
    public CookieStore getCookieStore() {
        return cookieStore == null ? new PersistentCookieStore(BaseApp.context()) : cookieStore;
    }
}

/*
 * Cookie storage behind the jar: add and look up cookies for a URL, list them all, and remove
 * them.
 */
package com.bridalix.app.network.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    public void add(HttpUrl httpUrl, List<Cookie> cookies);

    public List<Cookie> get(HttpUrl httpUrl);

    public List<Cookie> getCookies();

    public boolean remove(HttpUrl httpUrl, Cookie cookie);

    public boolean removeAll();
}

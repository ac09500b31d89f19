/*
 * Keeps cookies in process memory only, in lists keyed by the URL's host, so they are lost when
 * the process ends. add merges new cookies into a host's list, get filters that list for each
 * request, and remove, removeAll and getCookies work on the same map.
 */
package com.bridalix.app.network.cookie.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class MemoryCookieStore implements CookieStore {

    private final HashMap<String, List<Cookie>> allCookies;

    public MemoryCookieStore() {
        allCookies = new HashMap<>();
    }

    @Override
    public void add(HttpUrl httpUrl, List<Cookie> cookies) {
        // A new cookie replaces stored ones by name alone, whatever their domain or path: stored
        // [a=1, b=2] plus new [a=3] becomes [b=2, a=3]. Two cookies with the same name in one new
        // batch are both kept.
        List<Cookie> oldCookies = allCookies.get(httpUrl.host());
        if (oldCookies != null) {
            // Drop stored cookies that are replaced by a new cookie of the same name
            for (Iterator<Cookie> newIterator = cookies.iterator(); newIterator.hasNext();) {
                String newName = newIterator.next().name();
                for (Iterator<Cookie> oldIterator = oldCookies.iterator(); newName != null && oldIterator.hasNext();) {
                    String oldName = oldIterator.next().name();
                    if (oldName != null && newName.equals(oldName)) {
                        oldIterator.remove();
                    }
                }
            }
            oldCookies.addAll(cookies);
        } else {
            // The batch is copied into an ArrayList so that later removals and addAll calls act on
            // a mutable list the store owns, not on the caller's list.
            allCookies.put(httpUrl.host(), new ArrayList<>(cookies));
        }
    }

    @Override
    public List<Cookie> get(HttpUrl httpUrl) {
        List<Cookie> cookies = allCookies.get(httpUrl.host());
        // An unknown host gets an empty list stored for it. The list returned is a new list of the
        // unexpired stored cookies that match the url.
        if (cookies == null) {
            cookies = new ArrayList<>();
            allCookies.put(httpUrl.host(), cookies);
        }
        List<Cookie> matching = new ArrayList<>();
        // Expired cookies are skipped here but stay stored, and they still appear in getCookies.
        long now = System.currentTimeMillis();
        for (Cookie cookie : cookies) {
            if (cookie.expiresAt() > now && cookie.matches(httpUrl)) {
                matching.add(cookie);
            }
        }
        return matching;
    }

    @Override
    public boolean removeAll() {
        allCookies.clear();
        return true;
    }

    @Override
    public List<Cookie> getCookies() {
        List<Cookie> cookies = new ArrayList<>();
        for (String key : allCookies.keySet()) {
            cookies.addAll(allCookies.get(key));
        }
        return cookies;
    }

    @Override
    public boolean remove(HttpUrl httpUrl, Cookie cookie) {
        List<Cookie> cookies = allCookies.get(httpUrl.host());
        // Matches by Cookie equality, and returns false for a null cookie or for a host with
        // nothing stored.
        return cookie != null && cookies != null && cookies.remove(cookie);
    }
}

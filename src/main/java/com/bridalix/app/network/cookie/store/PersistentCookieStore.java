/*
 * Keeps OkHttp cookies per host in memory and mirrors every change into SharedPreferences so they
 * survive a restart. The constructor rebuilds the in-memory map from the preferences once. After
 * that, add, get, remove and removeAll update the map and the preferences together, and reads are
 * answered from the map alone. Each cookie is wrapped in SerializableHttpCookie, written with Java
 * serialization and stored as Base64 text, then read back the same way. Every public method is
 * synchronized on the store, so calls from different threads see one consistent map.
 */
package com.bridalix.app.network.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookie store kept in SharedPreferences, so cookies outlive the process. Like MemoryCookieStore it
 * is keyed by host, and a new cookie replaces a stored one of the same name.
 * <p>
 * Layout of the preferences: key host → comma-separated cookie names of that host; key
 * "cookie_" + host + "_" + name → the cookie, serialized through SerializableHttpCookie and
 * Base64-encoded.
 */
public class PersistentCookieStore implements CookieStore {

    /**
     * One preferences file holds both the host name lists and the cookie entries.
     */
    private static final String PREFS_NAME = "cookie_prefs";
    /**
     * The prefix is how the constructor tells cookie entries from host entries when it scans all
     * keys.
     */
    private static final String COOKIE_PREFIX = "cookie_";

    private final SharedPreferences prefs;
    /**
     * host → (name → cookie), loaded from the preferences once, then kept in step with them.
     */
    private final HashMap<String, LinkedHashMap<String, Cookie>> allCookies = new HashMap<>();

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String host = entry.getKey();
            // Cookie entries and any value that is not text are skipped, leaving only host
            // entries, whose value is the list of names.
            if (host.startsWith(COOKIE_PREFIX) || !(entry.getValue() instanceof String)) {
                continue;
            }
            LinkedHashMap<String, Cookie> cookies = new LinkedHashMap<>();
            // TextUtils.split on an empty list yields no names, so a host whose cookies were all
            // removed loads as an empty map.
            for (String name : TextUtils.split((String) entry.getValue(), ",")) {
                Cookie cookie = decode(prefs.getString(cookieKey(host, name), null));
                // A name whose entry is missing or unreadable is left out of memory; the stored
                // name list keeps it until the next write for that host.
                if (cookie != null) {
                    cookies.put(name, cookie);
                }
            }
            allCookies.put(host, cookies);
        }
    }

    @Override
    public synchronized void add(HttpUrl httpUrl, List<Cookie> cookies) {
        String host = httpUrl.host();
        LinkedHashMap<String, Cookie> hostCookies = allCookies.get(host);
        // The first cookie for a host creates its map.
        if (hostCookies == null) {
            hostCookies = new LinkedHashMap<>();
            allCookies.put(host, hostCookies);
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            // A put by name replaces a cookie of the same name but keeps its place in the
            // LinkedHashMap order; its preference entry is overwritten too.
            hostCookies.put(cookie.name(), cookie);
            // If encoding fails, null is stored, which SharedPreferences treats as removing the
            // entry.
            editor.putString(cookieKey(host, cookie.name()), encode(cookie));
        }
        // The name list is rebuilt from the whole map, e.g. stored a,b plus a new c gives "a,b,c";
        // apply writes to disk in the background.
        editor.putString(host, TextUtils.join(",", hostCookies.keySet()));
        editor.apply();
    }

    /**
     * Cookies of the url's host that match the url; expired ones are dropped here, from memory and
     * preferences.
     */
    @Override
    public synchronized List<Cookie> get(HttpUrl httpUrl) {
        String host = httpUrl.host();
        List<Cookie> result = new ArrayList<>();
        LinkedHashMap<String, Cookie> hostCookies = allCookies.get(host);
        if (hostCookies == null) {
            return result;
        }
        // One clock reading for the whole pass, so every cookie is judged against the same
        // instant.
        long now = System.currentTimeMillis();
        boolean expired = false;
        SharedPreferences.Editor editor = prefs.edit();
        for (Iterator<Map.Entry<String, Cookie>> it = hostCookies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Cookie> entry = it.next();
            // Expired cookies are removed whether or not they match the url, through the iterator,
            // since removing from the map inside the loop would throw
            // ConcurrentModificationException.
            if (entry.getValue().expiresAt() < now) {
                it.remove();
                editor.remove(cookieKey(host, entry.getKey()));
                expired = true;
            } else if (entry.getValue().matches(httpUrl)) {
                result.add(entry.getValue());
            }
        }
        // Preferences are written only when something expired, so a plain read costs no disk
        // write.
        if (expired) {
            editor.putString(host, TextUtils.join(",", hostCookies.keySet()));
            editor.apply();
        }
        return result;
    }

    @Override
    public synchronized List<Cookie> getCookies() {
        List<Cookie> cookies = new ArrayList<>();
        for (LinkedHashMap<String, Cookie> hostCookies : allCookies.values()) {
            cookies.addAll(hostCookies.values());
        }
        return cookies;
    }

    @Override
    public synchronized boolean remove(HttpUrl httpUrl, Cookie cookie) {
        String host = httpUrl.host();
        LinkedHashMap<String, Cookie> hostCookies = allCookies.get(host);
        // The lookup is by name only, so the stored cookie of that name is removed even if its
        // other fields differ; false when nothing was removed.
        if (cookie == null || hostCookies == null || hostCookies.remove(cookie.name()) == null) {
            return false;
        }
        prefs.edit()
                .remove(cookieKey(host, cookie.name()))
                .putString(host, TextUtils.join(",", hostCookies.keySet()))
                .apply();
        return true;
    }

    @Override
    public synchronized boolean removeAll() {
        allCookies.clear();
        // clear empties the whole preferences file, host lists and cookie entries alike.
        prefs.edit().clear().apply();
        return true;
    }

    private static String cookieKey(String host, String name) {
        // e.g. host example.com and name sid give cookie_example.com_sid.
        return COOKIE_PREFIX + host + "_" + name;
    }

    private static String encode(Cookie cookie) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new SerializableHttpCookie(cookie));
        } catch (IOException e) {
            // A serialization failure yields null rather than an exception; add stores that null
            // as is.
            return null;
        }
        // NO_WRAP keeps the text on one line, and decode reads it back with the same flag.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * @return the cookie, or null when the stored text is missing or cannot be read back
     */
    private static Cookie decode(String text) {
        // Missing or empty text counts as no cookie.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return ((SerializableHttpCookie) in.readObject()).getCookie();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}

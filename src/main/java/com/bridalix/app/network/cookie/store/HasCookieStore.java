package com.bridalix.app.network.cookie.store;

/**
 * Interface for CookiesStores that will allow a user to get
 * extract its cookies store.
 */
public interface HasCookieStore {

    /**
     * Returns the store the implementer keeps its cookies in, for listing or clearing them.
     */
    CookieStore getCookieStore();
}

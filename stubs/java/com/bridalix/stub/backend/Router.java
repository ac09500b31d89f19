// Stand-in backend for the app's shop API (no real backend can be had here): the route table,
// path -> (auth level, handler). Paths are relative to /api/shopServer/ unless they start with
// "/", which means relative to /api/. A trailing "/*" takes the last segment as a path variable.
package com.bridalix.stub.backend;

import java.util.HashMap;
import java.util.Map;

final class Router {
    static final int NONE = 0, OPT = 1, REQ = 2;

    interface H {
        Object handle(Req q);
    }

    static final class Route {
        final int auth;
        final H h;

        Route(int auth, H h) {
            this.auth = auth;
            this.h = h;
        }
    }

    final Map<String, Route> routes = new HashMap<>();

    private void on(int auth, String path, H h) {
        routes.put(path.startsWith("/") ? path.substring(1) : "shopServer/" + path, new Route(auth, h));
    }

    /** No token header is sent, or the call works anonymously. */
    void pub(String path, H h) { on(NONE, path, h); }

    void opt(String path, H h) { on(OPT, path, h); }

    /** Needs a valid token; HTTP 401 otherwise. */
    void req(String path, H h) { on(REQ, path, h); }

    Route find(String path, String[] tail) {
        Route r = routes.get(path);
        if (r != null) return r;
        int slash = path.lastIndexOf('/');
        if (slash < 0) return null;
        tail[0] = path.substring(slash + 1);
        return routes.get(path.substring(0, slash) + "/*");
    }
}

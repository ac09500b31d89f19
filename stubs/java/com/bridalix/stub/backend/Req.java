// Stand-in backend for the app's shop API (no real backend can be had here): one request as the
// handlers see it. Parameters come from the query string (POSTs too), multi-ids are one value
// joined by ", ", paging is page/limit from 1.
package com.bridalix.stub.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Req {
    final Map<String, String> params;
    final String tail;      // the last path segment, for paths declared with {id}
    final JsonObject body;  // the JSON body of the two @Body calls, else null
    Db.User user;           // the signed-in caller, or null
    int total = -1;         // the full count of a paged list

    Req(Map<String, String> params, String tail, JsonObject body) {
        this.params = params;
        this.tail = tail;
        this.body = body;
    }

    String s(String k) {
        return params.get(k);
    }

    String need(String k) {
        String v = params.get(k);
        if (v == null || v.trim().isEmpty()) throw new Biz("缺少参数" + k);
        return v.trim();
    }

    Integer iOpt(String k) {
        String v = params.get(k);
        if (v == null || v.trim().isEmpty()) return null;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Biz("参数" + k + "格式错误");
        }
    }

    int i(String k, int def) {
        Integer v = iOpt(k);
        return v == null ? def : v;
    }

    long l(String k, long def) {
        String v = params.get(k);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new Biz("参数" + k + "格式错误");
        }
    }

    /** A multi-id parameter: one value, ids split on ',' and trimmed. */
    List<String> ids(String k) {
        List<String> r = new ArrayList<>();
        String v = params.get(k);
        if (v != null) for (String s : v.split(",")) if (!s.trim().isEmpty()) r.add(s.trim());
        return r;
    }

    /** One page (1-based) of a list; total is the full count. */
    <T> List<T> page(List<T> all, int defLimit) {
        total = all.size();
        int limit = i("limit", defLimit), page = Math.max(1, i("page", 1));
        if (limit <= 0) limit = defLimit;
        long from = (long) (page - 1) * limit;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + limit)));
    }
}

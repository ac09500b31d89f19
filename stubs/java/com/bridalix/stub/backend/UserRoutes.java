// Stand-in backend for the app's shop API (no real backend can be had here): sign-in by SMS code
// (the code is logged, standing in for the SMS gateway), tokens, the user record; the carrier
// one-key sign-in and the WeChat bind are provider stand-ins that refuse.
package com.bridalix.stub.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

final class UserRoutes {
    private UserRoutes() {
    }

    static void register(Router r, Db d) {
        r.pub("user/getCode/*", q -> {
            String phone = q.tail == null ? "" : q.tail.trim();
            if (!phone.matches("\\d{5,15}")) throw new Biz("请输入正确的手机号");
            int digits = Math.max(4, Math.min(8, d.seed.smsDigits));
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < digits; i++) code.append(d.rnd.nextInt(10));
            d.smsCodes.put(phone, new String[]{code.toString(), String.valueOf(d.now() + 300)});
            d.lastSms.put(phone, code.toString());
            System.out.println("[stub backend] SMS code for " + phone + ": " + code);
            return new JsonObject();
        });

        r.pub("user/loginOrRegister", q -> {
            String phone = q.need("phone"), code = q.need("code");
            String[] sent = d.smsCodes.get(phone);
            if (sent == null || !sent[0].equals(code) || Long.parseLong(sent[1]) < d.now()) throw new Biz("验证码错误或已过期");
            d.smsCodes.remove(phone);
            Db.User u = null;
            for (Db.User x : d.users) if (!x.deleted && phone.equals(x.phone)) u = x;
            if (u == null) {
                u = new Db.User();
                u.id = d.id("U");
                u.userNO = d.nextUserNO++;
                u.phone = phone;
                u.nickname = "用户" + u.userNO;
                u.headUrl = d.base + "img/head/" + u.userNO + ".png";
                u.channel = q.i("channel", 1);
                u.createTime = d.now();
                Db.User up = d.user(q.s("upId"));
                if (up != null && !up.deleted) u.upId = up.id;
                d.users.add(u);
            }
            return session(d, u);
        });

        r.pub("user/oneClickLogin", q -> {
            throw new Biz("本机号码一键登录暂不可用，请使用验证码登录");
        });

        r.req("user/getWechatInfo", q -> {
            throw new Biz("微信授权暂不可用");
        });

        r.req("user/getUserInfo", q -> d.userView(q.user));

        r.req("user/deleteUser", q -> {
            q.user.deleted = true;
            d.tokens.values().removeIf(q.user.id::equals);
            return null;
        });

        r.req("user/loginOut", q -> {
            d.tokens.values().removeIf(q.user.id::equals);
            return new JsonObject();
        });

        r.opt("wechatGroup/getWechatGroupImg", q -> d.seed.images.getOrDefault("wechatGroup", ""));
        r.opt("wechatGroup/getActivityImg", q -> d.seed.images.getOrDefault("activity", ""));

        r.req("/system/user/updateUserInfo", q -> {
            JsonObject b = q.body == null ? new JsonObject() : q.body;
            if (b.has("staffName") && !b.get("staffName").isJsonNull()) q.user.nickname = b.get("staffName").getAsString();
            if (b.has("headPortrait") && !b.get("headPortrait").isJsonNull()) q.user.headUrl = b.get("headPortrait").getAsString();
            return d.userView(q.user);
        });

        r.pub("/system/auth/refreshToken", q -> {
            String t = q.need("token").replaceFirst("(?i)^bearer\\s+", "");
            if (d.user(d.tokens.get(t)) == null) throw new Biz("登录已失效");
            return t;
        });

        r.req("give/getUserInfoByUserNO", q -> {
            Db.User u = d.byNO(q.need("userNO"));
            if (u == null) throw new Biz("用户不存在");
            return d.publicUser(u);
        });
    }

    /** The User plus token and refreshToken (JwtToken). Tokens never expire while the server runs. */
    static Object session(Db d, Db.User u) {
        long exp = Math.min(Integer.MAX_VALUE, d.now() + 365L * 86400);
        String token = jwt(u, exp, "access"), refresh = jwt(u, exp, "refresh");
        d.tokens.put(token, u.id);
        d.tokens.put(refresh, u.id);
        java.util.Map<String, Object> v = d.userView(u);
        v.put("token", token);
        v.put("refreshToken", refresh);
        v.put("exp", (int) exp);
        return v;
    }

    /**
     * An unsigned JWT ("alg":"none") whose payload carries id, userNO and an Int exp. Pure ASCII
     * JSON without '>', '?' or '~' padded to a multiple of 3 bytes, so its base64url text holds no
     * '-', '_' or '=' and also decodes as plain base64 (as JwtToken.isExpire does).
     */
    static String jwt(Db.User u, long exp, String kind) {
        String header = pad("{\"alg\":\"none\",\"typ\":\"JWT\"}");
        String payload = pad("{\"id\":\"" + u.id + "\",\"userNO\":" + u.userNO + ",\"exp\":" + exp + ",\"kind\":\"" + kind
                + "\",\"jti\":\"" + UUID.randomUUID() + "\"}");
        Base64.Encoder e = Base64.getUrlEncoder().withoutPadding();
        return e.encodeToString(header.getBytes(StandardCharsets.US_ASCII)) + "."
                + e.encodeToString(payload.getBytes(StandardCharsets.US_ASCII)) + ".";
    }

    private static String pad(String json) {
        StringBuilder b = new StringBuilder(json);
        while (b.length() % 3 != 0) b.insert(b.length() - 1, ' ');
        return b.toString();
    }
}

// Stand-in backend for the app's shop API (no real backend can be had here): the in-memory state
// of the shop, the seed catalog it starts from, and the shared rules (wallets and their ledgers,
// warehouse rows, red packets, draws by level rates, the views the app's beans read).
package com.bridalix.stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;
import java.util.function.Predicate;

final class Db {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final int BAL = 0, GOLD = 1, SCORE = 2;
    // Ledger codes; their names come from the seed's type tables.
    static final int B_OPEN = 1, B_RECHARGE = 2, B_VOUCHER = 3, B_FREIGHT = 4, B_FREIGHT_BACK = 5, B_DIY = 6, B_VIP = 7, B_BUY = 8;
    static final int G_OPEN = 1, G_REDBAG = 2, G_RECYCLE = 3, G_LUCKY = 4, G_DISPLACE = 5, G_END = 6, G_RECHARGE = 7;
    static final int S_OPEN = 0, S_SPEND = 1, S_RECHARGE = 2;

    // ---- seed shapes (read by Gson from seed.json) ----
    static final class Seed {
        Map<String, String> images = new HashMap<>();
        String freightDes = "";
        int smsDigits = 4, energyMax = 200, openScorePercent = 10, redPacketDays = 7;
        long boostSeconds = 300, luckyPrice = 1000;
        List<Goods> goods = new ArrayList<>();
        List<Box> boxes = new ArrayList<>();
        List<Vip> vip = new ArrayList<>();
        JsonArray payTypes = new JsonArray(), banks = new JsonArray(), regions = new JsonArray();
        JsonArray balanceTypes = new JsonArray(), goldTypes = new JsonArray(), scoreTypes = new JsonArray();
        JsonObject version = new JsonObject();
        List<Voucher> vouchers = new ArrayList<>();
        List<Prize> prizes = new ArrayList<>();
        List<BagSku> redBagGoods = new ArrayList<>();
        List<Tier> rechargeRewards = new ArrayList<>();
        List<Long> rankRewards = new ArrayList<>(), signRewards = new ArrayList<>();
    }

    static final class Goods {
        String id, name, standards = "";
        long price, recyclePrice, freight, needScore, createTime;
        int level, multiple = 1, synthesisLevel, sellNum, recommend;
        boolean displace, diyDream;
        List<String> imgUrlList = new ArrayList<>(), imgDetailUrlList = new ArrayList<>();
        long[] vipPrice = new long[10];
        int[] vipCount = new int[10];
        String img() { return imgUrlList.isEmpty() ? "" : imgUrlList.get(0); }
    }

    static final class Box {
        String id, name, imageUrl = "", description = "", boostGoods, boostMultiple = "2";
        int tab = -1, type, endLevel, endNum, sellNum, energy;
        long price, endGetGold, boostUntil, createTime;
        List<String> rates = new ArrayList<>(), recycleRates = new ArrayList<>(), pool = new ArrayList<>();
    }

    static final class Vip { int vip, buyLimit; long upAmount, retainAmount; }
    static final class Voucher { String code; long amount; String usedBy; }
    static final class BagSku { String id; long amount, limitAmount, price; int limitCount, expireDays = 7; }
    static final class Tier { String id; long rechargeAmount, redBagAmount; int redBagCount, reloadCardCount; }

    static final class Prize {
        String id, goodsId, name;
        long beginOffset, endOffset, beginTime, endTime, createTime;
        int getCount = 1, helpCount;
        boolean joinOfficial = true, joinCommunity, drawn;
        transient List<String[]> tickets = new ArrayList<>(); // {userId, voucher}
        transient List<String[]> winners = new ArrayList<>();
    }

    // ---- runtime entities ----
    static final class User {
        String id, phone, nickname, headUrl, upId = "";
        int userNO, channel, reload, openCount, pendingMaterials;
        long balance, gold, score, rechargeTotal, vipAmount, createTime;
        boolean deleted;
    }

    static final class StoreItem {
        String id, userId, goodsId, boxId = "", state = "IN"; // IN ORDERED GIVEN RECYCLED DISPLACED REDRAWN
        int level, card, boxType;
        long createTime;
    }

    static final class OpenRec {
        String id, userId, boxId, reloadOf;
        int count, percentage, wallet;
        long cost, unit, createTime;
        boolean diy;
        String goodsId1, goodsId2;
        List<String> storeIds = new ArrayList<>();
    }

    static final class Draw { String id, openId, userId, boxId, goodsId, storeId; int level, num; long createTime; }

    static final class Ledger {
        String id, userId, goodsId = "";
        int wallet, code;
        long change, after, createTime;
        String desc;
    }

    static final class Address {
        String id, userId, area, detailAddress, mobile, name;
        int defaultSelected;
        long createTime;
    }

    static final class Order {
        String id, userId, storeItemId, goodsId, remark, phone, postMethodName, postNo;
        Address addr;
        int status, telephoneBill;
        long freight, createTime, updateTime;
    }

    static final class GiveRec { String id, fromUserId, toUserId, goodsId; long createTime; }
    static final class Displace { String id, userId, goodsId; List<String> consumed = new ArrayList<>(); long surplus, createTime; }
    static final class Synth { String id, userId; int type, level; long createTime; } // type 0 material, 1 crown
    static final class SynthRec { String id, userId; int fromLevel, status, cost; Integer toLevel; long createTime; }

    static final class RedPacket {
        String id, ownerId, desc = "", shareId;
        long amount, limitAmount, expireTime, useTime, createTime;
        int status, canGive, readStatus;
    }

    static final class Transfer { String id, packetId, fromUserId, toUserId; long amount, limitAmount, expireTime, createTime; }
    static final class Share { String id, fromUserId, claimedBy; List<String> packetIds = new ArrayList<>(); }
    static final class BagBuy { String id, userId, skuId; int count; long price, createTime; }
    static final class Recharge { String userId; long amount, time; }

    // ---- state ----
    final Gson gson = new Gson();
    final Random rnd = new Random();
    Seed seed;
    final String base;
    long clockOffset, startTime;
    int seq = 1000, nextUserNO = 100001;
    String versionOverride;
    Integer forceOverride;
    final Map<String, Goods> goods = new LinkedHashMap<>();
    final Map<String, Box> boxes = new LinkedHashMap<>();
    final Map<String, Voucher> vouchers = new HashMap<>();
    final Map<String, BagSku> skus = new LinkedHashMap<>();
    final Map<String, Prize> prizes = new LinkedHashMap<>();
    final List<User> users = new ArrayList<>();
    final Map<String, String> tokens = new HashMap<>(); // access or refresh token -> user id
    final Map<String, String[]> smsCodes = new HashMap<>(); // phone -> {code, expiry}
    final Map<String, String> lastSms = new HashMap<>();
    final List<StoreItem> store = new ArrayList<>();
    final List<OpenRec> opens = new ArrayList<>();
    final List<Draw> draws = new ArrayList<>();
    final List<Ledger> ledger = new ArrayList<>();
    final List<Address> addresses = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<GiveRec> gives = new ArrayList<>();
    final List<Displace> displaces = new ArrayList<>();
    final List<Synth> synths = new ArrayList<>();
    final List<SynthRec> synthRecs = new ArrayList<>();
    final List<RedPacket> packets = new ArrayList<>();
    final List<Transfer> transfers = new ArrayList<>();
    final Map<String, Share> shares = new HashMap<>();
    final List<BagBuy> bagBuys = new ArrayList<>();
    final List<Recharge> recharges = new ArrayList<>();
    final List<String[]> vipBuys = new ArrayList<>(); // {userId, epochSecond}
    final Map<String, Map<LocalDate, Long>> signs = new HashMap<>();
    final Set<String> claims = new HashSet<>(); // userId|tierId|date

    /** Db(seedFile, "http://127.0.0.1:port/"): the seed's image URLs name the stand-in by "{base}". */
    Db(Path seedFile, String base) throws IOException {
        this.base = base;
        seed = gson.fromJson(Files.readString(seedFile, StandardCharsets.UTF_8).replace("{base}", base), Seed.class);
        startTime = now();
        int n = seed.goods.size(), i = 0;
        for (Goods g : seed.goods) {
            g.createTime = startTime - (long) (n - i++) * 3600;
            goods.put(g.id, g);
        }
        i = 0;
        for (Box b : seed.boxes) {
            if (b.tab < 0) b.tab = b.type;
            b.createTime = startTime - (long) (seed.boxes.size() - i++) * 3600;
            boxes.put(b.id, b);
        }
        for (Voucher v : seed.vouchers) vouchers.put(v.code, v);
        for (BagSku s : seed.redBagGoods) skus.put(s.id, s);
        for (Prize p : seed.prizes) {
            p.beginTime = startTime + p.beginOffset;
            p.endTime = startTime + p.endOffset;
            p.createTime = startTime;
            p.tickets = new ArrayList<>();
            p.winners = new ArrayList<>();
            prizes.put(p.id, p);
        }
    }

    // ---- clock and ids ----
    long now() { return System.currentTimeMillis() / 1000 + clockOffset; }
    LocalDate today() { return day(now()); }
    static LocalDate day(long sec) { return Instant.ofEpochSecond(sec).atZone(ZONE).toLocalDate(); }
    static long startOf(LocalDate d) { return d.atStartOfDay(ZONE).toEpochSecond(); }
    long weekStart(int weeksBack) { return startOf(today().with(DayOfWeek.MONDAY).minusWeeks(weeksBack)); }
    String id(String prefix) { return prefix + (++seq); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static <T> List<T> newest(List<T> l, Predicate<T> f) {
        List<T> r = new ArrayList<>();
        for (int i = l.size() - 1; i >= 0; i--) if (f.test(l.get(i))) r.add(l.get(i));
        return r;
    }

    // ---- lookups ----
    User user(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    User byNO(String userNO) {
        for (User u : users) if (!u.deleted && String.valueOf(u.userNO).equals(userNO == null ? "" : userNO.trim())) return u;
        return null;
    }

    User byNoOrPhone(String key) {
        User u = byNO(key);
        if (u != null) return u;
        for (User x : users) if (!x.deleted && key.equals(x.phone)) return x;
        throw new IllegalArgumentException("no such user: " + key);
    }

    Goods goods(String id) {
        Goods g = id == null ? null : goods.get(id);
        if (g == null) throw new Biz("商品不存在");
        return g;
    }

    Box box(String id) {
        Box b = id == null ? null : boxes.get(id);
        if (b == null) throw new Biz("盲盒不存在");
        return b;
    }

    /** The caller's warehouse rows by id; all must be theirs and still in the warehouse. */
    List<StoreItem> myItems(User u, List<String> ids) {
        if (ids.isEmpty()) throw new Biz("请选择商品");
        List<StoreItem> r = new ArrayList<>();
        for (String id : ids) {
            StoreItem s = null;
            for (StoreItem x : store) if (x.id.equals(id)) s = x;
            if (s == null || !s.userId.equals(u.id) || !"IN".equals(s.state)) throw new Biz("商品不在仓库中");
            if (!r.contains(s)) r.add(s);
        }
        return r;
    }

    Address myAddress(User u, String id) {
        for (Address a : addresses) if (a.id.equals(id) && a.userId.equals(u.id)) return a;
        throw new Biz("收货地址不存在");
    }

    // ---- wallets ----
    void debit(User u, int wallet, long amount, int code, String desc, Goods g) {
        long have = wallet == BAL ? u.balance : wallet == GOLD ? u.gold : u.score;
        if (have < amount) throw new Biz(wallet == BAL ? "余额不足" : wallet == GOLD ? "金币不足" : "积分不足");
        if (amount > 0) book(u, wallet, -amount, code, desc, g);
    }

    void book(User u, int wallet, long change, int code, String desc, Goods g) {
        Ledger l = new Ledger();
        l.id = id("L");
        l.userId = u.id;
        l.wallet = wallet;
        l.change = change;
        l.code = code;
        l.desc = desc;
        l.after = wallet == BAL ? (u.balance += change) : wallet == GOLD ? (u.gold += change) : (u.score += change);
        if (g != null) l.goodsId = g.id;
        l.createTime = now();
        ledger.add(l);
    }

    /** A paid recharge: only a test's own call gets here (the billing stand-in never pays). */
    void recharge(User u, long balance, long gold, long score) {
        if (balance > 0) {
            book(u, BAL, balance, B_RECHARGE, "充值", null);
            u.rechargeTotal += balance;
            Recharge r = new Recharge();
            r.userId = u.id;
            r.amount = balance;
            r.time = now();
            recharges.add(r);
        }
        if (gold != 0) book(u, GOLD, gold, G_RECHARGE, "充值赠送", null);
        if (score != 0) book(u, SCORE, score, S_RECHARGE, "充值赠送", null);
    }

    long rechargedBetween(Predicate<User> who, long from, long to) {
        long s = 0;
        for (Recharge r : recharges) if (r.time >= from && r.time < to && who.test(user(r.userId))) s += r.amount;
        return s;
    }

    int vipLevel(User u) {
        int v = 0;
        for (Vip c : seed.vip) if (u.vipAmount >= c.upAmount && c.vip > v) v = c.vip;
        return v;
    }

    int vipBuyLimit(User u) {
        int vip = vipLevel(u), limit = 0, used = 0;
        for (Vip c : seed.vip) if (c.vip == vip) limit = c.buyLimit;
        LocalDate t = today();
        for (String[] b : vipBuys) {
            LocalDate d = day(Long.parseLong(b[1]));
            if (b[0].equals(u.id) && d.getYear() == t.getYear() && d.getMonth() == t.getMonth()) used++;
        }
        return Math.max(0, limit - used);
    }

    // ---- warehouse ----
    StoreItem addItem(User u, Goods g, Box b) {
        StoreItem s = new StoreItem();
        s.id = id("S");
        s.userId = u.id;
        s.goodsId = g.id;
        s.level = g.level;
        if (b != null) {
            s.boxId = b.id;
            s.boxType = b.type;
            s.card = b.type == 3 ? 1 : 0;
        }
        s.createTime = now();
        store.add(s);
        g.sellNum++;
        return s;
    }

    // ---- red packets ----
    RedPacket grantPacket(User u, long amount, long limitAmount, int days, int canGive, int readStatus, String desc) {
        RedPacket p = new RedPacket();
        p.id = id("R");
        p.ownerId = u.id;
        p.amount = amount;
        p.limitAmount = limitAmount;
        p.createTime = now();
        p.expireTime = startOf(today().plusDays(days + 1L)) - 1;
        p.canGive = canGive;
        p.readStatus = readStatus;
        p.desc = desc;
        packets.add(p);
        return p;
    }

    /** Lazily expires unused packets; returns the caller's packets that are not reserved by a share. */
    List<RedPacket> myPackets(User u) {
        long t = now();
        List<RedPacket> r = new ArrayList<>();
        for (RedPacket p : packets) {
            if (p.status == 0 && p.expireTime < t) p.status = 2;
            if (p.ownerId.equals(u.id) && p.shareId == null) r.add(p);
        }
        return r;
    }

    void transfer(RedPacket p, User from, User to) {
        Transfer t = new Transfer();
        t.id = id("T");
        t.packetId = p.id;
        t.fromUserId = from.id;
        t.toUserId = to.id;
        t.amount = p.amount;
        t.limitAmount = p.limitAmount;
        t.expireTime = p.expireTime;
        t.createTime = now();
        transfers.add(t);
        p.ownerId = to.id;
        p.shareId = null;
        p.readStatus = 0;
        p.desc = "来自" + from.nickname + "的赠送";
    }

    // ---- draws ----
    static double pct(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.replace("%", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    boolean boosting(Box b) { return b.boostUntil > now() && b.boostGoods != null; }

    /** One goods from the box pool: a level by the level rates (levels with no goods drop out), then a goods of that level. */
    Goods drawFrom(Box b, int forcedLevel) {
        double[] w = new double[6];
        List<List<Goods>> byLevel = new ArrayList<>();
        for (int l = 0; l <= 5; l++) byLevel.add(new ArrayList<>());
        for (String gid : b.pool) {
            Goods g = goods.get(gid);
            if (g != null && g.level >= 1 && g.level <= 5) byLevel.get(g.level).add(g);
        }
        double sum = 0;
        for (int l = 1; l <= 5; l++) {
            if (!byLevel.get(l).isEmpty()) w[l] = forcedLevel > 0 ? (l == forcedLevel ? 1 : 0) : pct(l <= b.rates.size() ? b.rates.get(l - 1) : null);
            sum += w[l];
        }
        if (sum <= 0) for (int l = 1; l <= 5; l++) if (!byLevel.get(l).isEmpty()) { w[l] = 1; sum += 1; }
        if (sum <= 0) throw new Biz("盲盒暂无商品");
        double r = rnd.nextDouble() * sum;
        int level = 5;
        for (int l = 1; l <= 5; l++) {
            if (w[l] <= 0) continue;
            level = l;
            if ((r -= w[l]) < 0) break;
        }
        List<Goods> cands = byLevel.get(level);
        double total = 0;
        double[] gw = new double[cands.size()];
        for (int i = 0; i < gw.length; i++) {
            gw[i] = boosting(b) && cands.get(i).id.equals(b.boostGoods) ? Math.max(1, pct(b.boostMultiple)) : 1;
            total += gw[i];
        }
        double x = rnd.nextDouble() * total;
        for (int i = 0; i < gw.length; i++) if ((x -= gw[i]) < 0) return cands.get(i);
        return cands.get(cands.size() - 1);
    }

    // ---- synthesis ----
    int materials(User u) {
        int n = 0;
        for (Synth s : synths) if (s.userId.equals(u.id) && s.type == 0) n++;
        return n;
    }

    boolean useMaterial(User u) {
        for (Synth s : synths) if (s.userId.equals(u.id) && s.type == 0) { synths.remove(s); return true; }
        return false;
    }

    // ---- prizes ----
    int prizeStatus(Prize p) {
        long t = now();
        if (t < p.beginTime) return 0;
        if (t < p.endTime) return 1;
        if (!p.drawn) {
            p.drawn = true;
            List<String[]> pool = new ArrayList<>(p.tickets);
            for (int i = 0; i < p.getCount && !pool.isEmpty(); i++) p.winners.add(pool.remove(rnd.nextInt(pool.size())));
        }
        return 2;
    }

    // ---- views (JSON keys are the app's bean property names) ----
    Map<String, Object> userView(User u) {
        int[] oc = new int[5];
        for (Order o : orders) if (o.userId.equals(u.id) && o.status >= 0 && o.status < 5) oc[o.status]++;
        int bags = 0;
        long bagSum = 0;
        for (RedPacket p : myPackets(u)) if (p.status == 0) { bags++; bagSum += p.amount; }
        return m("id", u.id, "createTime", u.createTime, "channel", u.channel, "userNO", u.userNO,
                "nickname", u.nickname, "headUrl", u.headUrl, "status", 0, "phone", u.phone,
                "anchor", 0, "agentFlag", "", "upId", u.upId,
                "waitPayCount", oc[0], "waiSendCount", oc[1], "waiAcceptCount", oc[2], "finishCount", oc[3], "cancelCount", oc[4],
                "gold", u.gold, "balance", u.balance, "profit", 0, "score", u.score, "openCount", u.openCount,
                "redBagTotalAmount", bagSum, "availableRedBagCount", bags, "giveLimit", 0, "rechargeAmount", u.rechargeTotal,
                "vip", vipLevel(u), "vipBuyLimit", vipBuyLimit(u), "vipAmount", u.vipAmount, "reload", u.reload);
    }

    Map<String, Object> publicUser(User u) {
        return m("id", u.id, "createTime", u.createTime, "userNO", u.userNO, "nickname", u.nickname, "headUrl", u.headUrl,
                "channel", u.channel, "status", 0, "anchor", 0, "agentFlag", "", "upId", u.upId);
    }

    Map<String, Object> goodsView(Goods g) {
        Map<String, Object> r = m("id", g.id, "createTime", g.createTime, "name", g.name, "cover", g.img(), "standards", g.standards,
                "storeId", "", "imgUrl", g.img(), "imgUrlList", g.imgUrlList, "imgDetailUrlList", g.imgDetailUrlList,
                "price", g.price, "multiple", g.multiple, "recyclePrice", g.recyclePrice, "level", g.level, "synthesisLevel", g.synthesisLevel);
        for (int i = 0; i < 10; i++) {
            r.put("vip" + (i + 1) + "Price", g.vipPrice.length > i ? g.vipPrice[i] : 0L);
            r.put("vip" + (i + 1) + "Count", g.vipCount.length > i ? g.vipCount[i] : 0);
        }
        r.putAll(m("freight", g.freight, "needScore", g.needScore, "count", 1, "sellNum", g.sellNum, "recommend", g.recommend,
                "status", 1, "endFlag", false, "endGetGold", 0L, "list", List.of()));
        return r;
    }

    Map<String, Object> storeView(StoreItem s) {
        Goods g = goods.get(s.goodsId);
        return m("id", s.id, "createTime", s.createTime, "goodsId", g.id, "boxId", s.boxId, "typeId", s.boxId, "name", g.name,
                "standards", g.standards, "goodsImageUrl", g.img(), "price", g.price, "recyclePrice", g.recyclePrice,
                "card", s.card == 1 ? 1 : null, "telephoneBill", 0, "personNum", 0, "type", s.boxType, "level", s.level,
                "imgUrlList", g.imgUrlList, "count", 1, "goodsName", g.name, "imgUrl", g.img());
    }

    Map<String, Object> packetView(RedPacket p, long amountForSelect) {
        return m("id", p.id, "createTime", p.createTime, "amount", p.amount, "canGive", p.canGive, "expireTime", p.expireTime,
                "useTime", p.useTime, "limitAmount", p.limitAmount, "status", p.status, "getDescription", p.desc,
                "readStatus", p.readStatus, "canSelected", amountForSelect < 0 || p.limitAmount <= amountForSelect ? 1 : 0);
    }

    Map<String, Object> ledgerView(Ledger l) {
        Goods g = l.goodsId.isEmpty() ? null : goods.get(l.goodsId);
        Map<String, Object> r = m("id", l.id, "createTime", l.createTime, "changeCode", l.code, "changeDescription", l.desc, "userId", l.userId);
        if (l.wallet == BAL) return withAll(r, m("balance", l.after, "changeBalance", l.change));
        r.putAll(m("goodsId", l.goodsId, "goodsImg", g == null ? "" : g.img(), "goodsName", g == null ? "" : g.name, "goodsPrice", g == null ? 0L : g.price));
        return withAll(r, l.wallet == GOLD ? m("gold", l.after, "changeGold", l.change) : m("score", l.after, "changeScore", l.change));
    }

    static Map<String, Object> withAll(Map<String, Object> a, Map<String, Object> b) {
        a.putAll(b);
        return a;
    }

    Map<String, Object> orderView(Order o) {
        Goods g = goods.get(o.goodsId);
        Address a = o.addr;
        return m("id", o.id, "createTime", o.createTime, "updateTime", o.updateTime, "status", o.status, "count", 1,
                "addressPathDes", a == null ? null : a.area, "detailAddress", a == null ? null : a.detailAddress,
                "mobile", a == null ? o.phone : a.mobile, "name", a == null ? null : a.name, "remark", o.remark,
                "goodsId", g.id, "goodsName", g.name, "imageUrl", g.img(), "imgUrl", g.img(), "level", g.level, "standards", g.standards,
                "price", String.valueOf(o.freight), "goodsPrice", g.price, "telephoneBill", o.telephoneBill,
                "postMethodName", o.postMethodName, "postNo", o.postNo);
    }

    Map<String, Object> addressView(Address a) {
        return m("id", a.id, "area", a.area, "addressPathDes", a.area, "createTime", a.createTime, "defaultSelected", a.defaultSelected,
                "detailAddress", a.detailAddress, "mobile", a.mobile, "name", a.name);
    }

    Map<String, Object> synthView(Synth s) {
        return m("id", s.id, "createTime", s.createTime, "count1", 0, "count2", 0, "level", s.type == 1 ? s.level : null,
                "status", 0, "type", s.type, "userId", s.userId);
    }

    Map<String, Object> boxView(Box b) {
        List<Goods> gl = new ArrayList<>();
        for (String id : b.pool) if (goods.containsKey(id)) gl.add(goods.get(id));
        gl.sort(Comparator.comparingInt((Goods g) -> g.level).thenComparing(g -> -g.price));
        List<Object> views = new ArrayList<>();
        int[] counts = new int[6];
        long min = Long.MAX_VALUE, max = 0;
        for (Goods g : gl) {
            Map<String, Object> v = goodsView(g);
            if (boosting(b) && g.id.equals(b.boostGoods)) v.put("rateMultiple", b.boostMultiple);
            if (b.type != 2) v.put("multiple", 1);
            views.add(v);
            counts[g.level]++;
            min = Math.min(min, g.price);
            max = Math.max(max, g.price);
        }
        Map<String, Object> r = m("id", b.id, "boxId", b.id, "createTime", b.createTime, "description", b.description,
                "endLevel", b.endLevel, "endNum", b.endNum, "goodsList", views, "price", b.price, "sellNum", b.sellNum, "status", 1,
                "imageUrl", b.imageUrl, "name", b.name, "type", b.type,
                "priceRange", gl.isEmpty() ? "" : yuan(min) + "-" + yuan(max));
        for (int l = 1; l <= 5; l++) {
            if (l <= 4) r.put("level" + l + "Count", counts[l]);
            if (l <= b.rates.size()) r.put("level" + l + "Rate", b.rates.get(l - 1));
            if (l <= 4 && l <= b.recycleRates.size()) r.put("recycle" + l + "Rate", b.recycleRates.get(l - 1));
        }
        List<Object> types = new ArrayList<>();
        for (int c : new int[]{1, 5, 10})
            types.add(m("count", c, "createTime", b.createTime, "cutPrice", 0L, "id", b.id + "-" + c, "name", c == 1 ? "单抽" : c + "连抽", "price", b.price * c));
        r.put("openTypeList", types);
        return r;
    }

    static String yuan(long fen) { return String.format("%d.%02d", fen / 100, fen % 100); }
}

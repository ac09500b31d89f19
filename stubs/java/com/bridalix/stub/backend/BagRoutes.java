// Stand-in backend for the app's shop API (no real backend can be had here): red packets (lists,
// default choice for an open, unread total, gifts by user number or share link), red-packet
// bundles bought with gold, and prize draws (tickets, winners drawn once at the end time).
package com.bridalix.stub.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class BagRoutes {
    private BagRoutes() {
    }

    static void register(Router r, Db d) {
        // ---- red packets ----
        r.req("redBag/getMyRedBagRecordList", q -> {
            int status = q.i("status", 0);
            List<Object> out = new ArrayList<>();
            for (Db.RedPacket p : q.page(Db.newest(d.myPackets(q.user), p -> p.status == status), 20)) out.add(d.packetView(p, -1));
            return out;
        });
        r.req("redBag/getAllRedBagRecordList", q -> {
            int status = q.i("status", 0);
            List<Object> out = new ArrayList<>();
            for (Db.RedPacket p : Db.newest(d.myPackets(q.user), p -> p.status == status)) out.add(d.packetView(p, -1));
            return out;
        });
        r.req("redBag/getMyValidRedBag", q -> {
            long amount = q.l("amount", 0);
            List<Object> out = new ArrayList<>();
            for (Db.RedPacket p : Db.newest(d.myPackets(q.user), p -> p.status == 0)) out.add(d.packetView(p, amount));
            return out;
        });
        r.req("redBag/getDefaultUseRedBag", q -> {
            long amount = q.l("amount", 0);
            Db.RedPacket best = null;
            for (Db.RedPacket p : d.myPackets(q.user))
                if (p.status == 0 && p.limitAmount <= amount && p.amount <= amount
                        && (best == null || p.amount > best.amount || p.amount == best.amount && p.expireTime < best.expireTime)) best = p;
            return best == null ? null : d.packetView(best, amount);
        });
        r.req("redBag/getUnReadRedBagTotalAmount", q -> {
            long sum = 0;
            for (Db.RedPacket p : d.myPackets(q.user))
                if (p.readStatus == 0) {
                    if (p.status == 0) sum += p.amount;
                    p.readStatus = 1;
                }
            return sum;
        });
        r.req("redBag/giveByUserNO", q -> {
            Db.User to = d.byNO(q.need("toUserNO"));
            if (to == null) throw new Biz("用户不存在");
            if (to == q.user) throw new Biz("不能赠送给自己");
            for (Db.RedPacket p : giftable(d, q)) d.transfer(p, q.user, to);
            return null;
        });
        r.req("redBag/giveByShare", q -> {
            Db.Share s = new Db.Share();
            s.id = d.id("H");
            s.fromUserId = q.user.id;
            for (Db.RedPacket p : giftable(d, q)) {
                p.shareId = s.id;
                s.packetIds.add(p.id);
            }
            d.shares.put(s.id, s);
            return s.id;
        });
        r.req("redBag/getByShare", q -> {
            Db.Share s = d.shares.get(q.need("shareId"));
            if (s == null) throw new Biz("分享不存在");
            if (s.fromUserId.equals(q.user.id)) throw new Biz("不能领取自己分享的红包");
            if (s.claimedBy != null) throw new Biz("红包已被领取");
            s.claimedBy = q.user.id;
            long sum = 0;
            Db.User from = d.user(s.fromUserId);
            for (Db.RedPacket p : d.packets)
                if (s.packetIds.contains(p.id) && s.id.equals(p.shareId)) {
                    d.transfer(p, from, q.user);
                    sum += p.amount;
                }
            return sum;
        });
        r.req("redBag/getMyGiveRecord", q -> transferRows(d, q, false));
        r.req("redBag/getMyGetGiveRecord", q -> transferRows(d, q, true));

        // ---- red-packet bundles (paid in gold, the app's "豆") ----
        r.opt("redBagGoods/getList", q -> {
            List<Object> out = new ArrayList<>();
            for (Db.BagSku s : d.skus.values())
                out.add(Db.m("id", s.id, "createTime", d.startTime, "redBagGoodsId", s.id, "amount", s.amount, "count", 0,
                        "limitAmount", s.limitAmount, "limitCount", s.limitCount, "price", s.price, "status", 1));
            return out;
        });
        r.req("redBagGoods/buy", q -> {
            Db.BagSku s = d.skus.get(q.need("id"));
            if (s == null) throw new Biz("礼包不存在");
            int count = q.i("count", 1), bought = 0;
            if (count < 1) throw new Biz("购买数量错误");
            for (Db.BagBuy b : d.bagBuys)
                if (b.userId.equals(q.user.id) && b.skuId.equals(s.id) && Db.day(b.createTime).equals(d.today())) bought += b.count;
            if (bought + count > s.limitCount) throw new Biz("超出今日购买上限");
            d.debit(q.user, Db.GOLD, s.price * count, Db.G_REDBAG, "购买红包", null);
            for (int i = 0; i < count; i++) d.grantPacket(q.user, s.amount, s.limitAmount, s.expireDays, 1, 1, "购买红包");
            Db.BagBuy b = new Db.BagBuy();
            b.id = d.id("K");
            b.userId = q.user.id;
            b.skuId = s.id;
            b.count = count;
            b.price = s.price * count;
            b.createTime = d.now();
            d.bagBuys.add(b);
            return null;
        });
        r.req("redBagGoods/getMyBuyRecord", q -> {
            List<Object> out = new ArrayList<>();
            for (Db.BagBuy b : q.page(Db.newest(d.bagBuys, b -> b.userId.equals(q.user.id)), 20)) {
                Db.BagSku s = d.skus.get(b.skuId);
                out.add(Db.m("id", b.id, "createTime", b.createTime, "redBagGoodsId", s.id, "amount", s.amount, "count", b.count,
                        "limitAmount", s.limitAmount, "limitCount", s.limitCount, "price", b.price, "nickname", q.user.nickname,
                        "status", 1, "userId", q.user.id, "userNO", q.user.userNO));
            }
            return out;
        });

        // ---- prize draws ----
        r.opt("prize/getList", q -> {
            List<Object> out = new ArrayList<>();
            for (Db.Prize p : q.page(new ArrayList<>(d.prizes.values()), 20)) out.add(prizeView(d, p, q.user));
            return out;
        });
        r.opt("prize/getDetail", q -> prizeView(d, prize(d, q), q.user));
        r.req("prize/join", q -> {
            Db.Prize p = prize(d, q);
            int st = d.prizeStatus(p);
            if (st == 0) throw new Biz("活动未开始");
            if (st == 2) throw new Biz("活动已结束");
            for (String[] t : p.tickets) if (t[0].equals(q.user.id)) throw new Biz("您已参与该活动");
            String voucher = String.valueOf(10000001 + p.tickets.size());
            p.tickets.add(new String[]{q.user.id, voucher});
            Map<String, Object> v = prizeView(d, p, q.user);
            v.put("voucher", voucher);
            return v;
        });
    }

    private static List<Db.RedPacket> giftable(Db d, Req q) {
        List<String> ids = q.ids("redBagIdList");
        if (ids.isEmpty()) throw new Biz("请选择红包");
        List<Db.RedPacket> list = new ArrayList<>();
        List<Db.RedPacket> mine = d.myPackets(q.user);
        for (String id : ids) {
            Db.RedPacket found = null;
            for (Db.RedPacket p : mine) if (p.id.equals(id)) found = p;
            if (found == null || found.status != 0 || found.canGive != 1) throw new Biz("红包不可赠送");
            if (!list.contains(found)) list.add(found);
        }
        return list;
    }

    private static List<Object> transferRows(Db d, Req q, boolean received) {
        List<Object> out = new ArrayList<>();
        for (Db.Transfer t : q.page(Db.newest(d.transfers, t -> (received ? t.toUserId : t.fromUserId).equals(q.user.id)), 20)) {
            Db.User from = d.user(t.fromUserId), to = d.user(t.toUserId);
            out.add(Db.m("id", t.id, "createTime", t.createTime, "amount", t.amount, "limitAmount", t.limitAmount, "expireTime", t.expireTime,
                    "status", 0, "canGive", 0, "useTime", 0L, "readStatus", 1, "canSelected", 0, "getDescription", "红包赠送",
                    "fromNickname", from.nickname, "fromUserNO", from.userNO, "toNickname", to.nickname, "toUserNO", to.userNO));
        }
        return out;
    }

    private static Db.Prize prize(Db d, Req q) {
        Db.Prize p = d.prizes.get(q.need("prizeId"));
        if (p == null) throw new Biz("活动不存在");
        return p;
    }

    private static Map<String, Object> prizeView(Db d, Db.Prize p, Db.User me) {
        int status = d.prizeStatus(p);
        Db.Goods g = d.goods.get(p.goodsId);
        List<String> mine = new ArrayList<>();
        for (String[] t : p.tickets) if (me != null && t[0].equals(me.id)) mine.add(t[1]);
        List<Object> winners = new ArrayList<>();
        for (String[] w : p.winners) {
            Db.User u = d.user(w[0]);
            winners.add(Db.m("userId", u.id, "headUrl", u.headUrl, "nickname", u.nickname, "str", w[1]));
        }
        return Db.m("id", p.id, "createTime", p.createTime, "goodsId", g.id, "status", status, "joinOfficial", p.joinOfficial,
                "joinCommunity", p.joinCommunity, "imgDetailUrlList", g.imgDetailUrlList, "imgUrlList", g.imgUrlList,
                "beginTime", p.beginTime, "endTime", p.endTime, "name", p.name == null ? g.name : p.name,
                "prizeUserId", p.winners.isEmpty() ? "" : p.winners.get(0)[0], "isJoin", !mine.isEmpty(), "userArr", winners,
                "voucher", "", "voucherArr", me == null ? null : mine, "price", (int) g.price, "helpCount", p.helpCount,
                "getCount", p.getCount, "totalJoinCount", p.tickets.size());
    }
}

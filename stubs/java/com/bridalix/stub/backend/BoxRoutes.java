// Stand-in backend for the app's shop API (no real backend can be had here): boxes and opening
// (draws by level rates into the warehouse, per-box energy and boost, redraw cards), open
// records, DIY draws, and synthesis crowns with the odds the app shows.
package com.bridalix.stub.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class BoxRoutes {
    private BoxRoutes() {
    }

    static void register(Router r, Db d) {
        r.pub("box/getBoxList", q -> {
            int tab = q.i("type", 0);
            List<Db.Box> list = new ArrayList<>();
            for (Db.Box b : d.boxes.values()) if (b.tab == tab) list.add(b);
            List<Object> out = new ArrayList<>();
            for (Db.Box b : q.page(list, 20)) out.add(d.boxView(b));
            return out;
        });
        r.pub("box/getBoxDetail/*", q -> d.boxView(d.box(q.tail)));
        r.pub("box/getEnergyInfo/*", q -> {
            Db.Box b = d.box(q.tail);
            return Db.m("expireTime", Math.max(0, b.boostUntil - d.now()), "energy", b.energy);
        });
        r.pub("goods/getBoxListByGoodsId/*", q -> {
            List<Object> out = new ArrayList<>();
            for (Db.Box b : d.boxes.values()) if (b.pool.contains(q.tail)) out.add(d.boxView(b));
            return out;
        });

        r.pub("openBoxRecord/getListByBoxIdAndLevel", q -> {
            String boxId = q.need("boxId");
            int level = q.i("level", 0);
            return drawRows(d, q, Db.newest(d.draws, w -> w.boxId.equals(boxId) && (level == 0 || w.level == level)));
        });
        r.pub("openBoxRecord/getList", q -> drawRows(d, q, Db.newest(d.draws, w -> !"diy".equals(w.boxId))));
        r.pub("openBoxRecord/getListByBoxId", q -> {
            String boxId = q.need("boxId");
            return drawRows(d, q, Db.newest(d.draws, w -> w.boxId.equals(boxId)));
        });
        r.req("openBoxRecord/getMyList", q -> {
            List<Object> out = new ArrayList<>();
            for (Db.OpenRec o : q.page(Db.newest(d.opens, o -> !o.diy && o.userId.equals(q.user.id)), 20)) {
                Db.Box b = d.boxes.get(o.boxId);
                List<Object> gl = new ArrayList<>();
                for (Db.Draw w : d.draws) if (w.openId.equals(o.id)) gl.add(d.goodsView(d.goods.get(w.goodsId)));
                out.add(Db.m("id", o.id, "createTime", o.createTime, "name", b.name, "imageUrl", b.imageUrl, "description", b.description,
                        "boxId", b.id, "count", o.count, "num", o.count, "price", o.cost, "goodsList", gl,
                        "openTypeName", o.reloadOf != null ? "重抽" : o.count == 1 ? "单抽" : o.count + "连抽"));
            }
            return out;
        });

        r.req("box/openBox", q -> open(d, q));

        // ---- DIY ----
        r.opt("diy/queryInfo", q -> diyPrice(d, q));
        r.req("diy/openBox", q -> {
            long unit = diyPrice(d, q);
            int count = q.i("count", 1), p = q.i("percentage", 0);
            if (count < 1 || count > 10) throw new Biz("开盒数量错误");
            Db.Goods dream = d.goods(q.need("goodsId1")), base = d.goods(q.need("goodsId2"));
            Db.User u = q.user;
            d.debit(u, Db.BAL, unit * count, Db.B_DIY, "DIY消费", dream);
            Db.OpenRec o = record(d, u, "diy", count, unit * count, Db.BAL);
            o.diy = true;
            o.percentage = p;
            o.unit = unit;
            o.goodsId1 = dream.id;
            o.goodsId2 = base.id;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                Db.Goods g = d.rnd.nextInt(10000) < p ? dream : base;
                list.add(item(d, u, o, g, null, 0));
            }
            u.pendingMaterials += count;
            return Db.m("id", o.id, "createTime", o.createTime, "dragonBallFlag", 0, "synthesisTotal", count, "list", list);
        });
        r.opt("diy/getList", q -> diyRows(d, q, Db.newest(d.draws, w -> "diy".equals(w.boxId))));
        r.req("diy/getMyList", q -> diyRows(d, q, Db.newest(d.draws, w -> "diy".equals(w.boxId) && w.userId.equals(q.user.id))));

        // ---- synthesis (crowns and materials) ----
        r.req("synthesis/getList", q -> {
            Integer type = q.iOpt("type");
            List<Object> out = new ArrayList<>();
            for (Db.Synth s : q.page(Db.newest(d.synths, s -> s.userId.equals(q.user.id) && (type == null || s.type == type)), 40))
                out.add(d.synthView(s));
            return out;
        });
        r.req("synthesis/getSynthesisCount", q -> {
            int crowns = 0;
            for (Db.Synth s : d.synths) if (s.userId.equals(q.user.id) && s.type == 1) crowns++;
            return Db.m("id", "", "createTime", 0L, "count1", crowns, "count2", d.materials(q.user), "userId", q.user.id);
        });
        r.req("synthesis/getSynthesis", q -> {
            // Claims the materials earned by opening; a first crown comes with them when the user has none.
            Db.User u = q.user;
            List<Object> out = new ArrayList<>();
            if (u.pendingMaterials <= 0) return out;
            boolean hasCrown = false;
            for (Db.Synth s : d.synths) hasCrown |= s.userId.equals(u.id) && s.type == 1;
            if (!hasCrown) out.add(d.synthView(synth(d, u, 1, 1)));
            for (; u.pendingMaterials > 0; u.pendingMaterials--) out.add(d.synthView(synth(d, u, 0, 0)));
            return out;
        });
        r.req("synthesis/updateSynthesis", q -> {
            Db.Synth c = crown(d, q);
            boolean lucky = q.i("useMoney", 0) == 1 && c.level >= 4 && c.level <= 9;
            if (d.materials(q.user) <= 0) throw new Biz("材料不足");
            if (lucky) d.debit(q.user, Db.GOLD, d.seed.luckyPrice, Db.G_LUCKY, "幸运豆", null);
            int from = c.level, status = attempt(d, q.user, c, lucky);
            return Db.m("id", c.id, "createTime", c.createTime, "status", status, "lastLevel", from, "useCount", 1,
                    "synthesis", status == 2 ? null : d.synthView(c));
        });
        r.req("synthesis/autoUpdateSynthesis", q -> {
            Db.Synth c = crown(d, q);
            if (d.materials(q.user) <= 0) throw new Biz("材料不足");
            int used = 0, status = 0, from = c.level;
            while (d.materials(q.user) > 0 && c.level < 10) {
                used++;
                if ((status = attempt(d, q.user, c, false)) != 0) break;
            }
            return Db.m("id", c.id, "createTime", c.createTime, "status", status, "lastLevel", from, "useCount", used,
                    "synthesis", status == 2 ? null : d.synthView(c));
        });
        r.req("synthesis/giveSynthesisByUserNO", q -> {
            Db.Synth c = crown(d, q);
            Db.User to = d.byNO(q.need("userNO"));
            if (to == null) throw new Biz("用户不存在");
            if (to == q.user) throw new Biz("不能赠送给自己");
            c.userId = to.id;
            return null;
        });
        r.req("synthesis/getRecordList", q -> {
            List<Object> out = new ArrayList<>();
            for (Db.SynthRec s : q.page(Db.newest(d.synthRecs, s -> s.userId.equals(q.user.id)), 40))
                out.add(Db.m("id", s.id, "createTime", s.createTime, "costCount", s.cost, "fromLevel", s.fromLevel, "status", s.status,
                        "toLevel", s.toLevel, "userId", s.userId));
            return out;
        });
    }

    /** box/openBox: a paid open, or a redraw of an earlier open with a redraw card. */
    private static Object open(Db d, Req q) {
        Db.Box b = d.box(q.need("boxId"));
        Db.User u = q.user;
        String reloadId = q.s("reloadId");
        int count;
        Db.OpenRec o;
        if (reloadId != null && !reloadId.isEmpty()) {
            if (u.reload <= 0) throw new Biz("没有重抽卡");
            Db.OpenRec prev = null;
            for (Db.OpenRec x : d.opens) if (x.id.equals(reloadId) && x.userId.equals(u.id) && !x.diy) prev = x;
            if (prev == null || !prev.boxId.equals(b.id)) throw new Biz("开盒记录不存在");
            for (Db.StoreItem s : d.store)
                if (prev.storeIds.contains(s.id) && (!s.userId.equals(u.id) || !"IN".equals(s.state))) throw new Biz("商品已提取、赠送或回收，无法重抽");
            for (Db.StoreItem s : d.store) if (prev.storeIds.contains(s.id)) s.state = "REDRAWN";
            u.reload--;
            count = prev.count;
            o = record(d, u, b.id, count, 0, q.i("type", 0) == 1 ? Db.GOLD : Db.BAL);
            o.reloadOf = prev.id;
        } else {
            count = q.i("count", 1);
            if (count < 1 || count > 50) throw new Biz("开盒数量错误");
            int wallet = q.i("type", 0) == 1 ? Db.GOLD : Db.BAL;
            long total = b.price * count;
            Db.RedPacket packet = null;
            String pid = q.s("redBagRecordId");
            if (pid != null && !pid.isEmpty()) {
                for (Db.RedPacket p : d.myPackets(u)) if (p.id.equals(pid)) packet = p;
                if (packet == null || packet.status != 0) throw new Biz("红包不可用");
                if (packet.limitAmount > total) throw new Biz("未达到红包使用门槛");
            }
            long cost = Math.max(0, total - (packet == null ? 0 : packet.amount));
            d.debit(u, wallet, cost, wallet == Db.BAL ? Db.B_OPEN : Db.G_OPEN, "开盒-" + b.name, null);
            if (packet != null) {
                packet.status = 1;
                packet.useTime = d.now();
            }
            o = record(d, u, b.id, count, cost, wallet);
            u.openCount += count;
            long score = cost * d.seed.openScorePercent / 100;
            if (score > 0) d.book(u, Db.SCORE, score, Db.S_OPEN, "开盒赠送", null);
            u.pendingMaterials += count;
            b.energy += count;
            if (b.energy >= d.seed.energyMax) {
                b.energy -= d.seed.energyMax;
                b.boostUntil = d.now() + d.seed.boostSeconds;
            }
        }
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            b.sellNum++;
            boolean end = b.type == 1 && b.endNum > 0 && b.sellNum % b.endNum == 0;
            Db.Goods g = d.drawFrom(b, end ? b.endLevel : 0);
            Map<String, Object> v = item(d, u, o, g, b, b.sellNum);
            if (end) {
                v.put("endFlag", true);
                v.put("endGetGold", b.endGetGold);
                if (b.endGetGold > 0) d.book(u, Db.GOLD, b.endGetGold, Db.G_END, "尾刀奖励", g);
            }
            list.add(v);
        }
        return Db.m("id", o.id, "createTime", o.createTime, "dragonBallFlag", 0, "synthesisTotal", o.reloadOf == null ? count : 0,
                "reloadId", o.id, "list", list);
    }

    private static Db.OpenRec record(Db d, Db.User u, String boxId, int count, long cost, int wallet) {
        Db.OpenRec o = new Db.OpenRec();
        o.id = d.id("O");
        o.userId = u.id;
        o.boxId = boxId;
        o.count = count;
        o.cost = cost;
        o.wallet = wallet;
        o.createTime = d.now();
        d.opens.add(o);
        u.vipAmount += cost; // 开盒流水: what the user spends on opening boxes, cards and DIY
        return o;
    }

    /** One drawn goods: warehouse row(s) (×multiple on a type-2 box), a draw record, and the result item. */
    private static Map<String, Object> item(Db d, Db.User u, Db.OpenRec o, Db.Goods g, Db.Box b, int num) {
        int copies = b != null && b.type == 2 ? Math.max(1, g.multiple) : 1;
        Db.StoreItem first = null;
        for (int c = 0; c < copies; c++) {
            Db.StoreItem s = d.addItem(u, g, b);
            o.storeIds.add(s.id);
            if (first == null) first = s;
        }
        Db.Draw w = new Db.Draw();
        w.id = d.id("W");
        w.openId = o.id;
        w.userId = u.id;
        w.boxId = b == null ? "diy" : b.id;
        w.goodsId = g.id;
        w.storeId = first.id;
        w.level = g.level;
        w.num = num;
        w.createTime = d.now();
        d.draws.add(w);
        Map<String, Object> v = d.goodsView(g);
        v.put("storeId", first.id);
        v.put("multiple", copies);
        return v;
    }

    private static List<Object> drawRows(Db d, Req q, List<Db.Draw> all) {
        List<Object> out = new ArrayList<>();
        for (Db.Draw w : q.page(all, 20)) {
            Db.User u = d.user(w.userId);
            Db.Goods g = d.goods.get(w.goodsId);
            Db.Box b = d.boxes.get(w.boxId);
            out.add(Db.m("id", w.id, "createTime", w.createTime, "boxId", w.boxId, "name", b == null ? "" : b.name,
                    "imageUrl", b == null ? "" : b.imageUrl, "price", g.price, "count", 1, "num", w.num, "goodsId", g.id,
                    "goodsName", g.name, "goodsImageUrl", g.img(), "level", w.level, "nickname", u.nickname, "headUrl", u.headUrl,
                    "userId", u.id, "goodsList", List.of(d.goodsView(g))));
        }
        return out;
    }

    private static List<Object> diyRows(Db d, Req q, List<Db.Draw> all) {
        List<Object> out = new ArrayList<>();
        for (Db.Draw w : q.page(all, 20)) {
            Db.OpenRec o = null;
            for (Db.OpenRec x : d.opens) if (x.id.equals(w.openId)) o = x;
            Db.User u = d.user(w.userId);
            Db.Goods g = d.goods.get(w.goodsId), g1 = d.goods.get(o.goodsId1), g2 = d.goods.get(o.goodsId2);
            out.add(Db.m("id", w.id, "createTime", w.createTime, "boxId", "diy", "nickname", u.nickname, "headUrl", u.headUrl,
                    "userId", u.id, "userImg", u.headUrl, "goodsId", g.id, "goodsName", g.name, "img", g.img(), "goodsImageUrl", g.img(),
                    "price", o.unit, "count", 1, "level", g.level, "percentage", (long) o.percentage,
                    "goodsId1", g1.id, "goodsName1", g1.name, "img1", g1.img(), "price1", g1.price,
                    "goodsId2", g2.id, "goodsName2", g2.name, "img2", g2.img(), "price2", g2.price, "goodsPrice", (int) g.price));
        }
        return out;
    }

    /** The DIY unit price: the expected goods value at percentage p (0.01 % steps) plus a 10 % margin, at least 1 fen. */
    private static long diyPrice(Db d, Req q) {
        int p = q.i("percentage", 0);
        if (p < 1 || p > 8000) throw new Biz("概率需在0.01%到80%之间");
        Db.Goods dream = d.goods(q.need("goodsId1")), base = d.goods(q.need("goodsId2"));
        long expected = p * dream.price + (10000L - p) * base.price; // fen × 10000
        return Math.max(1, (expected * 11 + 99999) / 100000);
    }

    private static Db.Synth synth(Db d, Db.User u, int type, int level) {
        Db.Synth s = new Db.Synth();
        s.id = d.id("Y");
        s.userId = u.id;
        s.type = type;
        s.level = level;
        s.createTime = d.now();
        d.synths.add(s);
        return s;
    }

    private static Db.Synth crown(Db d, Req q) {
        String id = q.need("synthesisId");
        for (Db.Synth s : d.synths) if (s.id.equals(id) && s.userId.equals(q.user.id) && s.type == 1) return s;
        throw new Biz("皇冠不存在");
    }

    /**
     * One upgrade attempt using one material: levels 1–3 always succeed, 4–9 50 %, 10 40 %, 11 30 %,
     * 12 20 %; from level 10 up a failure destroys the crown. Returns 0 success, 1 fail, 2 destroyed.
     */
    private static int attempt(Db d, Db.User u, Db.Synth c, boolean sure) {
        if (c.level >= 13) throw new Biz("皇冠已满级");
        d.useMaterial(u);
        int odds = c.level <= 3 ? 100 : c.level <= 9 ? 50 : c.level == 10 ? 40 : c.level == 11 ? 30 : 20;
        boolean ok = sure || d.rnd.nextInt(100) < odds;
        Db.SynthRec rec = new Db.SynthRec();
        rec.id = d.id("Z");
        rec.userId = u.id;
        rec.fromLevel = c.level;
        rec.cost = 1;
        rec.createTime = d.now();
        d.synthRecs.add(rec);
        if (ok) {
            c.level++;
            rec.toLevel = c.level;
            rec.status = 1;
            return 0;
        }
        if (c.level >= 10) {
            d.synths.remove(c);
            rec.status = 2;
            return 2;
        }
        rec.status = 0;
        return 1;
    }
}

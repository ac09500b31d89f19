// Stand-in backend for the app's shop API (no real backend can be had here): the goods catalog
// (search, score mall, crown exchange, VIP goods, exchange by displacement), the warehouse
// (recycling, gifting), orders and shipping addresses.
package com.bridalix.stub.backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(Router r, Db d) {
        // ---- goods ----
        r.opt("goods/getAllGoodsListOrderByPrice", q -> {
            String name = q.s("name") == null ? "" : q.s("name").trim();
            int flag = q.i("flag", 0);
            return goodsPage(d, q, g -> (flag != 1 || g.diyDream) && g.name.contains(name), 20);
        });
        r.opt("goods/getGoodsDetail/*", q -> d.goodsView(d.goods(q.tail)));
        r.opt("goods/getDisplaceGoodsList", q -> {
            List<Object> out = new ArrayList<>();
            for (Db.Goods g : d.goods.values()) if (g.displace) out.add(d.goodsView(g));
            return out;
        });
        r.opt("goods/getSynthesisGoodsList", q -> goodsPage(d, q, g -> g.synthesisLevel > 0, 20));
        r.opt("goods/getScoreGoodsList", q -> goodsPage(d, q, g -> g.needScore > 0, 20));
        r.opt("goods/getVipGoodsList", q -> {
            List<Object> out = new ArrayList<>();
            for (int level = 1; level <= 10; level++) {
                List<Object> list = new ArrayList<>();
                for (Db.Goods g : d.goods.values()) if (g.vipPrice.length >= level && g.vipPrice[level - 1] > 0) list.add(d.goodsView(g));
                if (!list.isEmpty()) out.add(Db.m("id", "vip" + level, "createTime", 0L, "name", "VIP" + level, "level", level, "list", list));
            }
            return out;
        });

        r.req("goods/buy", q -> {
            Db.Goods g = d.goods(q.need("goodsId"));
            int count = q.i("count", 1);
            if (count < 1) throw new Biz("购买数量错误");
            d.debit(q.user, Db.BAL, g.price * count, Db.B_BUY, "购买商品-" + g.name, g);
            for (int i = 0; i < count; i++) d.addItem(q.user, g, null);
            return null;
        });
        r.req("goods/vipGoodsBuy", q -> {
            Db.Goods g = d.goods(q.need("goodsId"));
            int count = q.i("count", 1), vip = q.i("vip", 0);
            if (count < 1 || count > 10) throw new Biz("购买数量错误");
            if (vip < 1 || vip > 10 || g.vipPrice.length < vip || g.vipPrice[vip - 1] <= 0) throw new Biz("该商品不在此VIP专区");
            if (d.vipLevel(q.user) < vip) throw new Biz("VIP等级不足");
            if (d.vipBuyLimit(q.user) <= 0) throw new Biz("本月购买次数已用完");
            if (g.vipCount.length < vip || g.vipCount[vip - 1] < count) throw new Biz("库存不足");
            d.debit(q.user, Db.BAL, g.vipPrice[vip - 1] * count, Db.B_VIP, "VIP商品-" + g.name, g);
            g.vipCount[vip - 1] -= count;
            d.vipBuys.add(new String[]{q.user.id, String.valueOf(d.now())});
            for (int i = 0; i < count; i++) d.addItem(q.user, g, null);
            return null;
        });
        r.req("goods/buyGoodsWithScore", q -> {
            Db.Goods g = d.goods(q.need("goodsId"));
            int count = q.i("count", 1);
            if (g.needScore <= 0) throw new Biz("该商品不可积分兑换");
            if (count < 1) throw new Biz("兑换数量错误");
            d.debit(q.user, Db.SCORE, g.needScore * count, Db.S_SPEND, "积分兑换-" + g.name, g);
            for (int i = 0; i < count; i++) d.addItem(q.user, g, null);
            return null;
        });
        r.req("goods/exchangeGoodsWithSynthesis", q -> {
            Db.Goods g = d.goods(q.need("goodsId"));
            if (g.synthesisLevel <= 0) throw new Biz("该商品不可皇冠兑换");
            Db.Address a = d.myAddress(q.user, q.need("addressId"));
            Db.Synth crown = null;
            for (Db.Synth s : d.synths)
                if (s.userId.equals(q.user.id) && s.type == 1 && s.level >= g.synthesisLevel && (crown == null || s.level < crown.level)) crown = s;
            if (crown == null) throw new Biz("需要" + g.synthesisLevel + "级皇冠");
            d.synths.remove(crown);
            newOrder(d, q.user, g, null, a, 0, null);
            return null;
        });
        r.req("goods/displaceGoods", q -> {
            if (q.body == null || !q.body.has("goodsId")) throw new Biz("缺少参数goodsId");
            Db.Goods g = d.goods(q.body.get("goodsId").getAsString());
            if (!g.displace) throw new Biz("该商品不可置换");
            List<String> ids = new ArrayList<>();
            if (q.body.has("storeIdArr")) for (JsonElement e : q.body.getAsJsonArray("storeIdArr")) ids.add(e.getAsString());
            List<Db.StoreItem> items = d.myItems(q.user, ids);
            long sum = 0;
            for (Db.StoreItem s : items) sum += d.goods.get(s.goodsId).recyclePrice;
            if (sum < g.price) throw new Biz("置换价值不足");
            Db.Displace x = new Db.Displace();
            x.id = d.id("D");
            x.userId = q.user.id;
            x.goodsId = g.id;
            x.surplus = sum - g.price;
            x.createTime = d.now();
            for (Db.StoreItem s : items) {
                s.state = "DISPLACED";
                x.consumed.add(s.goodsId);
            }
            d.displaces.add(x);
            d.addItem(q.user, g, null);
            if (x.surplus > 0) d.book(q.user, Db.GOLD, x.surplus, Db.G_DISPLACE, "进阶返还", g);
            return null;
        });
        r.req("goods/getDisplaceGoodsRecord", q -> {
            List<Object> out = new ArrayList<>();
            for (Db.Displace x : q.page(Db.newest(d.displaces, x -> x.userId.equals(q.user.id)), 20)) {
                Db.Goods g = d.goods.get(x.goodsId);
                out.add(Db.m("id", x.id, "createTime", x.createTime, "imgUrl", g.img(), "name", g.name, "price", g.price,
                        "displaceCount", x.consumed.size()));
            }
            return out;
        });
        r.req("goods/getDisplaceGoodsDetailRecord", q -> {
            String rid = q.need("displaceRecordId");
            Db.Displace x = null;
            for (Db.Displace y : d.displaces) if (y.id.equals(rid) && y.userId.equals(q.user.id)) x = y;
            if (x == null) throw new Biz("置换记录不存在");
            List<Object> out = new ArrayList<>();
            int i = 0;
            for (String gid : q.page(x.consumed, 20)) {
                Db.Goods g = d.goods.get(gid);
                out.add(Db.m("id", x.id + "-" + i++, "createTime", x.createTime, "imgUrl", g.img(), "name", g.name, "price", g.price,
                        "displaceCount", 1));
            }
            return out;
        });

        // ---- warehouse ----
        r.req("store/getMyStoreList", q -> myStore(d, q.user));
        r.req("store/getMyAllStoreList", q -> myStore(d, q.user));
        r.req("store/getMyStoreInfo", q -> {
            long sum = 0, n = 0;
            for (Db.StoreItem s : levelItems(d, q)) {
                sum += d.goods.get(s.goodsId).recyclePrice;
                n++;
            }
            return Db.m("id", "", "createTime", 0L, "allRecycleAmount", sum, "count", n);
        });
        r.req("store/recycleAll", q -> recycle(d, q.user, levelItems(d, q)));
        r.req("store/recycleStoreGoods", q -> recycle(d, q.user, d.myItems(q.user, q.ids("storeIdArr"))));

        // ---- gifting ----
        r.req("give/give", q -> {
            Db.User to = d.byNO(q.need("userNO"));
            if (to == null) throw new Biz("用户不存在");
            if (to == q.user) throw new Biz("不能赠送给自己");
            for (Db.StoreItem s : d.myItems(q.user, q.ids("storeIds"))) {
                s.userId = to.id;
                s.createTime = d.now();
                Db.GiveRec g = new Db.GiveRec();
                g.id = d.id("G");
                g.fromUserId = q.user.id;
                g.toUserId = to.id;
                g.goodsId = s.goodsId;
                g.createTime = d.now();
                d.gives.add(g);
            }
            return null;
        });
        r.req("give/getGiveRecordList", q -> {
            boolean received = q.i("type", 0) == 1;
            List<Object> out = new ArrayList<>();
            for (Db.GiveRec g : q.page(Db.newest(d.gives, g -> (received ? g.toUserId : g.fromUserId).equals(q.user.id)), 20)) {
                Db.Goods x = d.goods.get(g.goodsId);
                out.add(Db.m("id", g.id, "createTime", g.createTime, "count", 1, "fromUserId", g.fromUserId, "toUserId", g.toUserId,
                        "getType", received ? 1 : 0, "getTypeName", received ? "获赠" : "赠送", "goodsId", x.id, "goodsImageUrl", x.img(),
                        "goodsName", x.name, "imgUrlList", x.imgUrlList, "price", x.price, "standards", x.standards, "imgUrl", x.img(),
                        "name", x.name));
            }
            return out;
        });
        r.req("give/userGetGiveGoods", q -> {
            List<Object> out = new ArrayList<>();
            for (Db.StoreItem s : d.myItems(q.user, q.ids("storeIds"))) {
                var v = d.goodsView(d.goods.get(s.goodsId));
                v.put("storeId", s.id);
                out.add(v);
            }
            return out;
        });

        // ---- orders ----
        r.req("order/getList", q -> {
            Integer status = q.iOpt("status");
            List<Object> out = new ArrayList<>();
            for (Db.Order o : q.page(Db.newest(d.orders, o -> o.userId.equals(q.user.id) && (status == null || status < 0 || o.status == status)), 20))
                out.add(d.orderView(o));
            return out;
        });
        r.req("order/getOrderDetail", q -> d.orderView(myOrder(d, q)));
        r.req("order/getOrderFreight", q -> {
            long sum = 0;
            for (Db.StoreItem s : d.myItems(q.user, q.ids("storeIdList"))) sum += d.goods.get(s.goodsId).freight;
            return sum;
        });
        r.opt("order/getFreightDes", q -> d.seed.freightDes);
        r.req("order/createOrder", q -> {
            Db.Address a = d.myAddress(q.user, q.need("addressId"));
            List<Db.StoreItem> items = d.myItems(q.user, q.ids("storeIdList"));
            long freight = 0;
            for (Db.StoreItem s : items) freight += d.goods.get(s.goodsId).freight;
            d.debit(q.user, Db.BAL, freight, Db.B_FREIGHT, "运费", null);
            List<String> ids = new ArrayList<>();
            for (Db.StoreItem s : items) {
                Db.Goods g = d.goods.get(s.goodsId);
                s.state = "ORDERED";
                ids.add(newOrder(d, q.user, g, s, a, g.freight, q.s("remark")).id);
            }
            return ids;
        });
        r.req("order/createTelephoneBillOrder", q -> {
            String phone = q.need("phone");
            Db.StoreItem s = d.myItems(q.user, List.of(q.need("storeId"))).get(0);
            s.state = "ORDERED";
            Db.Order o = newOrder(d, q.user, d.goods.get(s.goodsId), s, null, 0, null);
            o.telephoneBill = 1;
            o.phone = phone;
            return List.of(o.id);
        });
        r.req("order/cancelOrder", q -> {
            Db.Order o = myOrder(d, q);
            if (o.status != 1) throw new Biz("该订单不能取消");
            o.status = 4;
            o.updateTime = d.now();
            for (Db.StoreItem s : d.store) if (s.id.equals(o.storeItemId)) s.state = "IN";
            if (o.freight > 0) d.book(q.user, Db.BAL, o.freight, Db.B_FREIGHT_BACK, "运费退还", null);
            return null;
        });
        r.req("order/finish", q -> {
            Db.Order o = myOrder(d, q);
            if (o.status != 2) throw new Biz("该订单不能确认收货");
            o.status = 3;
            o.updateTime = d.now();
            return null;
        });

        // ---- addresses ----
        r.req("address/addAddress", q -> {
            Db.Address a = new Db.Address();
            a.id = d.id("A");
            a.userId = q.user.id;
            a.createTime = d.now();
            fill(q, a);
            boolean first = Db.newest(d.addresses, x -> x.userId.equals(q.user.id)).isEmpty();
            d.addresses.add(a);
            if (first || a.defaultSelected == 1) makeDefault(d, a);
            return null;
        });
        r.req("address/updateAddress", q -> {
            Db.Address a = d.myAddress(q.user, q.need("id"));
            fill(q, a);
            if (a.defaultSelected == 1) makeDefault(d, a);
            return null;
        });
        r.req("address/deleteAddress", q -> {
            Db.Address a = d.myAddress(q.user, q.need("id"));
            d.addresses.remove(a);
            List<Db.Address> rest = Db.newest(d.addresses, x -> x.userId.equals(q.user.id));
            if (a.defaultSelected == 1 && !rest.isEmpty()) makeDefault(d, rest.get(0));
            return null;
        });
        r.req("address/updateDefaultAddress", q -> {
            makeDefault(d, d.myAddress(q.user, q.need("id")));
            return null;
        });
        r.req("address/getDefaultAddress", q -> {
            for (Db.Address a : d.addresses) if (a.userId.equals(q.user.id) && a.defaultSelected == 1) return d.addressView(a);
            return null;
        });
        r.req("address/getEntity", q -> d.addressView(d.myAddress(q.user, q.need("id"))));
        r.req("address/getMyAddressList", q -> {
            List<Db.Address> list = Db.newest(d.addresses, x -> x.userId.equals(q.user.id));
            list.sort(Comparator.comparingInt(a -> -a.defaultSelected));
            List<Object> out = new ArrayList<>();
            for (Db.Address a : list) out.add(d.addressView(a));
            return out;
        });
        r.opt("address/getRegionInfo", q -> d.seed.regions);
    }

    /** A paged goods list; orderField time/createTime/price/sellNum, orderType asc/desc (newest first by default). */
    private static List<Object> goodsPage(Db d, Req q, Predicate<Db.Goods> f, int limit) {
        List<Db.Goods> list = new ArrayList<>();
        for (Db.Goods g : d.goods.values()) if (f.test(g)) list.add(g);
        String field = q.s("orderField") == null ? "createTime" : q.s("orderField");
        Comparator<Db.Goods> c = "price".equals(field) ? Comparator.comparingLong(g -> g.price)
                : "sellNum".equals(field) ? Comparator.comparingInt(g -> g.sellNum) : Comparator.comparingLong(g -> g.createTime);
        list.sort("asc".equalsIgnoreCase(q.s("orderType")) ? c : c.reversed());
        List<Object> out = new ArrayList<>();
        for (Db.Goods g : q.page(list, limit)) out.add(d.goodsView(g));
        return out;
    }

    private static List<Object> myStore(Db d, Db.User u) {
        List<Object> out = new ArrayList<>();
        for (Db.StoreItem s : Db.newest(d.store, s -> s.userId.equals(u.id) && "IN".equals(s.state)))
            out.add(d.storeView(s));
        return out;
    }

    private static List<Db.StoreItem> levelItems(Db d, Req q) {
        Integer level = q.iOpt("level");
        return Db.newest(d.store, s -> s.userId.equals(q.user.id) && "IN".equals(s.state) && (level == null || level == 0 || s.level == level));
    }

    private static Object recycle(Db d, Db.User u, List<Db.StoreItem> items) {
        for (Db.StoreItem s : items) {
            Db.Goods g = d.goods.get(s.goodsId);
            s.state = "RECYCLED";
            d.book(u, Db.GOLD, g.recyclePrice, Db.G_RECYCLE, "回收-" + g.name, g);
        }
        return null;
    }

    private static Db.Order newOrder(Db d, Db.User u, Db.Goods g, Db.StoreItem s, Db.Address a, long freight, String remark) {
        Db.Order o = new Db.Order();
        o.id = d.id("N");
        o.userId = u.id;
        o.goodsId = g.id;
        o.storeItemId = s == null ? null : s.id;
        if (a != null) {
            o.addr = new Db.Address();
            o.addr.area = a.area;
            o.addr.detailAddress = a.detailAddress;
            o.addr.mobile = a.mobile;
            o.addr.name = a.name;
        }
        o.freight = freight;
        o.remark = remark;
        o.status = 1;
        o.createTime = o.updateTime = d.now();
        d.orders.add(o);
        return o;
    }

    private static Db.Order myOrder(Db d, Req q) {
        String id = q.need("orderId");
        for (Db.Order o : d.orders) if (o.id.equals(id) && o.userId.equals(q.user.id)) return o;
        throw new Biz("订单不存在");
    }

    private static void fill(Req q, Db.Address a) {
        a.area = q.need("area");
        a.detailAddress = q.need("detailAddress");
        a.mobile = q.need("mobile");
        a.name = q.need("name");
        a.defaultSelected = q.i("defaultSelected", 0) == 1 ? 1 : 0;
    }

    private static void makeDefault(Db d, Db.Address a) {
        for (Db.Address x : d.addresses) if (x.userId.equals(a.userId)) x.defaultSelected = x == a ? 1 : 0;
    }
}

// Stand-in backend for the app's shop API (no real backend can be had here): billing (which
// never pays: orders stay unpaid and the bank-card chain refuses), the balance/gold/score ledgers and
// their type tables, vouchers, VIP levels, recharge rewards, agents, the spend ranking, sign-in
// and the version record.
package com.bridalix.stub.backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.*;

final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(Router r, Db d) {
        // ---- billing stand-in ----
        r.opt("pay/getPayTypeList", q -> d.seed.payTypes);
        r.opt("pay/getBankList", q -> d.seed.banks);
        r.req("pay/getIfBindCard", q -> false);
        // An order that is never paid: the Alipay stand-in (PayTask) answers unpaid for it; for pay
        // type 9 the result is a pay page on the stand-in, which takes no payment either.
        r.req("pay/createPayOrder", q -> {
            String order = "out_trade_no=" + d.id("P") + "&total_amount=" + q.l("amount", 0);
            return Db.m("result", q.i("payType", 1) == 9 ? d.base + "h5/pay.html?" + order : order, "sign", "", "token", "");
        });
        for (String p : new String[]{"pay/preBindCard", "pay/confirmBindCard", "pay/prePay", "pay/confirmPay"})
            r.req(p, q -> {
                throw new Biz("银行卡快捷支付未开通");
            });

        // ---- ledgers ----
        r.req("balance/getBalanceRecord", q -> ledger(d, q, Db.BAL));
        r.req("gold/getGoldRecord", q -> ledger(d, q, Db.GOLD));
        r.req("score/getScoreRecord", q -> ledger(d, q, Db.SCORE));
        r.opt("balance/getBalanceTypeList", q -> d.seed.balanceTypes);
        r.opt("gold/getGoldTypeList", q -> d.seed.goldTypes);
        r.opt("score/getScoreTypeList", q -> d.seed.scoreTypes);

        r.req("voucher/exchange", q -> {
            Db.Voucher v = d.vouchers.get(q.need("code"));
            if (v == null) throw new Biz("兑换码无效");
            if (v.usedBy != null) throw new Biz("兑换码已被使用");
            v.usedBy = q.user.id;
            d.book(q.user, Db.BAL, v.amount, Db.B_VOUCHER, "兑换码兑换", null);
            return v.amount;
        });

        // ---- VIP ----
        r.opt("vip/getVipConfigList", q -> {
            // isLast stays false: the app sets it itself on the current level when there is no next one.
            List<Object> out = new ArrayList<>();
            for (Db.Vip v : d.seed.vip)
                out.add(Db.m("id", "vip" + v.vip, "createTime", d.startTime, "vip", v.vip, "upAmount", v.upAmount,
                        "retainAmount", v.retainAmount, "isLast", false));
            return out;
        });

        // ---- recharge rewards ----
        r.req("rechargeReward/getList", q -> {
            List<Object> out = new ArrayList<>();
            for (Db.Tier t : d.seed.rechargeRewards)
                out.add(Db.m("id", t.id, "createTime", d.startTime, "reloadCardCount", t.reloadCardCount, "redBagCount", t.redBagCount,
                        "rechargeAmount", t.rechargeAmount, "redBagAmount", t.redBagAmount, "status", tierStatus(d, q.user, t)));
            return out;
        });
        r.req("rechargeReward/getTodayRecharge", q -> todayRecharge(d, q.user));
        r.req("rechargeReward/get", q -> {
            String id = q.need("rechargeRewardId");
            Db.Tier t = null;
            for (Db.Tier x : d.seed.rechargeRewards) if (x.id.equals(id)) t = x;
            if (t == null) throw new Biz("奖励不存在");
            int st = tierStatus(d, q.user, t);
            if (st == 0) throw new Biz("未达到领取条件");
            if (st == 2) throw new Biz("今日已领取");
            d.claims.add(q.user.id + "|" + t.id + "|" + d.today());
            for (int i = 0; i < t.redBagCount; i++) d.grantPacket(q.user, t.redBagAmount, 0, d.seed.redPacketDays, 1, 1, "充值奖励");
            q.user.reload += t.reloadCardCount;
            return null;
        });

        // ---- agent ----
        r.req("agent/getDownUserCount", q -> downUsers(d, q.user).size());
        r.req("agent/getCurrentWeekTotalRechargeAmount", q -> d.rechargedBetween(u -> u != null && q.user.id.equals(u.upId), d.weekStart(0), Long.MAX_VALUE));
        r.req("agent/getLastWeekTotalRechargeAmount", q -> d.rechargedBetween(u -> u != null && q.user.id.equals(u.upId), d.weekStart(1), d.weekStart(0)));
        r.req("agent/getUserList", q -> {
            List<Object> out = new ArrayList<>();
            for (Db.User u : q.page(downUsers(d, q.user), 20)) out.add(d.publicUser(u));
            return out;
        });

        // ---- ranking (today's box spend) ----
        r.opt("openBoxAmountRanking/getOpenBoxAmountRankingInfo", q -> {
            List<Object> out = new ArrayList<>();
            List<Map.Entry<String, Long>> rank = rank(d);
            for (int i = 0; i < rank.size(); i++) out.add(water(d, d.user(rank.get(i).getKey()), rank.get(i).getValue(), i + 1));
            return out;
        });
        r.req("openBoxAmountRanking/getMyOpenBoxAmount", q -> {
            List<Map.Entry<String, Long>> rank = rank(d);
            for (int i = 0; i < rank.size(); i++)
                if (rank.get(i).getKey().equals(q.user.id)) return List.of(water(d, q.user, rank.get(i).getValue(), i + 1));
            return List.of(water(d, q.user, 0, 0));
        });

        // ---- sign-in ----
        r.req("userSign/getSignInfo", q -> {
            Map<LocalDate, Long> mine = d.signs.getOrDefault(q.user.id, Map.of());
            LocalDate monday = d.today().with(java.time.DayOfWeek.MONDAY);
            List<Integer> out = new ArrayList<>();
            for (int i = 0; i < 7; i++) out.add((int) (long) mine.getOrDefault(monday.plusDays(i), 0L));
            return out;
        });
        r.req("userSign/sign", q -> {
            Map<LocalDate, Long> mine = d.signs.computeIfAbsent(q.user.id, k -> new HashMap<>());
            LocalDate today = d.today();
            if (mine.containsKey(today)) throw new Biz("今日已签到");
            int dow = today.getDayOfWeek().getValue() - 1;
            long reward = dow < d.seed.signRewards.size() ? d.seed.signRewards.get(dow) : 0;
            mine.put(today, Math.max(1, reward));
            if (reward > 0) d.grantPacket(q.user, reward, 0, d.seed.redPacketDays, 0, 1, "签到奖励");
            return reward;
        });

        // ---- version ----
        r.pub("version/getVersionInfoByPlatform/*", q -> {
            JsonObject v = d.seed.version.deepCopy();
            v.addProperty("platform", q.tail);
            if (d.versionOverride != null) v.addProperty("version", d.versionOverride);
            if (d.forceOverride != null) v.addProperty("force", d.forceOverride);
            v.addProperty("createTime", d.startTime);
            v.addProperty("time", d.startTime);
            return v;
        });
        r.opt("version/getShareContent", q -> Db.m("shareId", "", "title", "星愿盒子，必中奖品", "content", "每天体验抽奖的快乐"));
    }

    private static List<Object> ledger(Db d, Req q, int wallet) {
        Integer code = q.iOpt("changeCode");
        List<Object> out = new ArrayList<>();
        for (Db.Ledger l : q.page(Db.newest(d.ledger, l -> l.wallet == wallet && l.userId.equals(q.user.id) && (code == null || l.code == code)), 20))
            out.add(d.ledgerView(l));
        return out;
    }

    private static long todayRecharge(Db d, Db.User u) {
        long from = Db.startOf(d.today());
        return d.rechargedBetween(x -> x == u, from, from + 86400);
    }

    /** 0 while today's recharge is below the tier, 1 claimable, 2 claimed today. */
    private static int tierStatus(Db d, Db.User u, Db.Tier t) {
        if (d.claims.contains(u.id + "|" + t.id + "|" + d.today())) return 2;
        return todayRecharge(d, u) >= t.rechargeAmount ? 1 : 0;
    }

    private static List<Db.User> downUsers(Db d, Db.User me) {
        return Db.newest(d.users, u -> !u.deleted && me.id.equals(u.upId));
    }

    private static List<Map.Entry<String, Long>> rank(Db d) {
        Map<String, Long> spend = new HashMap<>();
        long from = Db.startOf(d.today());
        for (Db.OpenRec o : d.opens) if (!o.diy && o.cost > 0 && o.createTime >= from) spend.merge(o.userId, o.cost, Long::sum);
        List<Map.Entry<String, Long>> list = new ArrayList<>(spend.entrySet());
        list.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        return list;
    }

    private static Map<String, Object> water(Db d, Db.User u, long amount, int index) {
        long reward = index > 0 && index <= d.seed.rankRewards.size() ? d.seed.rankRewards.get(index - 1) : 0;
        return Db.m("id", "water-" + u.id, "createTime", Db.startOf(d.today()), "anchor", 0, "headUrl", u.headUrl, "index", index > 0 ? index : null,
                "nickname", u.nickname, "openBoxAmount", amount, "rewardAmount", reward, "userId", u.id, "userNO", u.userNO);
    }
}

// Stand-in for the app's backend: mall refunds (buyer side) and the seller centre of a member who runs a store.
package stubserver;

import stubserver.State.Member;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Routes.page;
import static stubserver.ShopRoutes.goods;
import static stubserver.ShopRoutes.goodsRows;
import static stubserver.ShopRoutes.orderView;
import static stubserver.State.money;
import static stubserver.State.num;
import static stubserver.State.row;
import static stubserver.State.str;
import static stubserver.StubServer.on;

class SellerRoutes {

    static void register() {
        // refunds (buyer)
        on("i:member_refund/refund_go_before", r -> {
            Map<String, Object>[] og = recRow(r);
            if (!str(og[1].get("refund_state")).equals("0") && !str(og[1].get("refund_state")).equals("3")) throw new Fail("该商品已申请退款");
            List<Object> reasons = new ArrayList<>();
            for (Map<String, Object> x : r.st.list("refund_reasons")) reasons.add(x.get("reason_info"));
            return row("reason_list", reasons, "refund_money", money(Math.min(amount(og[1]), num(og[0].get("order_amount")))), "refund_id", "");
        });
        on("i:member_refund/refund_go", r -> {
            Member m = r.m();
            Map<String, Object>[] og = recRow(r);
            String st = str(og[0].get("order_state"));
            if (!st.equals("20") && !st.equals("30") && !st.equals("40")) throw new Fail("该订单不能申请退款");
            if (!str(og[1].get("refund_state")).equals("0") && !str(og[1].get("refund_state")).equals("3")) throw new Fail("该商品已申请退款");
            if (r.s("refund_reason").trim().isEmpty()) throw new Fail("请选择退款原因");
            List<String> pics = new ArrayList<>();
            for (String n : r.s("pic_info").split(",")) if (!n.trim().isEmpty()) pics.add(n.startsWith("http") ? n : r.st.base + "up/" + n.trim());
            Map<String, Object> f = row("refund_id", r.st.next(), "refund_sn", "R" + r.st.next(), "rec_id", og[1].get("rec_id"),
                    "order_id", og[0].get("order_id"), "member_id", m.id, "store_id", og[0].get("store_id"),
                    "refund_amount", money(Math.min(amount(og[1]), num(og[0].get("order_amount")))), "reason_info", r.s("refund_reason"), "buyer_message", r.s("refund_remark"),
                    "pic_info", pics, "seller_state", "1", "seller_message", "", "add_time", State.now(), "seller_time", "", "cancel_time", "");
            r.st.refunds.add(f);
            og[1].put("refund_state", "1");
            return row("refund_id", f.get("refund_id"), "refund_money", f.get("refund_amount"), "reason_list", new ArrayList<>());
        });
        on("i:member_refund/refund_list", r -> {
            Member m = r.m();
            List<Map<String, Object>> l = new ArrayList<>();
            // a cancelled refund (30) leaves the list, as the screen drops its row when the cancel succeeds
            for (Map<String, Object> f : r.st.refunds) if (f.get("member_id").equals(m.id) && !"30".equals(f.get("seller_state"))) l.add(0, refundView(r, f));
            return row("list", page(l, r, "page", "curpage"));
        });
        on("i:member_refund/refund_details", r -> refundView(r, myRefund(r, r.m(), false)));
        on("i:member_refund/refund_speed", r -> refundView(r, myRefund(r, r.m(), false)));
        on("i:member_refund/refund_cancel", r -> {
            Map<String, Object> f = myRefund(r, r.m(), false);
            if (!str(f.get("seller_state")).equals("1")) throw new Fail("该退款不能取消");
            f.put("seller_state", "30");
            f.put("cancel_time", State.now());
            rec(r, f).put("refund_state", "0");
            return null;
        });

        // seller centre
        on("i:goods/user_goods_list", r -> {
            Member m = seller(r);
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> g : r.st.list("goods")) {
                if (!str(g.get("store_id")).equals(m.storeId) || !str(g.get("goods_name")).contains(r.s("keyword").trim())) continue;
                Map<String, Object> c = ShopRoutes.card(g);
                c.put("goods_state", ShopRoutes.onShelf(g) ? "1" : "0");
                c.put("goods_storage", "" + ShopRoutes.storage(g));
                l.add(c);
            }
            return row("list", page(l, r, "page", "curpage"));
        });
        on("i:goods/update_goods_state", r -> {
            Member m = seller(r);
            Map<String, Object> g = r.st.find("goods", "goods_commonid", r.s("id"));
            if (g == null || !str(g.get("store_id")).equals(m.storeId)) throw new Fail("商品不存在");
            if (!r.s("status").equals("1") && !r.s("status").equals("2")) throw new Fail("未知操作");
            g.put("goods_state", r.s("status").equals("1") ? "1" : "0");
            return null;
        });
        on("i:member_order/store_order_list", r -> {
            Member m = seller(r);
            List<Map<String, Object>> l = new ArrayList<>();
            String kw = r.s("keyword").trim();
            for (Map<String, Object> o : r.st.orders) {
                if (!str(o.get("store_id")).equals(m.storeId) || o.containsKey("store_deleted")) continue;
                if (!r.s("order_state").isEmpty() && !str(o.get("order_state")).equals(r.s("order_state"))) continue;
                boolean hit = kw.isEmpty() || str(o.get("order_sn")).contains(kw);
                for (Map<String, Object> g : goodsRows(o)) hit |= str(g.get("goods_name")).contains(kw);
                if (hit) l.add(0, orderView(r, o));
            }
            return row("badge", badge(r, m), "list", page(l, r, "page", "category"));
        });
        on("i:member_order/store_express", r -> {
            seller(r);
            return row("list", r.st.list("express"));
        });
        on("i:member_order/store_send_delivery", r -> {
            Member m = seller(r);
            Map<String, Object> o = r.st.order(r.s("order_id"));
            Map<String, Object> e = r.st.find("express", "id", r.s("delivery_company_id"));
            if (o == null || !str(o.get("store_id")).equals(m.storeId)) throw new Fail("订单不存在");
            if (e == null) throw new Fail("请选择物流公司");
            if (r.s("code").trim().isEmpty()) throw new Fail("请输入运单号");
            r.st.ship(r.s("order_id"), str(e.get("E_name")), r.s("code").trim());
            return null;
        });
        on("i:member_order/store_refund_order", r -> {
            Member m = seller(r);
            List<Map<String, Object>> l = new ArrayList<>();
            String kw = r.s("keyword").trim();
            for (Map<String, Object> f : r.st.refunds) {
                if (!f.get("store_id").equals(m.storeId)) continue;
                Map<String, Object> v = refundView(r, f);
                if (kw.isEmpty() || str(v.get("goods_name")).contains(kw) || str(v.get("order_sn")).contains(kw)) l.add(0, v);
            }
            return row("badge", badge(r, m), "list", page(l, r, "page", "curpage"));
        });
        on("i:member_order/refund_details", r -> refundView(r, myRefund(r, seller(r), true)));
        on("i:member_order/store_order_check", r -> {
            Member m = seller(r);
            Map<String, Object> f = myRefund(r, m, true);
            if (!str(f.get("seller_state")).equals("1")) throw new Fail("该退款已处理");
            Map<String, Object> g = rec(r, f);
            if (r.s("status").equals("2")) {
                if (m.payPassword.isEmpty() || !m.payPassword.equals(r.s("pay_password"))) throw new Fail("支付密码错误");
                Map<String, Object> o = r.st.order(str(f.get("order_id")));
                Member b = r.st.byId(str(f.get("member_id")));
                if (str(o.get("zf_type")).equals("1")) {
                    b.balance += num(f.get("refund_amount"));
                    r.st.log(b, "0", num(f.get("refund_amount")), true, "订单退款");
                }
                f.put("seller_state", "2");
                g.put("refund_state", "2");
            } else if (r.s("status").equals("3")) {
                if (r.s("message").trim().isEmpty()) throw new Fail("请输入拒绝原因");
                f.put("seller_state", "3");
                f.put("seller_message", r.s("message").trim());
                g.put("refund_state", "3");
            } else throw new Fail("未知操作");
            f.put("seller_time", State.now());
            return null;
        });
    }

    static Member seller(Req r) {
        Member m = r.m();
        if (m.storeId.isEmpty()) throw new Fail("您还没有店铺");
        return m;
    }

    static Map<String, Object> badge(Req r, Member m) {
        int send = 0, after = 0;
        for (Map<String, Object> o : r.st.orders) if (o.get("store_id").equals(m.storeId) && o.get("order_state").equals("20")) send++;
        for (Map<String, Object> f : r.st.refunds) if (f.get("store_id").equals(m.storeId) && f.get("seller_state").equals("1")) after++;
        return row("senGoodsBadge", "" + send, "afterSaleBadge", "" + after);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object>[] recRow(Req r) {
        Member m = r.m();
        for (Map<String, Object> o : r.st.orders)
            if (o.get("member_id").equals(m.id))
                for (Map<String, Object> g : goodsRows(o)) if (str(g.get("rec_id")).equals(r.s("rec_id"))) return new Map[]{o, g};
        throw new Fail("订单商品不存在");
    }

    static double amount(Map<String, Object> g) {
        return num(g.get("goods_pay_price")) * num(g.get("goods_num"));
    }

    static Map<String, Object> rec(Req r, Map<String, Object> f) {
        for (Map<String, Object> g : goodsRows(r.st.order(str(f.get("order_id")))))
            if (g.get("rec_id").equals(f.get("rec_id"))) return g;
        throw new Fail("订单商品不存在");
    }

    static Map<String, Object> myRefund(Req r, Member m, boolean asSeller) {
        for (Map<String, Object> f : r.st.refunds)
            if (str(f.get("refund_id")).equals(r.s("refund_id")) && (asSeller ? f.get("store_id").equals(m.storeId) : f.get("member_id").equals(m.id)))
                return f;
        throw new Fail("退款不存在");
    }

    static Map<String, Object> refundView(Req r, Map<String, Object> f) {
        Map<String, Object> o = orderView(r, r.st.order(str(f.get("order_id"))));
        Map<String, Object> g = new LinkedHashMap<>(rec(r, f));
        g.put("goods_state", ShopRoutes.onShelf(goods(r, str(g.get("goods_id")))) ? "1" : "0");
        Map<String, Object> v = new LinkedHashMap<>(f);
        for (String k : Arrays.asList("order_sn", "zf_type", "address_info", "remarks", "store_name", "store_avatar", "store_phone",
                "buyer_name", "buyer_phone", "buyer_avatar")) v.put(k, o.get(k));
        v.putAll(row("goods_id", g.get("goods_id"), "goods_name", g.get("goods_name"), "goods_image", g.get("goods_image"),
                "goods_num", g.get("goods_num"), "goods_price", g.get("goods_pay_price"), "goods_spec", g.get("goods_spec")));
        v.put("goods_list", new ArrayList<>(Arrays.asList(g)));
        return v;
    }
}

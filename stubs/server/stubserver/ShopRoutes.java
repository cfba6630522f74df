// Stand-in for the app's backend: mall endpoints (home, goods, flash sale, cart, checkout, orders, payment).
package stubserver;

import com.google.gson.reflect.TypeToken;
import stubserver.State.Member;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Routes.coupons;
import static stubserver.Routes.page;
import static stubserver.State.money;
import static stubserver.State.num;
import static stubserver.State.row;
import static stubserver.State.str;
import static stubserver.StubServer.on;

class ShopRoutes {

    @SuppressWarnings("unchecked")
    static void register() {
        // home page
        on("i:goods_class/indexone", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : r.st.list("categories"))
                if (str(c.get("gc_parent_id")).equals("0")) l.add(row("gc_id", c.get("gc_id"), "gc_name", c.get("gc_name")));
            return row("class_list", l);
        });
        on("i:goods_class/indextwo", r -> {
            Member m = r.guest();
            List<Object> notices = new ArrayList<>(), bullets = new ArrayList<>(), cook = new ArrayList<>();
            for (Map<String, Object> n : r.st.list("notices"))
                (str(n.get("type")).equals("2") ? cook : notices).add(row("article_id", n.get("article_id"), "article_title", n.get("article_title"),
                        "member_avatar", n.get("article_img")));
            for (Map<String, Object> o : r.st.orders) {
                Member b = r.st.byId(str(o.get("member_id")));
                bullets.add(0, row("article_title", b.name + " 购买了 " + goodsRows(o).get(0).get("goods_name"), "member_avatar", b.avatar));
            }
            List<Object> icons = new ArrayList<>();
            for (Map<String, Object> i : r.st.list("module_icons")) icons.add(row("adv_name", i.get("adv_name"), "adv_content", i.get("adv_content")));
            List<Object> kill = new ArrayList<>(), todayAdv = new ArrayList<>(), today = new ArrayList<>();
            String slot = slot(r);
            for (Map<String, Object> s : r.st.list("seckill"))
                if (str(s.get("start")).equals(slot)) kill.add(row("goods_id", s.get("goods_id"), "thumb", goods(r, str(s.get("goods_id"))).get("goods_image")));
            for (Map<String, Object> g : shelf(r))
                if (str(g.get("commend")).equals("1")) {
                    today.add(card(g));
                    todayAdv.add(row("goods_id", firstSku(g), "thumb", g.get("goods_image")));
                }
            int left = secondsToNextSlot(r);
            return row("class_list", row("adv", advs(r, "home"), "announcement", notices, "bullet_screen", bullets, "cookbook", cook,
                    "goods", cards(r, local(r, r.s("area_name"))), "module_icon", icons,
                    "limited_kill_adv", row("adv", r.st.base + "img/adv_seckill.png", "limited_kill_adv", kill,
                            "time", row("hour", "" + left / 3600, "min", "" + left / 60 % 60, "sec", "" + left % 60)),
                    "today_special_adv", row("adv", r.st.base + "img/adv_today.png", "today_goods", today, "today_special_adv", todayAdv),
                    "turntable_set", "0", "area_name", r.s("area_name"), "member_id", m == null ? "" : m.id));
        });
        on("i:goods_class/index_gc", r -> {
            String gc = r.s("gc_id");
            List<Object> cate = new ArrayList<>(), pics = new ArrayList<>(), blocks = new ArrayList<>();
            for (Map<String, Object> c : r.st.list("categories"))
                if (str(c.get("gc_parent_id")).equals(gc)) cate.add(row("gc_id", c.get("gc_id"), "gc_name", c.get("gc_name"), "gc_pic", c.get("gc_pic")));
            List<Map<String, Object>> inClass = inClass(r, gc);
            for (Map<String, Object> g : inClass) pics.add(row("goods_id", firstSku(g), "thumb", g.get("goods_image")));
            String[][] names = {{"新品", "goods_addtime"}, {"热销", "goods_salenum"}};
            for (String[] n : names) {
                List<Map<String, Object>> l = new ArrayList<>(inClass);
                l.sort(Comparator.comparingDouble((Map<String, Object> g) -> num(g.get(n[1]))).reversed());
                blocks.add(row("adv_name", n[0], "adv_content", r.st.base + "img/block_" + n[1] + ".png", "content", cards(r, l)));
            }
            return row("class_list", row("adv", advs(r, gc), "cate", cate, "pictures_goods", pics, "pre_pro_hot_qua", blocks));
        });
        on("i:notice/list", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> n : r.st.list("notices"))
                if (r.s("type").isEmpty() || str(n.get("type")).equals(r.s("type"))) l.add(n);
            return row("notice", page(l, r, "page", "pagesize"));
        });
        on("i:goods/commend", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> g : shelf(r)) if (str(g.get("commend")).equals("1")) l.add(g);
            return row("adv", advs(r, "today"), "goods", cards(r, page(l, r, "page", "pagesize")));
        });

        // goods detail / search / flash sale
        on("i:goods/goods_detail", r -> {
            Member m = r.guest();
            Map<String, Object> g = goods(r, r.s("goods_id"));
            if (g == null) throw new Fail("商品不存在");
            Map<String, Object> sku = sku(g, r.s("goods_id"));
            Map<String, Object> store = r.st.find("stores", "store_id", str(g.get("store_id")));
            Map<String, Object> info = new LinkedHashMap<>(g);
            info.remove("skus");
            info.remove("spec");
            info.put("goods_id", sku.get("goods_id"));
            info.put("goods_inventory", "" + storage(g));
            List<Object> specList = new ArrayList<>(), coupons = new ArrayList<>();
            for (Map<String, Object> s : skus(g)) specList.add(row("key", s.get("key"), "value", s.get("goods_id")));
            String price = str(sku.get("goods_price"));
            if (r.s("type").equals("2"))
                for (Map<String, Object> k : r.st.list("seckill"))
                    if (str(k.get("goods_id")).equals(sku.get("goods_id"))) {
                        price = str(k.get("xianshi_price"));
                        specList.add(0, row("key", sku.get("key"), "value", sku.get("goods_id")));
                    }
            info.put("goods_price", price);
            for (Map<String, Object> c : r.st.list("coupons")) {
                if (!str(c.get("store_id")).equals(g.get("store_id"))) continue;
                Map<String, Object> x = new LinkedHashMap<>(c);
                x.put("is_receive", m != null && claimed(m, str(c.get("coupon_id"))) ? 1 : 0);
                x.put("is_get", m != null && claimed(m, str(c.get("coupon_id"))));
                coupons.add(x);
            }
            int[] counts = new int[4];
            for (Map<String, Object> e : evals(r, str(g.get("goods_commonid")), "0")) {
                counts[0]++;
                counts[grade(e)]++;
            }
            int cartNum = 0;
            if (m != null) for (Map<String, Object> c : m.cart) cartNum += (int) num(c.get("goods_num"));
            return row("goods_info", info, "goods_info_url", r.st.base + "img/detail_" + g.get("goods_commonid") + ".png",
                    "img_list", g.get("images"), "spec", g.get("spec"), "spec_list", specList,
                    "sku_default", row("goods_price", price, "goods_storage", sku.get("goods_storage")),
                    "coupon", coupons, "count_list", row("all", "" + counts[0], "good", "" + counts[1], "normal", "" + counts[2], "bad", "" + counts[3]),
                    "is_favorate", m != null && m.favGoods.contains(r.s("goods_id")) ? "1" : "0", "cart_num", "" + cartNum,
                    "area", g.get("area"), "store_name", store.get("store_name"), "store_avatar", store.get("store_avatar"),
                    "store_presales", store.get("store_phone"));
        });
        on("i:goods/get_sku", r -> {
            Map<String, Object> g = goods(r, r.s("goods_id"));
            if (g == null) throw new Fail("该商品已失效");
            Map<String, Object> s = sku(g, r.s("goods_id"));
            return row("goods_id", s.get("goods_id"), "goods_price", s.get("goods_price"), "goods_storage", s.get("goods_storage"));
        });
        on("i:goods/sectime", r -> {
            String now = slot(r);
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> t : r.st.list("seckill_times")) {
                String time = str(t.get("time"));
                l.add(row("time", time, "text", time.equals(now) ? "抢购中" : Integer.parseInt(time) > hour() ? "即将开始" : "已结束"));
            }
            return row("times", l);
        });
        on("i:goods/seclist", r -> {
            String start = r.s("start"), now = slot(r);
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> s : r.st.list("seckill")) {
                if (!str(s.get("start")).equals(start)) continue;
                Map<String, Object> g = goods(r, str(s.get("goods_id")));
                l.add(row("goods_id", s.get("goods_id"), "goods_name", g.get("goods_name"), "goods_image_url", g.get("goods_image"),
                        "goods_price", sku(g, str(s.get("goods_id"))).get("goods_price"), "xianshi_price", s.get("xianshi_price"),
                        "lower_limit", s.get("lower_limit")));
            }
            int h = r.i("start", 0), left = start.equals(now) ? secondsToNextSlot(r) : h > hour() ? h * 3600 - secondsOfDay() : 0;
            return row("status", start.equals(now) ? "1" : h > hour() ? "3" : "2",
                    "date", row("h", left / 3600, "m", left / 60 % 60, "s", left % 60), "goods", page(l, r, "page", "pagesize"));
        });
        on("i:member_coupon/pullcoupon", r -> {
            Member m = r.m();
            Map<String, Object> c = r.st.find("coupons", "coupon_id", r.s("coupon_id"));
            if (c == null) throw new Fail("优惠券不存在");
            if (claimed(m, r.s("coupon_id"))) throw new Fail("您已领取过该优惠券");
            m.coupons.add(row("receive_id", r.st.next(), "coupon_id", c.get("coupon_id"), "state", "1"));
            return null;
        });
        on("i:goods_search/search_list", r -> {
            Member m = r.guest();
            boolean search = r.params.containsKey("digital") || r.params.containsKey("keyword");
            String kw = r.s("keyword").trim();
            if (m != null && !kw.isEmpty()) {
                m.history.remove(kw);
                m.history.add(0, kw);
            }
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> g : shelf(r)) {
                if (!kw.isEmpty() && !str(g.get("goods_name")).contains(kw) && !str(g.get("goods_jingle")).contains(kw)) continue;
                if (!r.s("store_id").isEmpty() && !str(g.get("store_id")).equals(r.s("store_id"))) continue;
                if (!r.s("gc_id").isEmpty() && !inClass(r, r.s("gc_id")).contains(g)) continue;
                l.add(g);
            }
            if (r.s("promotion").equals("1")) l.removeIf(g -> !str(g.get("commend")).equals("1") && !onSeckill(r, g));
            if (r.s("digital").equals("1")) l.sort(Comparator.comparingDouble((Map<String, Object> g) -> -num(g.get("goods_salenum"))));
            if (r.s("digital").equals("2"))
                l.sort(Comparator.comparingInt((Map<String, Object> g) -> -evals(r, str(g.get("goods_commonid")), "1").size()));
            if (r.s("order").equals("1")) l.sort(Comparator.comparingDouble((Map<String, Object> g) -> num(sku(g, "").get("goods_price"))));
            if (r.s("newProduct").equals("1")) l.sort(Comparator.comparingDouble((Map<String, Object> g) -> -num(g.get("goods_addtime"))));
            List<Object> out = cards(r, search ? page(l, r, "curpage", "page") : page(l, r, "page", "curpage"));
            Map<String, Object> res = row("list", out);
            Map<String, Object> s = r.st.find("stores", "store_id", r.s("store_id"));
            if (s != null) {
                int fans = 0;
                for (Member x : r.st.members) if (x.favStores.contains(r.s("store_id"))) fans++;
                res.put("about", row("store_id", s.get("store_id"), "store_name", s.get("store_name"), "store_avatar", s.get("store_avatar"),
                        "mb_title_img", s.get("mb_title_img"), "store_presales", s.get("store_phone"), "store_collect", "" + fans,
                        "is_collect", m != null && m.favStores.contains(r.s("store_id")) ? "1" : "0"));
            }
            return res;
        });
        on("i:goods_search/store_goods_class", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : r.st.list("categories")) {
                boolean has = false;
                for (Map<String, Object> g : inClass(r, str(c.get("gc_id")))) has |= str(g.get("store_id")).equals(r.s("store_id"));
                if (has && !str(c.get("gc_parent_id")).equals("0")) l.add(row("gc_id", c.get("gc_id"), "gc_name", c.get("gc_name")));
            }
            return row("list", l);
        });
        on("i:goods_search/search_history", r -> {
            List<Object> l = new ArrayList<>();
            Member m = r.guest();
            if (m != null) for (String h : m.history) l.add(row("title", h));
            return row("list", l);
        });
        on("i:goods_search/search_history_del", r -> {
            r.m().history.clear();
            return null;
        });
        on("i:goods/goods_evaluate", r -> row("goods_eval_list", page(evals(r, r.s("goods_commonid"), r.s("type")), r, "page", "curpage")));

        // cart
        on("i:member_cart/cart_list", r -> {
            Member m = r.m();
            Map<String, Map<String, Object>> stores = new LinkedHashMap<>();
            List<Object> failure = new ArrayList<>();
            for (Map<String, Object> c : m.cart) {
                Map<String, Object> g = goods(r, str(c.get("goods_id")));
                Map<String, Object> s = g == null ? null : sku(g, str(c.get("goods_id")));
                if (s == null || !onShelf(g) || num(s.get("goods_storage")) <= 0) {
                    failure.add(row("cart_id", c.get("cart_id"), "goods_name", g == null ? "" : g.get("goods_name"),
                            "goods_image_url", g == null ? "" : g.get("goods_image")));
                    continue;
                }
                Map<String, Object> st = r.st.find("stores", "store_id", str(g.get("store_id")));
                Map<String, Object> group = stores.computeIfAbsent(str(g.get("store_id")), k -> row("store_id", k,
                        "store_name", st.get("store_name"), "store_avatar", st.get("store_avatar"), "goods", new ArrayList<>()));
                ((List<Object>) group.get("goods")).add(row("cart_id", c.get("cart_id"), "goods_id", s.get("goods_id"), "goods_name", g.get("goods_name"),
                        "goods_image", g.get("goods_image"), "goods_image_url", g.get("goods_image"), "goods_num", c.get("goods_num"),
                        "goods_price", s.get("goods_price"), "goods_spec", s.get("sku_name")));
            }
            List<Object> normal = new ArrayList<>(stores.values());
            return row("normalList", normal, "failureList", failure, "normal_list", normal, "failure_list", failure);
        });
        on("i:member_cart/cart_add", r -> {
            Member m = r.m();
            Map<String, Object> g = goods(r, r.s("goods_id"));
            int n = r.i("quantity", 0);
            if (!onShelf(g)) throw new Fail("该商品已失效");
            if (n <= 0) throw new Fail("请选择商品数量");
            Map<String, Object> s = sku(g, r.s("goods_id"));
            Map<String, Object> row = null;
            for (Map<String, Object> c : m.cart) if (str(c.get("goods_id")).equals(s.get("goods_id"))) row = c;
            int total = n + (row == null ? 0 : (int) num(row.get("goods_num")));
            if (total > num(s.get("goods_storage"))) throw new Fail("库存不足");
            if (row == null) m.cart.add(row("cart_id", r.st.next(), "goods_id", s.get("goods_id"), "goods_num", "" + total));
            else row.put("goods_num", "" + total);
            return null;
        });
        on("i:member_cart/cart_del", r -> {
            Member m = r.m();
            List<String> ids = java.util.Arrays.asList(r.s("cart_id").split(","));
            if (!m.cart.removeIf(c -> ids.contains(str(c.get("cart_id"))))) throw new Fail("购物车中没有该商品");
            return null;
        });
        on("i:member_cart/cart_edit_quantity", r -> {
            Map<String, Object> c = cartRow(r.m(), r.s("cart_id"));
            int n = r.i("quantity", 0);
            if (n <= 0) throw new Fail("数量不能小于1");
            Map<String, Object> g = goods(r, str(c.get("goods_id")));
            if (n > num(sku(g, str(c.get("goods_id"))).get("goods_storage"))) throw new Fail("库存不足");
            c.put("goods_num", "" + n);
            return null;
        });

        // checkout
        on("i:member_buy/buy_step1", r -> {
            Member m = r.m();
            Map<String, Object> addr = null;
            for (Map<String, Object> a : m.addresses)
                if (a.get("address_id").equals(r.s("aid")) || (r.s("aid").isEmpty() && "1".equals(a.get("is_default")))) addr = a;
            if (addr == null && !m.addresses.isEmpty() && r.s("aid").isEmpty()) addr = m.addresses.get(0);
            List<Object> list = new ArrayList<>();
            double all = 0;
            for (Map.Entry<String, List<Map<String, Object>>> e : lines(r, m).entrySet()) {
                Map<String, Object> st = r.st.find("stores", "store_id", e.getKey());
                double sum = 0, freight = 0;
                for (Map<String, Object> l : e.getValue()) {
                    sum += num(l.get("goods_price")) * num(l.get("goods_num"));
                    freight = Math.max(freight, num(l.get("goods_freight")));
                }
                List<Object> cs = new ArrayList<>();
                for (Map<String, Object> c : coupons(r, m, "1"))
                    if (c.get("store_id").equals(e.getKey()) && sum >= num(c.get("coupon_threshold_price")))
                        cs.add(row("receive_id", c.get("receive_id"), "shang_id", e.getKey(), "cunpg_id", c.get("coupon_id"),
                                "coupon_money", c.get("coupon_money"), "coupon_threshold_price", c.get("coupon_threshold_price")));
                all += sum + freight;
                list.add(row("store_id", e.getKey(), "name", st.get("store_name"), "img", st.get("store_avatar"),
                        "goods_freight", money(freight), "goods_price_sum", money(sum + freight), "goods_list", e.getValue(),
                        "coupon", cs, "pt_coupon", new ArrayList<>()));
            }
            Map<String, Object> a = addr == null ? row() : row("address_id", addr.get("address_id"), "true_name", addr.get("true_name"),
                    "mob_phone", addr.get("mob_phone"), "address", addr.get("address"), "area_info", addr.get("area_info"));
            return row("address", a, "list", list, "all_price", money(all), "currency", m.points, "currency_rule", str(r.st.seed.get("currency_rule")),
                    "discount_rate", str(r.st.seed.get("currency_discount_rate")), "discount_status", "0", "discount_desc", "");
        });
        on("i:member_buy/get_coupon", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : coupons(r, r.m(), "1"))
                if (str(c.get("store_id")).equals("0"))
                    l.add(row("receive_id", c.get("receive_id"), "guan_id", c.get("receive_id"), "coupon_money", c.get("coupon_money"),
                            "coupon_threshold_price", c.get("coupon_threshold_price")));
            return row("coupon_list", l);
        });
        on("i:member_buy/check_coupon", r -> {
            double money = num(r.s("order_money"));
            List<Object> l = new ArrayList<>();
            String chosen = "";
            for (Map<String, Object> c : coupons(r, r.m(), "1")) {
                if (!str(c.get("store_id")).equals("0")) continue;
                boolean ok = money >= num(c.get("coupon_threshold_price"));
                boolean sel = ok && r.s("operation").equals("1") && str(c.get("receive_id")).equals(r.s("receive_id"));
                if (sel) chosen = str(c.get("receive_id"));
                l.add(row("receive_id", c.get("receive_id"), "coupon_money", c.get("coupon_money"),
                        "coupon_threshold_price", c.get("coupon_threshold_price"), "status", sel ? "1" : ok ? "0" : "2"));
            }
            return row("order_money", money(money), "coupon_list", l, "str", chosen);
        });
        on("i:member_buy/buy_step2", r -> {
            Member m = r.m();
            Map<String, Object> addr = Routes.address(m, r.s("address_id"));
            Map<String, List<Map<String, Object>>> lines = lines(r, m);
            if (lines.isEmpty()) throw new Fail("请选择商品");
            List<String> remarks = java.util.Arrays.asList(r.s("remarks").split(","));
            Map<String, String> storeCoupons = new LinkedHashMap<>();
            for (String p : r.s("coupon_id").split(","))
                if (p.contains("|")) storeCoupons.put(p.substring(0, p.indexOf('|')), p.substring(p.indexOf('|') + 1));
            String paySn = "P" + r.st.next();
            double total = 0;
            int coins = Math.min(r.i("currency_money", 0), m.points), rule = Math.max(1, (int) num(r.st.seed.get("currency_rule")));
            double coinMoney = (double) coins / rule;
            Map<String, Object> pt = useCoupon(r, m, r.s("pt_coupon_id"));
            int i = 0;
            for (Map.Entry<String, List<Map<String, Object>>> e : lines.entrySet()) {
                double sum = 0, freight = 0;
                for (Map<String, Object> l : e.getValue()) {
                    Map<String, Object> g = goods(r, str(l.get("goods_id")));
                    Map<String, Object> s = sku(g, str(l.get("goods_id")));
                    int n = (int) num(l.get("goods_num"));
                    if (n > num(s.get("goods_storage"))) throw new Fail(g.get("goods_name") + " 库存不足");
                    sum += num(l.get("goods_price")) * n;
                    freight = Math.max(freight, num(l.get("goods_freight")));
                }
                Map<String, Object> c = useCoupon(r, m, storeCoupons.get(e.getKey()));
                double cdk = c == null ? 0 : num(c.get("coupon_money")), ptdk = i == 0 && pt != null ? num(pt.get("coupon_money")) : 0;
                double cur = i == 0 ? coinMoney : 0;
                double amount = Math.max(0, sum + freight - cdk - ptdk - cur);
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> l : e.getValue()) {
                    Map<String, Object> g = goods(r, str(l.get("goods_id")));
                    Map<String, Object> s = sku(g, str(l.get("goods_id")));
                    s.put("goods_storage", "" + (int) (num(s.get("goods_storage")) - num(l.get("goods_num"))));
                    rows.add(row("rec_id", r.st.next(), "goods_id", l.get("goods_id"), "goods_commonid", g.get("goods_commonid"),
                            "goods_name", l.get("goods_name"), "goods_image", l.get("goods_image"), "goods_num", l.get("goods_num"),
                            "goods_price", l.get("goods_price"), "goods_pay_price", l.get("goods_price"), "goods_marketprice", g.get("goods_marketprice"),
                            "goods_spec", l.get("sku_name"), "goods_state", "1", "refund_state", "0"));
                }
                r.st.orders.add(row("order_id", r.st.next(), "order_sn", "S" + r.st.next(), "pay_sn", paySn, "member_id", m.id,
                        "store_id", e.getKey(), "order_state", "10", "evaluation_state", "0", "add_time", State.now(),
                        "goods_amount", money(sum), "shipping_fee", money(freight), "order_amount", money(amount),
                        "coupon_dk", money(cdk), "pt_coupon_dk", money(ptdk), "currency_dk", money(cur), "currency", "" + (i == 0 ? coins : 0),
                        "remarks", i < remarks.size() ? remarks.get(i) : "", "zf_type", "", "donation", r.s("donation").equals("1") ? "1" : "0",
                        "address_info", row("sh_name", addr.get("true_name"), "sh_phone", addr.get("mob_phone"),
                                "sh_address", str(addr.get("area_info")) + str(addr.get("address"))),
                        "goods_list", rows));
                total += amount;
                i++;
            }
            if (coins > 0) {
                m.points -= coins;
                r.st.log(m, "currency", coins, false, "下单抵扣");
            }
            if (r.s("ifcart").equals("1")) {
                List<String> ids = new ArrayList<>();
                for (String p : r.s("cart_id").split(",")) ids.add(p.split("\\|")[0]);
                m.cart.removeIf(c -> ids.contains(str(c.get("cart_id"))));
            }
            return row("pay_sn", paySn, "pay_money", money(total), "balance", money(m.balance), "paypwd", m.payPassword.isEmpty() ? "0" : "1");
        });

        // orders (buyer)
        on("i:member_order/order_list", r -> {
            Member m = r.m();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : r.st.orders) {
                if (!str(o.get("member_id")).equals(m.id) || o.containsKey("deleted")) continue;
                if (!r.s("order_state").isEmpty() && !str(o.get("order_state")).equals(r.s("order_state"))) continue;
                l.add(0, orderView(r, o));
            }
            return row("order_list", Routes.page(l, r.i("curpage", 1), 10));
        });
        on("i:member_order/order_detail", r -> orderView(r, myOrder(r)));
        on("i:member_order/search_deliver", r -> {
            Map<String, Object> o = myOrder(r);
            String st = str(o.get("order_state"));
            List<Object> traces = new ArrayList<>();
            if (o.containsKey("shipping_code")) {
                traces.add(row("AcceptTime", time(o.get("shipping_time")), "AcceptStation", "卖家已发货"));
                if (st.equals("40")) traces.add(row("AcceptTime", time(o.get("finnshed_time")), "AcceptStation", "已签收"));
            }
            return row("express_name", o.containsKey("express_name") ? o.get("express_name") : "", "shipping_code",
                    o.containsKey("shipping_code") ? o.get("shipping_code") : "", "goods_image", goodsRows(o).get(0).get("goods_image"),
                    "State", st.equals("40") ? "3" : traces.isEmpty() ? "1" : "2", "Traces", traces);
        });
        on("i:member_order/order_operation", r -> {
            Map<String, Object> o = myOrder(r);
            String st = str(o.get("order_state"));
            if (!r.s("type").equals("2") && !str(o.get("member_id")).equals(r.m().id)) throw new Fail("订单不存在");
            switch (r.s("type")) {
                case "1":
                    if (!st.equals("10")) throw new Fail("该订单不能取消");
                    o.put("order_state", "0");
                    for (Map<String, Object> g : goodsRows(o)) {
                        Map<String, Object> s = sku(goods(r, str(g.get("goods_id"))), str(g.get("goods_id")));
                        s.put("goods_storage", "" + (int) (num(s.get("goods_storage")) + num(g.get("goods_num"))));
                    }
                    Member m = r.st.byId(str(o.get("member_id")));
                    int coins = (int) num(o.get("currency"));
                    if (coins > 0) {
                        m.points += coins;
                        r.st.log(m, "currency", coins, true, "取消订单退回");
                    }
                    break;
                case "2":
                    if (!st.equals("0") && !st.equals("40")) throw new Fail("该订单不能删除");
                    o.put(str(o.get("member_id")).equals(r.m().id) ? "deleted" : "store_deleted", "1");
                    break;
                case "3":
                    if (!st.equals("30")) throw new Fail("该订单不能确认收货");
                    o.put("order_state", "40");
                    o.put("finnshed_time", State.now());
                    break;
                default:
                    throw new Fail("未知操作");
            }
            return null;
        });
        on("i:member_order/order_evaluate_before", r -> {
            Map<String, Object> o = myOrder(r);
            if (!str(o.get("order_state")).equals("40")) throw new Fail("订单未完成");
            return row("order_id", o.get("order_id"), "goods_list", goodsRows(o));
        });
        on("i:member_order/order_evaluate", r -> {
            Member m = r.m();
            Map<String, Object> o = myOrder(r);
            if (!str(o.get("order_state")).equals("40") || str(o.get("evaluation_state")).equals("1")) throw new Fail("该订单不能评价");
            List<Map<String, Object>> items = StubServer.GSON.fromJson(r.s("str"), new TypeToken<List<Map<String, Object>>>() {}.getType());
            if (items == null || items.isEmpty()) throw new Fail("请填写评价");
            for (Map<String, Object> it : items) {
                Map<String, Object> g = null;
                for (Map<String, Object> x : goodsRows(o)) if (str(x.get("rec_id")).equals(str(it.get("rec_id")))) g = x;
                if (g == null) throw new Fail("商品不存在");
                List<String> imgs = new ArrayList<>();
                for (String n : str(it.get("img")).split(","))
                    if (!n.trim().isEmpty()) imgs.add(n.startsWith("http") ? n : r.st.base + "up/" + n.trim());
                r.st.evals.add(0, row("geval_id", r.st.next(), "geval_goodsid", g.get("goods_commonid"), "geval_frommemberid", m.id,
                        "geval_frommembername", m.name, "geval_frommemberimg", m.avatar.isEmpty() ? r.st.base + "img/avatar.png" : m.avatar, "geval_goodsname", g.get("goods_name"),
                        "geval_goodsimage", g.get("goods_image"), "geval_goodsspec", g.get("goods_spec"),
                        "geval_scores", str(it.get("geval_scores")).replaceAll("\\.0$", ""), "geval_content", str(it.get("comment")),
                        "geval_image", imgs, "geval_addtime", State.now()));
            }
            o.put("evaluation_state", "1");
            return null;
        });

        // payment
        on("i:pay/pay_order_before", r -> {
            Member m = r.m();
            Map<String, Object> o = myOrder(r);
            if (!str(o.get("order_state")).equals("10")) throw new Fail("该订单不是待付款状态");
            double sum = 0;
            for (Map<String, Object> x : r.st.orders) if (x.get("pay_sn").equals(o.get("pay_sn"))) sum += num(x.get("order_amount"));
            return row("pay_sn", o.get("pay_sn"), "pay_money", money(sum), "balance", money(m.balance), "paypwd", m.payPassword.isEmpty() ? "0" : "1");
        });
        on("i:pay/pay_order", r -> {
            Member m = r.m();
            List<Map<String, Object>> l = unpaid(r, m, r.s("pay_sn"));
            if (m.payPassword.isEmpty()) throw new Fail("请先设置支付密码");
            if (!m.payPassword.equals(r.s("paypwd"))) throw new Fail("支付密码错误");
            double sum = 0;
            for (Map<String, Object> o : l) sum += num(o.get("order_amount"));
            if (sum > m.balance + 1e-9) throw new Fail("余额不足");
            m.balance -= sum;
            r.st.log(m, "0", sum, false, "订单支付");
            r.st.paid(r.s("pay_sn"), "1");
            return null;
        });
        on("i:member_payment/alipay", r -> {
            unpaid(r, r.m(), r.s("pay_sn"));
            // The order string is built from fixed text and the pay_sn, with no sign parameter. A
            // real backend hands the Alipay app SDK an order string carrying a signature that the
            // SDK checks, so a client cannot complete an Alipay payment with this one. The orders
            // also stay unpaid here, since in this stub only i:pay/pay_order marks orders paid.
            return row("sign", "app_id=stub&biz_content=" + r.s("pay_sn") + "&method=alipay.trade.app.pay");
        });
        on("i:member_payment/weixin", r -> {
            unpaid(r, r.m(), r.s("pay_sn"));
            // The app id, partner id and sign are fixed "stub" values, and the prepay id is made
            // from the pay_sn. A real backend gets the prepay id from WeChat Pay and signs these
            // fields, so the WeChat SDK on the client cannot start a real payment with them.
            // Nothing here marks the orders paid.
            return row("data", row("appid", "stub", "partnerid", "stub", "prepayid", "wx" + r.s("pay_sn"), "noncestr", r.st.next(),
                    "timestamp", State.now(), "package", "Sign=WXPay", "sign", "stub"), "sign", "");
        });
        on("i:pay/pay_order_after", r -> {
            Member m = r.m();
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> o : r.st.orders)
                if (o.get("pay_sn").equals(m.lastPaid))
                    for (Map<String, Object> g : goodsRows(o)) l.add(row("goods_id", g.get("goods_id"), "goods_name", g.get("goods_name"),
                            "goods_image", g.get("goods_image"), "goods_price", g.get("goods_price"), "goods_marketprice", g.get("goods_marketprice")));
            return row("pay_sn", m.lastPaid, "goods_list", l);
        });
    }

    static Map<String, Object> goods(Req r, String id) {
        for (Map<String, Object> g : r.st.list("goods")) {
            if (str(g.get("goods_commonid")).equals(id)) return g;
            for (Map<String, Object> s : skus(g)) if (str(s.get("goods_id")).equals(id)) return g;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> skus(Map<String, Object> g) {
        return (List<Map<String, Object>>) g.get("skus");
    }

    static Map<String, Object> sku(Map<String, Object> g, String id) {
        for (Map<String, Object> s : skus(g)) if (str(s.get("goods_id")).equals(id)) return s;
        return skus(g).get(0);
    }

    static boolean onShelf(Map<String, Object> g) {
        return g != null && !str(g.get("goods_state")).equals("0");
    }

    static List<Map<String, Object>> shelf(Req r) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> g : r.st.list("goods")) if (onShelf(g)) l.add(g);
        return l;
    }

    /** Goods on the shelf from the picked city ("" = everywhere); a goods' area is the city name without its suffix. */
    static List<Map<String, Object>> local(Req r, String city) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> g : shelf(r)) if (city.trim().isEmpty() || city.contains(str(g.get("area")))) l.add(g);
        return l;
    }

    static boolean onSeckill(Req r, Map<String, Object> g) {
        for (Map<String, Object> k : r.st.list("seckill")) if (goods(r, str(k.get("goods_id"))) == g) return true;
        return false;
    }

    static String firstSku(Map<String, Object> g) {
        return str(skus(g).get(0).get("goods_id"));
    }

    static int storage(Map<String, Object> g) {
        int n = 0;
        for (Map<String, Object> s : skus(g)) n += (int) num(s.get("goods_storage"));
        return n;
    }

    static Map<String, Object> card(Map<String, Object> g) {
        Map<String, Object> s = skus(g).get(0);
        return row("goods_id", s.get("goods_id"), "goods_commonid", g.get("goods_commonid"), "goods_name", g.get("goods_name"),
                "goods_image", g.get("goods_image"), "goods_image_url", g.get("goods_image"), "goods_price", s.get("goods_price"),
                "goods_marketprice", g.get("goods_marketprice"), "goods_salenum", g.get("goods_salenum"), "store_id", g.get("store_id"));
    }

    static List<Object> cards(Req r, List<Map<String, Object>> l) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : l) out.add(card(g));
        return out;
    }

    static List<Map<String, Object>> inClass(Req r, String gc) {
        List<String> ids = new ArrayList<>();
        ids.add(gc);
        for (Map<String, Object> c : r.st.list("categories")) if (str(c.get("gc_parent_id")).equals(gc)) ids.add(str(c.get("gc_id")));
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> g : shelf(r)) if (ids.contains(str(g.get("gc_id")))) l.add(g);
        return l;
    }

    static List<Object> advs(Req r, String place) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> a : r.st.list("advs"))
            if (str(a.get("place")).equals(place)) l.add(row("adv_content", a.get("adv_content"), "goods_id", a.get("goods_id")));
        return l;
    }

    static boolean claimed(Member m, String couponId) {
        for (Map<String, Object> c : m.coupons) if (str(c.get("coupon_id")).equals(couponId)) return true;
        return false;
    }

    static int grade(Map<String, Object> e) {
        double s = num(e.get("geval_scores"));
        return s >= 4 ? 1 : s >= 3 ? 2 : 3;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> evals(Req r, String commonId, String type) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> e : r.st.evals) {
            if (!str(e.get("geval_goodsid")).equals(commonId)) continue;
            boolean imgs = e.get("geval_image") instanceof List && !((List<Object>) e.get("geval_image")).isEmpty();
            if (type.isEmpty() || type.equals("0") || type.equals("" + grade(e)) || (type.equals("4") && imgs)) l.add(e);
        }
        return l;
    }

    /** Unix seconds as the logistics screen prints them. */
    static String time(Object seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date(1000L * (long) num(seconds)));
    }

    static int hour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    static String slot(Req r) {
        String cur = "";
        for (Map<String, Object> t : r.st.list("seckill_times")) if (Integer.parseInt(str(t.get("time"))) <= hour()) cur = str(t.get("time"));
        return cur;
    }

    static int secondsOfDay() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
    }

    static int secondsToNextSlot(Req r) {
        int now = secondsOfDay(), next = 24 * 3600;
        for (Map<String, Object> t : r.st.list("seckill_times")) {
            int s = Integer.parseInt(str(t.get("time"))) * 3600;
            if (s > now) next = Math.min(next, s);
        }
        return next - now;
    }

    static Map<String, Object> cartRow(Member m, String id) {
        for (Map<String, Object> c : m.cart) if (str(c.get("cart_id")).equals(id)) return c;
        throw new Fail("购物车中没有该商品");
    }

    static Map<String, List<Map<String, Object>>> lines(Req r, Member m) {
        Map<String, List<Map<String, Object>>> out = new LinkedHashMap<>();
        for (String p : r.s("cart_id").split(",")) {
            if (p.trim().isEmpty()) continue;
            String[] a = p.split("\\|");
            String skuId = r.s("ifcart").equals("1") ? str(cartRow(m, a[0]).get("goods_id")) : a[0];
            int n = a.length > 1 ? (int) num(a[1]) : 1;
            Map<String, Object> g = goods(r, skuId);
            if (!onShelf(g)) throw new Fail("该商品已失效");
            if (n <= 0) throw new Fail("请选择商品数量");
            Map<String, Object> s = sku(g, skuId);
            String price = str(s.get("goods_price"));
            if (r.s("type").equals("2"))
                for (Map<String, Object> k : r.st.list("seckill"))
                    if (str(k.get("goods_id")).equals(skuId) && str(k.get("start")).equals(slot(r))) price = str(k.get("xianshi_price"));
            out.computeIfAbsent(str(g.get("store_id")), k -> new ArrayList<>()).add(row("goods_id", s.get("goods_id"),
                    "goods_name", g.get("goods_name"), "goods_num", "" + n, "goods_image", g.get("goods_image"),
                    "goods_price", price, "sku_name", s.get("sku_name"), "goods_freight", g.get("goods_freight")));
        }
        return out;
    }

    static Map<String, Object> useCoupon(Req r, Member m, String receiveId) {
        if (receiveId == null || receiveId.isEmpty()) return null;
        for (Map<String, Object> c : m.coupons)
            if (str(c.get("receive_id")).equals(receiveId) && str(c.get("state")).equals("1")) {
                c.put("state", "2");
                return r.st.find("coupons", "coupon_id", str(c.get("coupon_id")));
            }
        throw new Fail("优惠券不可用");
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> goodsRows(Map<String, Object> o) {
        return (List<Map<String, Object>>) o.get("goods_list");
    }

    static boolean refunding(Map<String, Object> o) {
        for (Map<String, Object> g : goodsRows(o)) if (str(g.get("refund_state")).equals("1")) return true;
        return false;
    }

    static String stateText(String s) {
        switch (s) {
            case "0": return "订单已取消";
            case "10": return "订单待付款";
            case "20": return "订单已付款，等待发货";
            case "30": return "订单已发货";
            default: return "订单已完成";
        }
    }

    static Map<String, Object> myOrder(Req r) {
        Member m = r.m();
        Map<String, Object> o = r.st.order(r.s("order_id"));
        boolean buyer = o != null && str(o.get("member_id")).equals(m.id) && !o.containsKey("deleted");
        boolean seller = o != null && !m.storeId.isEmpty() && m.storeId.equals(o.get("store_id")) && !o.containsKey("store_deleted");
        if (!buyer && !seller) throw new Fail("订单不存在");
        return o;
    }

    static List<Map<String, Object>> unpaid(Req r, Member m, String paySn) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> o : r.st.orders)
            if (str(o.get("pay_sn")).equals(paySn) && str(o.get("member_id")).equals(m.id) && str(o.get("order_state")).equals("10")) l.add(o);
        if (l.isEmpty()) throw new Fail("订单不存在或已支付");
        return l;
    }

    static Map<String, Object> orderView(Req r, Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        Map<String, Object> st = r.st.find("stores", "store_id", str(o.get("store_id")));
        Member b = r.st.byId(str(o.get("member_id")));
        int n = 0;
        for (Map<String, Object> g : goodsRows(o)) n += (int) num(g.get("goods_num"));
        long left = Math.max(0, Long.parseLong(str(o.get("add_time"))) + 1800 - Long.parseLong(State.now()));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> g : goodsRows(o)) {
            Map<String, Object> x = new LinkedHashMap<>(g);
            x.put("goods_state", onShelf(goods(r, str(g.get("goods_id")))) ? "1" : "0");
            rows.add(x);
        }
        v.put("goods_list", rows);
        v.put("goods_num", "" + n);
        v.put("store_name", st.get("store_name"));
        v.put("store_avatar", st.get("store_avatar"));
        v.put("store_phone", st.get("store_phone"));
        v.put("buyer_name", b.name);
        v.put("buyer_phone", b.phone);
        v.put("buyer_avatar", b.avatar);
        v.put("min", str(o.get("order_state")).equals("10") ? "" + left : "0");
        v.put("day", "7天");
        return v;
    }
}

// Stand-in for the app's backend: the convenient-service side (store/worker join, reservations, grabbing, service orders, store wallet).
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
import static stubserver.State.money;
import static stubserver.State.num;
import static stubserver.State.row;
import static stubserver.State.str;
import static stubserver.StubServer.on;

class BianminRoutes {
    static final List<String> JOIN_KEYS = Arrays.asList("store_name", "contacts_name", "contacts_phone", "idcard_front", "idcard_back",
            "busines_license", "health_certificate", "police_certificate", "longitude", "latitude", "address", "good_at", "experience",
            "free_time", "eid");
    static final List<String> BOOK_KEYS = Arrays.asList("pic", "recipient", "flower_type", "flower_style", "cake_taste", "cake_size",
            "cake_tier", "cake_shape", "demand", "start_age", "end_age", "start_time", "end_time", "employee_sex", "experience", "number",
            "meal_time", "taste", "side_dish", "name", "address", "mobile", "latitude", "longitude", "arrival_time", "bidder",
            "market_price", "remark", "sex", "count_down");
    /** Status 0..7 as words, as the order screens name them in their switches on status. */
    static final List<String> STATES = Arrays.asList("待付款", "待配送", "配送中", "已完成", "退款中", "已退款", "已评价", "已取消");

    @SuppressWarnings("unchecked")
    static void register() {
        // join as a store or worker of a service category
        on("a:store/store_list", r -> {
            Member m = r.guest();
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> s : r.st.list("services")) {
                Map<String, Object> st = m == null ? null : store(r, m, str(s.get("id")));
                Map<String, Object> open = m == null ? null : openReservation(r, m, str(s.get("id")));
                l.add(row("id", s.get("id"), "sc_name", s.get("sc_name"), "sc_logo", s.get("sc_logo"), "sc_poster", s.get("sc_poster"),
                        "joinin_state", st == null ? "0" : st.get("joinin_state"), "order_id", open == null ? "" : open.get("oid"),
                        "count_down", open == null ? "0" : "" + left(open)));
            }
            return row("list", l);
        });
        on("a:store/store_join", r -> {
            Member m = r.m();
            String type = r.s("type");
            if (r.st.find("services", "id", type) == null) throw new Fail("服务类型不存在");
            Map<String, Object> st = store(r, m, type);
            if (st != null && !Arrays.asList("30", "31").contains(str(st.get("joinin_state")))) throw new Fail("您已提交过申请");
            // the individual worker's form sends only its name, as store_name
            if ((r.s("contacts_name").trim().isEmpty() && r.s("store_name").trim().isEmpty()) || r.s("contacts_phone").trim().isEmpty())
                throw new Fail("请填写联系人和电话");
            if (st == null) {
                st = row("store_id", r.st.next(), "member_id", m.id, "type", type, "balance", 0.0, "banner", new ArrayList<>(),
                        "details", new ArrayList<>(), "store_label", "", "hidden", new ArrayList<>());
                r.st.bmStores.add(st);
            }
            for (String k : JOIN_KEYS) st.put(k, r.s(k));
            if (r.s("store_name").trim().isEmpty()) st.put("store_name", r.s("contacts_name"));
            if (r.s("contacts_name").trim().isEmpty()) st.put("contacts_name", r.s("store_name"));
            st.put("store_phone", r.s("contacts_phone"));
            st.put("store_address", r.s("address"));
            st.put("joinin_state", "10");
            st.put("joinin_message", "资料审核中");
            return null;
        });
        on("a:store/get_store_join_info", r -> {
            Map<String, Object> st = store(r, r.m(), r.s("type"));
            if (st == null) return row();
            Map<String, Object> v = row("id", st.get("store_id"));
            for (String k : JOIN_KEYS) v.put(k, st.get(k));
            for (String k : Arrays.asList("idcard_front", "idcard_back", "busines_license", "health_certificate", "police_certificate"))
                v.put(k + "_long_url", url(r, str(st.get(k))));
            return v;
        });
        on("a:store/get_employess_type", r -> {
            Member m = r.m();
            Map<String, Object> st = store(r, m, r.s("type"));
            if (st == null) throw new Fail("您还没有提交入驻申请");
            return row("balance", money(m.balance), "pay_money", fee(r, r.s("type")),
                    "list", row("eid", st.get("eid"), "joinin_message", st.get("joinin_message")));
        });
        on("a:member/getpaymoneybalance", r -> {
            Member m = r.m();
            Map<String, Object> st = store(r, m, r.s("type"));
            return row("balance", money(m.balance), "pay_money", fee(r, r.s("type")),
                    "list", row("eid", st == null ? "" : st.get("eid"), "joinin_message", st == null ? "" : st.get("joinin_message")));
        });
        on("a:store/pay_by_balance", r -> {
            Member m = r.m();
            Map<String, Object> st = store(r, m, r.s("order_type"));
            if (st == null || !str(st.get("joinin_state")).equals("20")) throw new Fail("当前无需支付入驻费用");
            double fee = num(fee(r, r.s("order_type")));
            if (m.payPassword.isEmpty() || !m.payPassword.equals(r.s("pay_pwd"))) throw new Fail("支付密码错误");
            if (fee > m.balance + 1e-9) throw new Fail("余额不足");
            m.balance -= fee;
            r.st.log(m, "0", fee, false, "入驻费用");
            st.put("joinin_state", "40");
            st.put("joinin_message", "");
            return null;
        });
        on("a:store/get_store_info", r -> {
            Member m = r.m();
            Map<String, Object> st = store(r, m, r.s("type"));
            if (st == null) throw new Fail("您还没有入驻");
            int total = 0, unread = 0;
            double volume = 0;
            for (Map<String, Object> o : r.st.bmOrders)
                if (st.get("store_id").equals(o.get("mid")) && !str(o.get("out_trade_no")).isEmpty()) {
                    total++;
                    if (Arrays.asList("3", "6").contains(str(o.get("status")))) volume += num(o.get("bidder"));
                }
            for (Map<String, Object> n : r.st.bmNews) if (n.get("member_id").equals(m.id) && n.get("state").equals("0")) unread++;
            return row("store_id", st.get("store_id"), "store_name", st.get("store_name"), "store_phone", st.get("store_phone"),
                    "store_label", url(r, str(st.get("store_label"))), "status", st.get("joinin_state"), "balance", money(num(st.get("balance"))),
                    "business_volume", money(volume), "total_order", "" + total, "message_count", "" + unread);
        });
        on("a:store/store_manage", r -> {
            Map<String, Object> st = myStore(r);
            return row("store_name", st.get("store_name"), "store_phone", st.get("store_phone"), "store_address", st.get("store_address"),
                    "store_label", url(r, str(st.get("store_label"))), "longitude", st.get("longitude"), "latitude", st.get("latitude"),
                    "banner", urls(r, st.get("banner")), "details", urls(r, st.get("details")));
        });
        on("a:store/set_store_info", r -> {
            Map<String, Object> st = myStore(r);
            if (r.s("store_name").trim().isEmpty()) throw new Fail("请输入店铺名称");
            st.put("store_name", r.s("store_name").trim());
            st.put("store_phone", r.s("store_phone"));
            st.put("store_address", r.s("store_address"));
            st.put("longitude", r.s("longitude"));
            st.put("latitude", r.s("latitude"));
            st.put("store_label", r.s("store_label"));
            st.put("banner", new ArrayList<>(r.all("banner[]")));
            st.put("details", new ArrayList<>(r.all("details[]")));
            return null;
        });
        on("a:store/store_earnings", r -> {
            Map<String, Object> st = myStore(r);
            int total = 0, today = 0;
            double sales = 0, todayMoney = 0;
            String day = State.now().substring(0, 5);
            for (Map<String, Object> o : r.st.bmOrders)
                if (st.get("store_id").equals(o.get("mid")) && Arrays.asList("1", "2", "3", "6").contains(str(o.get("status")))) {
                    total++;
                    sales += num(o.get("bidder"));
                    if (str(o.get("pay_time")).startsWith(day)) {
                        today++;
                        todayMoney += num(o.get("bidder"));
                    }
                }
            return row("store_id", st.get("store_id"), "store_sales", money(sales), "total_order", "" + total,
                    "balance", money(num(st.get("balance"))), "today_earnings", row("order_number", "" + today, "order_earnings", money(todayMoney)));
        });
        on("a:upload/upload_file_all", r -> {
            r.m();
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) out.put(f.getKey(), Routes.store(r, f.getValue()));
            return out;
        });

        // reservations and grabbing
        on("a:member/reserve_type", r -> {
            Member m = r.m();
            Map<String, Object> s = r.st.find("services", "id", r.s("type"));
            if (s == null) throw new Fail("服务类型不存在");
            Map<String, Object> open = openReservation(r, m, r.s("type"));
            Map<String, Object> v = new LinkedHashMap<>((Map<String, Object>) s.get("book"));
            v.put("count_down", open == null ? 0 : left(open));
            return v;
        });
        on("a:member/selectpic", r -> {
            r.m();
            for (Map<String, Object> p : r.st.list("photos"))
                if (str(p.get("type")).equals(r.s("type")) && str(p.get("name")).equals(r.s("name"))) {
                    Map<String, Object> l = row("B_imgs", p.get("imgs"), "b_imgs", p.get("imgs"), "M_imgs", p.get("imgs"), "m_imgs", p.get("imgs"), "prices", p.get("prices"));
                    return row("list", l);
                }
            throw new Fail("暂无图片");
        });
        on("a:member/user_reserve", r -> {
            Member m = r.m();
            String type = r.s("type");
            if (r.st.find("services", "id", type) == null) throw new Fail("服务类型不存在");
            if (openReservation(r, m, type) != null) throw new Fail("您有正在抢单中的预约");
            if (r.s("name").trim().isEmpty() || r.s("mobile").trim().isEmpty() || r.s("address").trim().isEmpty()) throw new Fail("请填写联系人、电话和地址");
            if (num(r.s("bidder")) <= 0) throw new Fail("请输入出价");
            String oid = r.st.next();
            Map<String, Object> o = row("oid", oid, "id", oid, "uid", m.id, "type", type, "status", "", "add_time", State.now(),
                    "grabs", new ArrayList<>(), "mid", "", "out_trade_no", "");
            for (String k : BOOK_KEYS) o.put(k, r.s(k));
            o.put("deadline", Long.parseLong(State.now()) + 60L * Math.max(1, r.i("count_down", 5)));
            r.st.bmOrders.add(o);
            for (Map<String, Object> st : r.st.bmStores)
                if (type.equals(st.get("type")) && "40".equals(st.get("joinin_state")))
                    news(r, str(st.get("member_id")), oid, type, "您有新的预约订单，快去抢单吧");
            return row("order_id", oid, "type", type, "count", "0");
        });
        on("a:member/getrobbingmembernumber", r -> {
            Map<String, Object> o = userOrder(r, r.s("order_id"));
            return row("order_id", o.get("oid"), "type", o.get("type"), "count", "" + grabs(o).size());
        });
        on("a:member/cancelorder", r -> {
            Map<String, Object> o = userOrder(r, r.s("order_id"));
            if (!str(o.get("mid")).isEmpty()) throw new Fail("订单已生成，不能取消");
            o.put("status", "7");
            o.put("deadline", 0L);
            return null;
        });
        on("a:member/getrobbing", r -> {
            Member m = r.m();
            Map<String, Object> st = store(r, m, r.s("type"));
            if (st == null || !"40".equals(st.get("joinin_state"))) throw new Fail("您还没有入驻该服务");
            List<String> hidden = (List<String>) st.get("hidden");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : r.st.bmOrders) {
                if (!r.s("type").equals(o.get("type")) || o.get("uid").equals(m.id) || hidden.contains(str(o.get("oid")))) continue;
                String rs = robbingStatus(r, o, st);
                if ((r.s("status").equals("1") && rs.equals("2")) || (r.s("status").equals("2") && rs.equals("3"))) {
                    hidden.add(str(o.get("oid")));
                    continue;
                }
                Map<String, Object> v = view(r, o);
                v.put("robbing_status", rs);
                v.put("miao", "" + left(o));
                v.put("distance", "1.2");
                l.add(0, v);
            }
            if (!r.s("news_id").isEmpty())
                for (Map<String, Object> n : r.st.bmNews) if (n.get("news_id").equals(r.s("news_id"))) n.put("state", "1");
            return row("mid", st.get("store_id"), "list", page(l, r, "page", "pagesize"));
        });
        on("a:member/robbing", r -> {
            Member m = r.m();
            Map<String, Object> o = r.st.bmOrder(r.s("oid"));
            if (o == null) throw new Fail("订单不存在");
            Map<String, Object> st = store(r, m, str(o.get("type")));
            if (st == null || !"40".equals(st.get("joinin_state"))) throw new Fail("您还没有入驻该服务");
            if (!robbingStatus(r, o, st).equals("0")) throw new Fail("该订单已不能抢单");
            grabs(o).add(row("mid", st.get("store_id"), "bidder", o.get("bidder"), "distance", r.s("distance"), "time", State.now()));
            news(r, str(o.get("uid")), str(o.get("oid")), str(o.get("type")), st.get("store_name") + " 抢了您的预约");
            return null;
        });
        on("a:member/getmerchantorder", r -> {
            Member m = r.m();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : r.st.bmOrders) {
                if (!o.get("uid").equals(m.id) || !str(o.get("mid")).isEmpty() || str(o.get("status")).equals("7")) continue;
                for (Map<String, Object> g : grabs(o)) {
                    Map<String, Object> st = r.st.bmStore(str(g.get("mid")));
                    String[] c = commentCounts(r, str(st.get("store_id")));
                    l.add(row("oid", o.get("oid"), "mid", st.get("store_id"), "merchants_name", st.get("store_name"),
                            "logo", url(r, str(st.get("store_label"))), "mobile", st.get("store_phone"), "eid", st.get("eid"),
                            "applause_rate", c[4], "distance", g.get("distance"), "bidder", g.get("bidder"), "market_price", o.get("market_price"),
                            "style1", o.get("flower_type"), "style2", o.get("cake_size")));
                }
            }
            String sort = r.s("order");
            if (sort.equals("2")) l.sort((a, b) -> Double.compare(num(a.get("distance")), num(b.get("distance"))));
            if (sort.equals("3")) l.sort((a, b) -> Double.compare(num(b.get("applause_rate")), num(a.get("applause_rate"))));
            return row("list", page(l, r, "page", "pagesize"));
        });
        on("a:member/getshopdetails", r -> {
            r.m();
            Map<String, Object> st = r.st.bmStore(r.s("mid"));
            if (st == null) st = r.st.bmStore(r.s("store_id"));
            if (st == null) throw new Fail("店铺不存在");
            String[] c = commentCounts(r, str(st.get("store_id")));
            int sales = 0;
            for (Map<String, Object> o : r.st.bmOrders) if (st.get("store_id").equals(o.get("mid")) && !str(o.get("out_trade_no")).isEmpty()) sales++;
            return row("store_id", st.get("store_id"), "store_name", st.get("store_name"), "store_phone", st.get("store_phone"),
                    "banner", urls(r, st.get("banner")), "details", urls(r, st.get("details")), "distance", "1.2", "store_sales", "" + sales,
                    "totalCommentCount", c[0], "goodCommentCount", c[1], "reviewCommentCount", c[2], "negativeCommentCount", c[3], "applause_rate", c[4]);
        });
        on("a:member/getcomments", r -> {
            r.m();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : r.st.bmComments)
                if (c.get("mid").equals(r.s("mid")) && (r.s("type").isEmpty() || r.s("type").equals("0") || r.s("type").equals(c.get("star"))))
                    l.add(0, c);
            return row("list", page(l, r, "page", "pagesize"));
        });
        on("a:member/getordersubmission", r -> {
            Member m = r.m();
            Map<String, Object> o = userOrder(r, r.s("oid"));
            Map<String, Object> g = grab(o, r.s("mid"));
            Map<String, Object> st = r.st.bmStore(r.s("mid"));
            Map<String, Object> v = view(r, o);
            v.putAll(row("bidder", g.get("bidder"), "logo", url(r, str(st.get("store_label"))), "merchants_name", st.get("store_name"),
                    "store_name", st.get("store_name")));
            return v;
        });
        on("a:member/createorder", r -> {
            Member m = r.m();
            Map<String, Object> o = userOrder(r, r.s("oid"));
            if (!str(o.get("mid")).isEmpty()) throw new Fail("订单已生成");
            Map<String, Object> g = grab(o, r.s("mid"));
            o.put("mid", g.get("mid"));
            o.put("bidder", g.get("bidder"));
            o.put("out_trade_no", "B" + r.st.next());
            o.put("status", "0");
            o.put("order_remark", r.s("remark"));
            o.put("deadline", 0L);
            o.put("create_time", State.now());
            return row("out_trade_no", o.get("out_trade_no"), "bidder", o.get("bidder"), "mid", o.get("mid"), "type", o.get("type"),
                    "available_predeposit", money(m.balance));
        });

        // service orders
        on("a:member/pay_balance", r -> {
            Member m = r.m();
            Map<String, Object> o = byTradeNo(r, r.s("out_trade_no"));
            if (!o.get("uid").equals(m.id) || !str(o.get("status")).equals("0")) throw new Fail("该订单不是待付款状态");
            if (m.payPassword.isEmpty() || !m.payPassword.equals(r.s("pay_pwd"))) throw new Fail("支付密码错误");
            double amount = num(o.get("bidder"));
            if (amount > m.balance + 1e-9) throw new Fail("余额不足");
            m.balance -= amount;
            r.st.log(m, "0", amount, false, "便民服务支付");
            r.st.bmPaid(str(o.get("out_trade_no")), "0");
            return null;
        });
        on("a:pay/ali_pay", r -> payParams(r, "alipay"));
        on("a:pay/wx_pay", r -> payParams(r, "wx"));
        on("a:member/getuserorders", r -> {
            Member m = r.m();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : r.st.bmOrders) {
                if (!o.get("uid").equals(m.id) || str(o.get("out_trade_no")).isEmpty()) continue;
                String s = str(o.get("status"));
                if ((r.s("type").equals("2") && !s.equals("3")) || (r.s("type").equals("3") && !s.equals("4") && !s.equals("5"))) continue;
                Map<String, Object> v = view(r, o);
                v.put("available_predeposit", money(m.balance));
                l.add(0, v);
            }
            return row("list", page(l, r, "page", "pagesize"));
        });
        on("a:member/getbusinessorders", r -> {
            Member m = r.m();
            Map<String, Object> st = store(r, m, r.s("stype"));
            if (st == null) throw new Fail("您还没有入驻该服务");
            List<List<String>> tabs = Arrays.asList(Arrays.asList("1", "2", "3", "4", "5", "6"), Arrays.asList("1"), Arrays.asList("2"),
                    Arrays.asList("3", "6"), Arrays.asList("4", "5"));
            List<String> want = tabs.get(Math.min(4, Math.max(0, r.i("type", 0))));
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : r.st.bmOrders)
                if (st.get("store_id").equals(o.get("mid")) && want.contains(str(o.get("status")))) l.add(0, view(r, o));
            return row("list", page(l, r, "page", "pagesize"));
        });
        on("a:member/getordersdetails", r -> {
            Member m = r.m();
            Map<String, Object> o = r.st.bmOrder(r.s("oid").isEmpty() ? r.s("id") : r.s("oid"));
            if (o == null || !(o.get("uid").equals(m.id) || ownsStore(r, m, str(o.get("mid"))))) throw new Fail("订单不存在");
            if (!r.s("news_id").isEmpty())
                for (Map<String, Object> n : r.st.bmNews) if (n.get("news_id").equals(r.s("news_id"))) n.put("state", "1");
            Map<String, Object> v = view(r, o);
            v.put("available_predeposit", money(m.balance));
            v.put("order_status", v.get("states"));
            v.put("describe", o.get("order_remark"));
            return v;
        });
        on("a:member/setcancelorder", r -> {
            Map<String, Object> o = userOrder(r, r.s("oid"));
            if (!str(o.get("status")).equals("0")) throw new Fail("该订单不能取消");
            o.put("status", "7");
            return null;
        });
        on("a:member/setdistribution", r -> {
            Map<String, Object> o = storeOrder(r, r.s("id"));
            if (!Arrays.asList("1", "7").contains(str(o.get("status")))) throw new Fail("该订单不能配送");
            o.put("status", "2");
            news(r, str(o.get("uid")), str(o.get("oid")), str(o.get("type")), "您的订单已开始配送");
            return null;
        });
        on("a:member/setconfirm", r -> {
            Map<String, Object> o = storeOrder(r, r.s("id"));
            if (!str(o.get("status")).equals("2")) throw new Fail("该订单不能确认");
            o.put("status", "3");
            Map<String, Object> st = r.st.bmStore(str(o.get("mid")));
            st.put("balance", num(st.get("balance")) + num(o.get("bidder")));
            news(r, str(o.get("uid")), str(o.get("oid")), str(o.get("type")), "您的订单已完成，请评价");
            return null;
        });
        on("a:member/getrefundreason", r -> {
            r.m();
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> x : r.st.list("refund_reasons")) l.add(row("refund_reason", x.get("reason_info"), "index", false));
            return row("list", l);
        });
        on("a:member/setapplyrefund", r -> {
            Map<String, Object> o = userOrder(r, r.s("oid"));
            if (!str(o.get("status")).equals("1")) throw new Fail("该订单不能申请退款");
            if (r.s("refund_reason").trim().isEmpty()) throw new Fail("请选择退款原因");
            o.put("status", "4");
            o.put("refund_status", "4");
            o.put("refund_reason", r.s("refund_reason"));
            o.put("refunds", r.s("refunds"));
            o.put("refund_time", State.now());
            news(r, str(r.st.bmStore(str(o.get("mid"))).get("member_id")), str(o.get("oid")), str(o.get("type")), "用户申请退款");
            return null;
        });
        on("a:member/refund", r -> {
            Map<String, Object> o = byTradeNo(r, r.s("out_trade_no"));
            if (!ownsStore(r, r.m(), str(o.get("mid"))) || !str(o.get("status")).equals("4")) throw new Fail("该订单不能退款");
            Member u = r.st.byId(str(o.get("uid")));
            if (str(o.get("pay_type")).equals("0")) {
                u.balance += num(o.get("bidder"));
                r.st.log(u, "0", num(o.get("bidder")), true, "便民服务退款");
            }
            o.put("status", "5");
            o.put("refund_status", "5");
            o.put("examine_time", State.now());
            return null;
        });
        on("a:member/setrefuserefund", r -> {
            Map<String, Object> o = storeOrder(r, r.s("id"));
            if (!str(o.get("status")).equals("4")) throw new Fail("该订单不能拒绝退款");
            if (r.s("refund_reason").trim().isEmpty()) throw new Fail("请输入拒绝原因");
            o.put("status", "1");
            o.put("refund_status", "7");
            o.put("refuse_reason", r.s("refund_reason"));
            o.put("examine_time", State.now());
            return null;
        });
        on("a:member/getrefundprogress", r -> {
            Map<String, Object> o = r.st.bmOrder(r.s("oid").isEmpty() ? r.s("id") : r.s("oid"));
            Member m = r.m();
            if (o == null || !(o.get("uid").equals(m.id) || ownsStore(r, m, str(o.get("mid"))))) throw new Fail("订单不存在");
            return row("out_trade_no", o.get("out_trade_no"), "bidder", o.get("bidder"), "pay_type", o.get("pay_type"),
                    "refund_reason", o.get("refund_reason"), "refund_time", o.get("refund_time"), "examine_time", o.get("examine_time"),
                    "status", str(o.get("refund_status")).isEmpty() ? o.get("status") : o.get("refund_status"));
        });
        on("a:member/comment", r -> {
            Member m = r.m();
            Map<String, Object> o = userOrder(r, r.s("id"));
            if (!str(o.get("status")).equals("3")) throw new Fail("该订单不能评价");
            if (r.s("content").trim().isEmpty()) throw new Fail("请输入评价内容");
            r.st.bmComments.add(row("mid", o.get("mid"), "oid", o.get("oid"), "star", r.s("star"), "star_num", r.s("star_num"),
                    "content", r.s("content").trim(), "img", urls(r, r.all("img[]")), "user_name", m.name, "user_head", m.avatar, "add_time", State.now()));
            o.put("status", "6");
            return null;
        });
        on("a:member/getnews", r -> {
            Member m = r.m();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> n : r.st.bmNews) if (n.get("member_id").equals(m.id)) l.add(0, n);
            return row("list", page(l, r, "page", "pagesize"));
        });

        // store wallet
        on("a:member/getbankcard", r -> {
            r.m();
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> b : r.st.list("banks")) l.add(b.get("bankname"));
            return row("list", l);
        });
        on("a:member/addbankcard", r -> {
            Member m = r.m();
            if (r.s("cardholder").trim().isEmpty() || r.s("card").trim().length() < 12 || r.s("bank_name").isEmpty())
                throw new Fail("请填写正确的银行卡信息");
            r.st.bmCards.add(row("id", r.st.next(), "member_id", m.id, "bank_name", r.s("bank_name"), "bank_branch", r.s("bank_branch"),
                    "card", r.s("card"), "cardholder", r.s("cardholder")));
            return null;
        });
        on("a:member/getbankcards", r -> row("list", cards(r, r.m())));
        on("a:member/deletebankcard", r -> {
            Member m = r.m();
            if (!r.st.bmCards.removeIf(c -> c.get("member_id").equals(m.id) && c.get("id").equals(r.s("card_id")))) throw new Fail("银行卡不存在");
            return null;
        });
        on("a:member/getbankcardbalance", r -> {
            Member m = r.m();
            Map<String, Object> st = r.st.bmStore(r.s("mid"));
            if (st == null || !st.get("member_id").equals(m.id)) throw new Fail("店铺不存在");
            List<Map<String, Object>> c = cards(r, m);
            Map<String, Object> card = c.isEmpty() ? null : c.get(0);
            return row("balance", money(num(st.get("balance"))), "type", c.isEmpty() ? "0" : "1", "list", card == null ? null
                    : row("id", card.get("id"), "bank_name", card.get("bank_name"), "card", card.get("card"), "balance", money(num(st.get("balance"))), "type", "1"));
        });
        on("a:withdraw/add_withdraw", r -> {
            Map<String, Object> st = myStore(r);
            Member m = r.m();
            double money = num(r.s("money"));
            boolean card = false;
            for (Map<String, Object> c : cards(r, m)) card |= c.get("id").equals(r.s("bank_id"));
            if (!card) throw new Fail("请选择银行卡");
            if (money <= 0) throw new Fail("请输入提现金额");
            if (m.payPassword.isEmpty() || !m.payPassword.equals(r.s("pay_pwd"))) throw new Fail("支付密码错误");
            if (money > num(st.get("balance")) + 1e-9) throw new Fail("余额不足");
            st.put("balance", num(st.get("balance")) - money);
            r.st.bmWithdrawals.add(row("store_id", st.get("store_id"), "money", money(money), "status", "0", "add_time", State.now(), "bank_id", r.s("bank_id")));
            return null;
        });
        on("a:withdraw/withdraw_record", r -> {
            Map<String, Object> st = myStore(r);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> w : r.st.bmWithdrawals) if (w.get("store_id").equals(st.get("store_id"))) l.add(0, w);
            return row("list", page(l, r, "count", "page"));
        });
    }

    static Map<String, Object> store(Req r, Member m, String type) {
        for (Map<String, Object> s : r.st.bmStores) if (s.get("member_id").equals(m.id) && s.get("type").equals(type)) return s;
        return null;
    }

    static Map<String, Object> myStore(Req r) {
        Map<String, Object> st = r.st.bmStore(r.s("store_id"));
        if (st == null || !st.get("member_id").equals(r.m().id)) throw new Fail("店铺不存在");
        return st;
    }

    static boolean ownsStore(Req r, Member m, String storeId) {
        Map<String, Object> st = r.st.bmStore(storeId);
        return st != null && st.get("member_id").equals(m.id);
    }

    static String fee(Req r, String type) {
        Map<String, Object> s = r.st.find("services", "id", type);
        return s == null ? "0.00" : str(s.get("join_fee"));
    }

    static String url(Req r, String name) {
        return name.isEmpty() || name.startsWith("http") ? name : r.st.base + "up/" + name;
    }

    static List<Object> urls(Req r, Object names) {
        List<Object> l = new ArrayList<>();
        if (names instanceof List) for (Object n : (List<?>) names) l.add(url(r, str(n)));
        return l;
    }

    static long left(Map<String, Object> o) {
        return Math.max(0, (long) num(o.get("deadline")) - Long.parseLong(State.now()));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> grabs(Map<String, Object> o) {
        return (List<Map<String, Object>>) o.get("grabs");
    }

    static Map<String, Object> grab(Map<String, Object> o, String mid) {
        for (Map<String, Object> g : grabs(o)) if (g.get("mid").equals(mid)) return g;
        throw new Fail("该商家未抢单");
    }

    static Map<String, Object> openReservation(Req r, Member m, String type) {
        for (Map<String, Object> o : r.st.bmOrders)
            if (o.get("uid").equals(m.id) && o.get("type").equals(type) && str(o.get("mid")).isEmpty() && left(o) > 0) return o;
        return null;
    }

    static String robbingStatus(Req r, Map<String, Object> o, Map<String, Object> st) {
        String mid = str(o.get("mid"));
        boolean mine = false;
        for (Map<String, Object> g : grabs(o)) mine |= g.get("mid").equals(st.get("store_id"));
        if (!mid.isEmpty()) return mid.equals(st.get("store_id")) ? "1" : mine ? "3" : "2";
        if (mine) return str(o.get("status")).equals("7") ? "3" : "1";
        return left(o) > 0 && !str(o.get("status")).equals("7") ? "0" : "2";
    }

    static Map<String, Object> userOrder(Req r, String oid) {
        Map<String, Object> o = r.st.bmOrder(oid);
        if (o == null || !o.get("uid").equals(r.m().id)) throw new Fail("订单不存在");
        return o;
    }

    static Map<String, Object> storeOrder(Req r, String id) {
        Map<String, Object> o = r.st.bmOrder(id);
        if (o == null || !ownsStore(r, r.m(), str(o.get("mid")))) throw new Fail("订单不存在");
        return o;
    }

    static Map<String, Object> byTradeNo(Req r, String no) {
        for (Map<String, Object> o : r.st.bmOrders) if (!no.isEmpty() && no.equals(o.get("out_trade_no"))) return o;
        throw new Fail("订单不存在");
    }

    static Object payParams(Req r, String kind) {
        Member m = r.m();
        if (r.s("type").equals("1") || !r.s("store_type").isEmpty() && r.s("out_trade_no").isEmpty()) {
            Map<String, Object> st = store(r, m, r.s("store_type"));
            if (st == null || !"20".equals(st.get("joinin_state"))) throw new Fail("当前无需支付入驻费用");
        } else {
            Map<String, Object> o = byTradeNo(r, r.s("out_trade_no"));
            if (!o.get("uid").equals(m.id) || !str(o.get("status")).equals("0")) throw new Fail("该订单不是待付款状态");
        }
        // The Alipay order string here has a fixed app_id and no signature. Alipay app payments
        // need an order string signed with the merchant key, so the Alipay SDK cannot open a real
        // payment with this value.
        if (kind.equals("alipay")) return row("sign", "app_id=stub&biz_content=" + r.s("out_trade_no") + "&method=alipay.trade.app.pay");
        // The appid, partnerid, prepayid and sign are fixed or made up from the trade number.
        // WeChat Pay app payments need a prepayid issued by WeChat's order API and a sign that
        // WeChat checks, so the WeChat SDK cannot start a real payment from these fields.
        return row("data", row("appid", "stub", "partnerid", "stub", "prepayid", "wx" + r.s("out_trade_no"), "noncestr", r.st.next(),
                "timestamp", State.now(), "package", "Sign=WXPay", "sign", "stub"), "sign", "");
    }

    static List<Map<String, Object>> cards(Req r, Member m) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : r.st.bmCards) if (c.get("member_id").equals(m.id)) l.add(c);
        return l;
    }

    static void news(Req r, String memberId, String oid, String type, String content) {
        String id = r.st.next();
        r.st.bmNews.add(row("id", id, "news_id", id, "member_id", memberId, "oid", oid, "type", type, "content", content,
                "add_time", State.now(), "state", "0", "status", "1"));
    }

    static String[] commentCounts(Req r, String storeId) {
        int[] n = new int[4];
        for (Map<String, Object> c : r.st.bmComments)
            if (c.get("mid").equals(storeId)) {
                n[0]++;
                int star = (int) num(c.get("star"));
                if (star >= 1 && star <= 3) n[star]++;
            }
        return new String[]{"" + n[0], "" + n[1], "" + n[2], "" + n[3], n[0] == 0 ? "100" : "" + (100 * n[1] / n[0])};
    }

    static Map<String, Object> view(Req r, Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        v.remove("grabs");
        v.remove("deadline");
        Map<String, Object> st = r.st.bmStore(str(o.get("mid")));
        if (st != null)
            v.putAll(row("merchants_name", st.get("store_name"), "store_name", st.get("store_name"), "store_id", st.get("store_id"),
                    "store_phone", st.get("store_phone"), "logo", url(r, str(st.get("store_label")))));
        long payLeft = str(o.get("status")).equals("0") ? Math.max(0, Long.parseLong(str(o.get("create_time"))) + 900 - Long.parseLong(State.now())) : 0;
        v.put("remaining_pay_time", "" + payLeft);
        long refundLeft = str(o.get("status")).equals("1") && !str(o.get("pay_time")).isEmpty()
                ? Math.max(0, Long.parseLong(str(o.get("pay_time"))) + 900 - Long.parseLong(State.now())) : 0;
        v.put("remaining_refund_time", "" + refundLeft);
        String status = str(o.get("status"));
        v.put("states", status.matches("[0-7]") ? STATES.get(Integer.parseInt(status)) : "");
        if (str(o.get("pay_type")).isEmpty()) v.put("pay_type", "0");
        return v;
    }
}

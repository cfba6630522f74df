// Stand-in for the app's backend: login, profile, addresses, uploads, culture and museum endpoints.
package stubserver;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.State.Member;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.State.money;
import static stubserver.State.row;
import static stubserver.State.str;
import static stubserver.StubServer.on;

class Routes {

    static void register() {
        // login / register / agreements
        on("i:login/verify_code", r -> {
            String phone = r.s("mobile");
            if (phone.length() != 11) throw new Fail("请输入正确的手机号");
            if (r.s("type").equals("1") && r.st.member(phone) != null) throw new Fail("该手机号已注册");
            r.st.sendCode(phone, r.s("type"));
            return null;
        });
        on("i:login/register", r -> {
            String phone = r.s("mobile");
            if (r.st.member(phone) != null) throw new Fail("该手机号已注册");
            checkCode(r, phone);
            if (r.s("password").length() < 6) throw new Fail("密码不能少于6位");
            if (!r.s("password").equals(r.s("password_confirm"))) throw new Fail("两次密码不一致");
            Member m = r.st.addMember(phone, r.s("password"));
            m.inviter = r.s("invite");
            return null;
        });
        on("i:login/index", r -> {
            Member m = r.st.member(r.s("mobile"));
            if (m == null) throw new Fail("该账号未注册");
            if (!m.password.equals(r.s("password"))) throw new Fail("密码错误");
            return login(r, m);
        });
        on("i:login/password_forget", r -> {
            Member m = r.st.member(r.s("mobile"));
            if (m == null) throw new Fail("该账号未注册");
            checkCode(r, m.phone);
            if (r.s("password").isEmpty() || !r.s("password").equals(r.s("password_confirm"))) throw new Fail("两次密码不一致");
            if (r.s("type").equals("2")) m.password = r.s("password");
            else m.payPassword = r.s("password");
            return null;
        });
        on("i:login/is_authen", r -> {
            for (Member m : r.st.members)
                if (!m.openid.isEmpty() && m.openid.equals(r.s("openid") + "|" + r.s("authType"))) return login(r, m);
            return row("type", "1");
        });
        on("i:login/auth_reg", r -> {
            String phone = r.s("mobile");
            checkCode(r, phone);
            Member m = r.st.member(phone);
            if (m == null) {
                m = r.st.addMember(phone, "");
                if (!r.s("nickname").isEmpty()) m.name = r.s("nickname");
                if (!r.s("avatar").isEmpty()) m.avatar = r.s("avatar");
            }
            m.openid = r.s("openid") + "|" + r.s("authType");
            return login(r, m);
        });
        on("i:document/agreement", r -> doc(r, "agreement"));
        on("i:document/open", r -> doc(r, "open"));
        on("i:document/doc", r -> doc(r, r.s("code").isEmpty() ? "invite" : r.s("code")));

        // mine: profile and settings
        on("i:member_index/user_index", r -> {
            Member m = r.m();
            int[] st = new int[5];
            for (Map<String, Object> o : r.st.orders) {
                if (!str(o.get("member_id")).equals(m.id) || o.containsKey("deleted")) continue;
                String s = str(o.get("order_state"));
                if (s.equals("10")) st[0]++;
                if (s.equals("20")) st[1]++;
                if (s.equals("30")) st[2]++;
                if (s.equals("40") && str(o.get("evaluation_state")).equals("0")) st[3]++;
                if (ShopRoutes.refunding(o)) st[4]++;
            }
            int unread = 0;
            for (Map<String, Object> n : r.st.bmNews) if (n.get("member_id").equals(m.id) && n.get("state").equals("0")) unread++;
            return row("list", row("member_id", m.id, "member_name", m.name, "member_avatar", m.avatar, "member_mobile", m.phone,
                    "member_sex", m.sex, "member_birthday", m.birthday, "code", m.code,
                    "available_predeposit", money(m.balance), "member_points", String.valueOf(m.points),
                    "coupon", row("unuse_count", String.valueOf(coupons(r, m, "1").size())), "mess", "" + unread,
                    "status", "" + st[0], "status1", "" + st[1], "status2", "" + st[2], "status3", "" + st[3], "status4", "" + st[4],
                    "tell", str(r.st.seed.get("service_phone"))));
        });
        on("i:member_index/user_sex", r -> {
            r.m().sex = r.s("member_sex");
            return null;
        });
        on("i:member_index/user_img", r -> {
            String a = r.s("member_avatar");
            r.m().avatar = a.startsWith("http") ? a : r.st.base + "up/" + a;
            return null;
        });
        on("i:member_index/user_birth", r -> {
            r.m().birthday = r.s("member_birthday");
            return null;
        });
        on("i:member_index/user_name", r -> {
            if (r.s("member_name").trim().isEmpty()) throw new Fail("请输入昵称");
            r.m().name = r.s("member_name").trim();
            return null;
        });
        on("i:member_index/member_set", r -> {
            Member m = r.m();
            return row("list", row("member_passwd", m.password.isEmpty() ? "" : "1", "member_pqypwd", m.payPassword.isEmpty() ? "" : "1"));
        });
        on("i:member_index/edit_password", r -> {
            Member m = r.m();
            boolean login = r.s("type").equals("1");
            if (!(login ? m.password : m.payPassword).equals(r.s("original_password"))) throw new Fail("原密码错误");
            setPassword(r, m, login);
            return null;
        });
        on("i:member_index/set_password", r -> {
            Member m = r.m();
            setPassword(r, m, r.s("type").equals("1"));
            return null;
        });
        on("i:member_index/myteam", r -> {
            Member me = r.m();
            List<Object> team = new ArrayList<>();
            for (Member m : r.st.members) {
                if (!me.code.equals(m.inviter)) continue;
                int n = 0;
                for (Map<String, Object> o : r.st.orders) if (str(o.get("member_id")).equals(m.id)) n++;
                team.add(row("member_avatar", m.avatar, "member_mobile", m.phone, "member_time", m.joined, "orderNum", "" + n));
            }
            return row("teamList", team);
        });
        on("i:member_feedback/feedback_add", r -> {
            Member m = r.m();
            if (r.s("feedback").trim().isEmpty()) throw new Fail("请输入反馈内容");
            r.st.feedback.add(m.id + ":" + r.s("feedback"));
            return null;
        });
        on("i:member_message/list_notice", r -> {
            Member m = r.m();
            return row("list", row("activeCount", "" + messages(r, m, "2").size(), "arrivalCount", "" + messages(r, m, "1").size(),
                    "couponCount", "" + coupons(r, m, "1").size(), "signinCount", signedToday(m) ? "1" : "0"));
        });
        on("i:member_message/list_page", r -> row("list", messages(r, r.m(), r.s("type"))));
        on("i:member_evaluate/member_eval", r -> {
            Member m = r.m();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> e : r.st.evals) if (m.id.equals(e.get("geval_frommemberid"))) l.add(e);
            return row("goods_eval_list", page(l, r, "page", "curpage"));
        });
        on("i:member_coupon/member_coupons", r -> {
            Member m = r.m();
            List<Map<String, Object>> l = coupons(r, m, r.s("type"));
            List<Map<String, Object>> pg = page(l, r, "page", "pagesize");
            return row("data", row("unuse_count", "" + coupons(r, m, "1").size(), "isused_count", "" + coupons(r, m, "2").size(),
                    "ispast_count", "" + coupons(r, m, "3").size(),
                    "data", row("count", "" + l.size(), "page", r.s("page"), "page_size", r.s("pagesize"), "has_count", l.size(),
                            "has_nextpage", r.i("page", 1) * r.i("pagesize", l.size()) < l.size(),
                            "has_lastpage", false, "couponlist", pg, "pages", 1)));
        });
        on("i:invite/get_share_img", r -> row("url", r.st.base + "img/invite_" + r.m().code + ".png"));
        on("i:member_fund/predepositlog", r -> {
            Member m = r.m();
            String cat = r.s("category").equals("currency") ? "currency" : "0";
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> g : m.logs) if (g.get("category").equals(cat)) l.add(g);
            return row("info", row("points", "" + m.points, "available_predeposit", money(m.balance)), "list", page(l, r, "page", "curpage"));
        });
        on("i:caring_donation/member_donation", r -> {
            Member m = r.m();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : r.st.orders)
                if (str(o.get("member_id")).equals(m.id) && str(o.get("donation")).equals("1")) l.addAll(ShopRoutes.goodsRows(o));
            return row("list", page(l, r, "page", "curpage"));
        });

        // favourites
        on("i:member_favorites/favorites_list", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (String id : r.m().favGoods) {
                Map<String, Object> g = ShopRoutes.goods(r, id);
                if (g != null) l.add(row("fav_id", id, "goods_id", id, "goods_name", g.get("goods_name"),
                        "goods_image_url", g.get("goods_image"), "goods_price", ShopRoutes.sku(g, id).get("goods_price")));
            }
            return row("favorites_list", page(l, r, "page", "curpage"));
        });
        on("i:member_favorites/favorites_add", r -> {
            Member m = r.m();
            if (ShopRoutes.goods(r, r.s("goods_id")) == null) throw new Fail("商品不存在");
            if (!m.favGoods.contains(r.s("goods_id"))) m.favGoods.add(r.s("goods_id"));
            return null;
        });
        on("i:member_favorites/favorites_del", r -> {
            Member m = r.m();
            String id = r.s("fav_id");
            Map<String, Object> g = ShopRoutes.goods(r, id);
            if (!m.favGoods.remove(id) && (g == null || !m.favGoods.removeIf(f -> g == ShopRoutes.goods(r, f))))
                throw new Fail("未收藏该商品");
            return null;
        });
        on("i:member_favorites_store/favorites_list", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (String id : r.m().favStores) {
                Map<String, Object> s = r.st.find("stores", "store_id", id);
                l.add(row("store_id", id, "store_name", s.get("store_name"), "store_avatar_url", s.get("store_avatar")));
            }
            return row("favorites_list", page(l, r, "page", "curpage"));
        });
        on("i:member_favorites_store/favorites_add", r -> {
            Member m = r.m();
            if (r.st.find("stores", "store_id", r.s("store_id")) == null) throw new Fail("店铺不存在");
            if (!m.favStores.contains(r.s("store_id"))) m.favStores.add(r.s("store_id"));
            return null;
        });
        on("i:member_favorites_store/favorites_del", r -> {
            if (!r.m().favStores.remove(r.s("store_id"))) throw new Fail("未关注该店铺");
            return null;
        });

        // wallet and bank cards
        on("i:member_bank/bank_list", r -> row("bankList", r.m().bankCards));
        on("i:member_bank/bank_card_list", r -> row("bank_card_list", r.st.list("banks")));
        on("i:member_bank/bank_add", r -> {
            Member m = r.m();
            if (r.s("realname").trim().isEmpty() || r.s("bank_account").trim().length() < 12 || r.s("bankname").isEmpty())
                throw new Fail("请填写正确的银行卡信息");
            m.bankCards.add(row("id", r.st.next(), "realname", r.s("realname"), "bank_account", r.s("bank_account"),
                    "bankname", r.s("bankname"), "branch", r.s("branch")));
            return null;
        });
        on("i:member_bank/bank_delete", r -> {
            if (!r.m().bankCards.removeIf(c -> c.get("id").equals(r.s("id")))) throw new Fail("银行卡不存在");
            return null;
        });
        on("i:member_bank/index", r -> {
            Member m = r.m();
            return row("balance", money(m.balance), "type", m.bankCards.isEmpty() ? "0" : "1",
                    "bankList", m.bankCards.isEmpty() ? null : m.bankCards.get(0));
        });
        on("i:member_bank/bank_cash", r -> {
            Member m = r.m();
            double amount = State.num(r.s("balance"));
            Map<String, Object> card = null;
            for (Map<String, Object> c : m.bankCards) if (c.get("id").equals(r.s("id"))) card = c;
            if (card == null) throw new Fail("请选择银行卡");
            if (amount <= 0) throw new Fail("请输入提现金额");
            if (m.payPassword.isEmpty() || !m.payPassword.equals(r.s("member_paypwd"))) throw new Fail("支付密码错误");
            if (amount > m.balance + 1e-9) throw new Fail("余额不足");
            m.balance -= amount;
            r.st.log(m, "0", amount, false, "提现到" + card.get("bankname"));
            return row("cash", money(m.balance), "balance", money(m.balance), "type", "1", "bankList", card);
        });

        // sign-in (year coins)
        on("i:member_signin/signin_page", r -> {
            Member m = r.m();
            return row("member_points", "" + m.points, "sign_today", !signedToday(m), "sign_date", m.signDates);
        });
        on("i:member_signin/signin_add", r -> {
            Member m = r.m();
            if (signedToday(m)) throw new Fail("今天已经签到过了");
            int p = (int) State.num(r.st.seed.get("signin_points"));
            String t = State.now();
            m.signDates.add(t);
            m.points += p;
            r.st.log(m, "currency", p, true, "签到奖励");
            return row("points", "" + p, "sign_time", t);
        });

        // charity
        on("i:caring_donation/donation_list", r -> {
            r.guest();
            List<Object> info = new ArrayList<>();
            for (Map<String, Object> a : r.st.list("love")) {
                int likes = 0;
                for (Member x : r.st.members) if (x.likes.contains(str(a.get("id")))) likes++;
                info.add(row("id", a.get("id"), "title", a.get("title"), "file_name", a.get("file_name"), "amount", "" + likes,
                        "detail_url", a.get("detail_url")));
            }
            return row("list", row("adv", r.st.list("love_advs"), "info", info));
        });
        on("i:caring_donation/caring_list", r -> {
            r.guest();
            List<Map<String, Object>> l = new ArrayList<>(r.st.list("donors"));
            for (Map<String, Object> o : r.st.orders)
                if (str(o.get("donation")).equals("1") && !str(o.get("order_state")).equals("10") && !str(o.get("order_state")).equals("0")) {
                    Member b = r.st.byId(str(o.get("member_id")));
                    l.add(0, row("member_name", b.name, "member_avatar", b.avatar, "amount", o.get("order_amount")));
                }
            l.sort((x, y) -> Double.compare(State.num(y.get("amount")), State.num(x.get("amount"))));
            return row("adv", r.st.list("love_advs"), "list", page(l, r, "page", "curpage"));
        });
        on("i:caring_donation/set_like", r -> {
            Member m = r.m();
            if (r.st.find("love", "id", r.s("aid")) == null) throw new Fail("文章不存在");
            if (r.s("type").equals("1")) {
                if (!m.likes.contains(r.s("aid"))) m.likes.add(r.s("aid"));
            } else m.likes.remove(r.s("aid"));
            return row("adv", new ArrayList<>(), "list", new ArrayList<>());
        });
        on("i:caring_donation/list_details", r -> {
            Member m = r.guest();
            Map<String, Object> a = r.st.find("love", "id", r.s("article_id"));
            if (a == null) throw new Fail("文章不存在");
            int likes = 0;
            for (Member x : r.st.members) if (x.likes.contains(r.s("article_id"))) likes++;
            return row("list", row("id", a.get("id"), "title", a.get("title"), "images", a.get("images"), "like_num", "" + likes,
                    "like_status", m != null && m.likes.contains(r.s("article_id")) ? 1 : 0));
        });
        on("i:caring_donation/message_board", r -> {
            r.guest();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> x : r.st.loveMessages)
                if (x.get("article_id").equals(r.s("article_id"))) {
                    Member b = r.st.byId(str(x.get("member_id")));
                    l.add(0, row("content", x.get("content"), "add_time", x.get("add_time"), "member_name", b.name, "member_avatar", b.avatar));
                }
            return row("list", page(l, r, "page", "curpage"));
        });
        on("i:caring_donation/add_message_board", r -> {
            Member m = r.m();
            if (r.st.find("love", "id", r.s("article_id")) == null) throw new Fail("文章不存在");
            if (r.s("content").trim().isEmpty()) throw new Fail("请输入留言内容");
            r.st.loveMessages.add(row("article_id", r.s("article_id"), "member_id", m.id, "content", r.s("content").trim(), "add_time", State.now()));
            return null;
        });

        // agent / charity-supplier application
        on("i:agent/status", r -> {
            Member m = r.m();
            Map<String, Object> a = m.agent.get(r.s("type"));
            return row("joinin_state", a == null ? "" : a.get("joinin_state"), "joinin_message", a == null ? "" : a.get("joinin_message"),
                    "paying_amount", str(r.st.seed.get("agent_fee")), "available_predeposit", money(m.balance), "balance", money(m.balance),
                    "member_paypwd", m.payPassword.isEmpty() ? "0" : "1");
        });
        on("i:agent/agent_apply", r -> {
            Member m = r.m();
            Map<String, Object> a = m.agent.get(r.s("type"));
            if (a != null && !str(a.get("joinin_state")).equals("30")) throw new Fail("您已提交过申请");
            if (r.s("name").trim().isEmpty() || r.s("phone").trim().isEmpty()) throw new Fail("请填写姓名和电话");
            if (r.st.find("areas", "area_id", r.s("province_id")) == null) throw new Fail("请选择代理区域");
            m.agent.put(r.s("type"), row("type", r.s("type"), "name", r.s("name"), "phone", r.s("phone"), "province_id", r.s("province_id"),
                    "city_id", r.s("city_id"), "comments", r.s("comments"), "joinin_state", "10", "joinin_message", "资料审核中"));
            return null;
        });
        on("i:agent/store_status", r -> {
            Member m = r.m();
            return row("joinin_state", str(m.supplier.get("joinin_state")), "joinin_message", str(m.supplier.get("joinin_message")),
                    "paying_amount", str(r.st.seed.get("supplier_deposit")), "available_predeposit", money(m.balance), "balance", money(m.balance),
                    "member_paypwd", m.payPassword.isEmpty() ? "0" : "1");
        });
        on("i:agent/commodity", r -> {
            r.m();
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : r.st.list("categories"))
                if (str(c.get("gc_parent_id")).equals("0")) l.add(row("sc_id", c.get("gc_id"), "sc_name", c.get("gc_name")));
            return row("list", l);
        });
        on("i:agent/store_joinin", r -> {
            Member m = r.m();
            if (!str(m.supplier.get("joinin_state")).isEmpty() && !str(m.supplier.get("joinin_state")).equals("30")) throw new Fail("您已提交过申请");
            if (r.s("name").trim().isEmpty() || r.s("phone").trim().isEmpty() || r.s("idcard").trim().isEmpty()) throw new Fail("请填写完整的资料");
            m.supplier.clear();
            for (String k : new String[]{"name", "phone", "idcard", "sc_id", "idcard_front", "idcard_back", "store_main_goods", "province_id", "city_id", "area_id", "address"})
                m.supplier.put(k, r.s(k));
            m.supplier.put("joinin_state", "10");
            m.supplier.put("joinin_message", "资料审核中");
            return null;
        });
        on("i:agent/paybail", r -> {
            Member m = r.m();
            if (!str(m.supplier.get("joinin_state")).equals("20")) throw new Fail("当前无需支付保证金");
            double fee = State.num(r.st.seed.get("supplier_deposit"));
            if (m.payPassword.isEmpty() || !m.payPassword.equals(r.s("pay_pwd"))) throw new Fail("支付密码错误");
            if (fee > m.balance + 1e-9) throw new Fail("余额不足");
            m.balance -= fee;
            r.st.log(m, "0", fee, false, "平台保证金");
            m.supplier.put("joinin_state", "40");
            m.supplier.put("joinin_message", "");
            return null;
        });
        on("i:member_payment/paystore", r -> {
            if (!str(r.m().supplier.get("joinin_state")).equals("20")) throw new Fail("当前无需支付保证金");
            // The order string returned here is a fixed text with no sign parameter. The Alipay
            // app SDK expects an order string signed with the merchant key, so a payment started
            // from this value cannot go through Alipay. The supplier's joinin_state also stays at
            // 20, because nothing here changes it.
            return row("sign", "app_id=stub&biz_content=deposit&method=alipay.trade.app.pay");
        });
        on("i:member_payment/wxpaystore", r -> {
            if (!str(r.m().supplier.get("joinin_state")).equals("20")) throw new Fail("当前无需支付保证金");
            // All of these WeChat Pay fields are fixed placeholders except the nonce and the
            // timestamp, and the outer sign is empty. WeChat Pay checks appid, partnerid, prepayid
            // and sign against its own records, so a payment request built from these values would
            // not be accepted there. As with the Alipay route, the deposit state is left at 20.
            return row("data", row("appid", "stub", "partnerid", "stub", "prepayid", "wxdeposit", "noncestr", r.st.next(),
                    "timestamp", State.now(), "package", "Sign=WXPay", "sign", "stub"), "sign", "");
        });

        // chat helpers
        on("i:index/get_store_name", r -> {
            r.m();
            for (Map<String, Object> s : r.st.list("stores"))
                if (str(s.get("store_phone")).equals(r.s("store_phone")))
                    return row("store_id", s.get("store_id"), "store_name", s.get("store_name"), "store_avatar", s.get("store_avatar"));
            Member x = r.st.member(r.s("store_phone"));
            if (x == null) throw new Fail("用户不存在");
            return row("store_name", x.name, "store_avatar", x.avatar);
        });
        on("i:index/get_store_list", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> s : r.st.list("stores"))
                l.add(row("store_id", s.get("store_id"), "store_name", s.get("store_name"), "store_avatar", s.get("store_avatar"), "store_phone", s.get("store_phone")));
            return row("list", l);
        });

        // addresses
        on("i:member_address/address_list", r -> row("address_list", r.m().addresses));
        on("i:member_address/address_add", r -> {
            Member m = r.m();
            Map<String, Object> a = row("address_id", r.st.next());
            m.addresses.add(a);
            editAddress(r, m, a);
            return null;
        });
        on("i:member_address/address_edit", r -> {
            Member m = r.m();
            editAddress(r, m, address(m, r.s("address_id")));
            return null;
        });
        on("i:member_address/address_del", r -> {
            Member m = r.m();
            m.addresses.remove(address(m, r.s("address_id")));
            return null;
        });
        on("i:member_address/default", r -> {
            Member m = r.m();
            Map<String, Object> a = address(m, r.s("address_id"));
            for (Map<String, Object> x : m.addresses) x.put("is_default", x == a ? "1" : "0");
            return null;
        });
        on("i:area/area_list", r -> {
            List<Object> l = new ArrayList<>();
            String parent = r.s("area_id").isEmpty() ? "0" : r.s("area_id");
            for (Map<String, Object> a : r.st.list("areas"))
                if (str(a.get("area_parent_id")).equals(parent))
                    l.add(row("area_id", a.get("area_id"), "area_name", a.get("area_name"), "pickerViewText", a.get("area_name")));
            return row("area_list", l);
        });

        // uploads
        on("i:index/upload_imgs", r -> {
            r.m();
            List<String> urls = new ArrayList<>(), names = new ArrayList<>();
            for (byte[] b : r.files.values()) {
                String n = store(r, b);
                names.add(n);
                urls.add(r.st.base + "up/" + n);
            }
            return row("img_url", urls, "img_url_str", String.join(",", names));
        });
        on("upload", r -> {
            r.m();
            List<Object> l = new ArrayList<>();
            for (byte[] b : r.files.values()) {
                String n = store(r, b);
                l.add(row("save_name", n, "save_path", r.st.base + "up/"));
            }
            return row("result", l);
        });

        // culture / heritage
        on("i:culture/list", r -> row("culture", articles(r, "culture", page(r.st.list("culture"), r, "pagesize", "page"))));
        on("i:culture/details", r -> row("culture", article(r, "culture")));
        on("i:smriti/list", r -> {
            if (r.s("ac_id").isEmpty()) {
                List<Object> l = new ArrayList<>();
                for (Map<String, Object> c : r.st.list("smriti_classes"))
                    l.add(row("ac_id", c.get("ac_id"), "ac_name", c.get("ac_name"), "content", articles(r, "smriti", byClass(r, str(c.get("ac_id"))))));
                return row("smriti", l);
            }
            return row("smriti_list", articles(r, "smriti", byClass(r, r.s("ac_id"))));
        });
        on("i:smriti/details", r -> {
            Map<String, Object> a = article(r, "smriti");
            return row("smriti", a, "country_goods", posters(r, a));
        });

        // national museum
        on("i:country/list", r -> row("country", articles(r, "country", r.st.list("country"))));
        on("i:country/details", r -> {
            Map<String, Object> a = article(r, "country");
            return row("country", a, "country_goods", posters(r, a));
        });
    }

    static Map<String, Object> login(Req r, Member m) {
        String key = r.st.login(m);
        return row("key", key, "member_id", m.id, "userid", m.phone, "member_name", m.name, "member_avatar", m.avatar,
                "set_pay_password", m.payPassword.isEmpty() ? 0 : 1, "type", "2");
    }

    static void checkCode(Req r, String phone) {
        if (r.s("code").isEmpty() || !r.s("code").equals(r.st.lastCode(phone))) throw new Fail("验证码错误");
    }

    static List<Object> messages(Req r, Member m, String type) {
        List<Object> out = new ArrayList<>();
        if (type.equals("1"))
            for (Map<String, Object> o : r.st.orders) {
                if (!str(o.get("member_id")).equals(m.id)) continue;
                Map<String, Object> g = ShopRoutes.goodsRows(o).get(0);
                out.add(0, row("an_addtime", o.get("add_time"), "order_id", o.get("order_id"), "order_status", o.get("order_state"),
                        "evaluation_state", o.get("evaluation_state"), "goods_id", g.get("goods_id"), "goods_image", g.get("goods_image"),
                        "goods_name", g.get("goods_name"), "title", ShopRoutes.stateText(str(o.get("order_state")))));
            }
        if (type.equals("2"))
            for (Map<String, Object> a : r.st.list("advs")) {
                Map<String, Object> g = ShopRoutes.goods(r, str(a.get("goods_id")));
                if (ShopRoutes.onShelf(g)) out.add(row("an_addtime", g.get("goods_addtime"), "goods_id", a.get("goods_id"), "goods_image", a.get("adv_content"),
                        "goods_name", g.get("goods_name"), "title", "限时活动：" + g.get("goods_name"), "order_status", "", "evaluation_state", ""));
            }
        if (type.equals("3"))
            for (String t : m.signDates)
                out.add(0, row("an_addtime", t, "title", "签到成功，获得" + str(r.st.seed.get("signin_points")) + "年币"));
        return out;
    }

    static boolean signedToday(Member m) {
        if (m.signDates.isEmpty()) return false;
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.ROOT);
        String last = m.signDates.get(m.signDates.size() - 1);
        return f.format(new java.util.Date(Long.parseLong(last) * 1000)).equals(f.format(new java.util.Date()));
    }

    static Object doc(Req r, String code) {
        Map<String, Object> d = r.st.find("documents", "code", code);
        if (d == null) throw new Fail("文档不存在");
        return row("doc_title", d.get("doc_title"), "doc_content", d.get("doc_content"));
    }

    static void setPassword(Req r, Member m, boolean login) {
        String p = r.s("password");
        if (p.length() < 6) throw new Fail("密码不能少于6位");
        if (!p.equals(r.s("confirm_password"))) throw new Fail("两次密码不一致");
        if (login) m.password = p;
        else m.payPassword = p;
    }

    static List<Map<String, Object>> coupons(Req r, Member m, String type) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : m.coupons) {
            Map<String, Object> seed = r.st.find("coupons", "coupon_id", str(c.get("coupon_id")));
            boolean past = str(seed.get("coupon_end_time")).compareTo(State.now()) < 0;
            String t = str(c.get("state")).equals("2") ? "2" : past ? "3" : "1";
            if (!t.equals(type)) continue;
            Map<String, Object> x = new java.util.LinkedHashMap<>(seed);
            x.put("receive_id", c.get("receive_id"));
            x.put("coupon_is_time", t.equals("3") ? 1 : 0);
            l.add(x);
        }
        return l;
    }

    static <T> List<T> page(List<T> l, Req r, String pageKey, String sizeKey) {
        return page(l, r.i(pageKey, 1), r.i(sizeKey, 0));
    }

    static <T> List<T> page(List<T> l, int p, int n) {
        p = Math.max(1, p);
        if (n <= 0) return new ArrayList<>(l);
        int from = Math.min(l.size(), (p - 1) * n);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + n)));
    }

    static Map<String, Object> address(Member m, String id) {
        for (Map<String, Object> a : m.addresses) if (str(a.get("address_id")).equals(id)) return a;
        throw new Fail("地址不存在");
    }

    static void editAddress(Req r, Member m, Map<String, Object> a) {
        if (r.s("true_name").trim().isEmpty() || r.s("mob_phone").trim().isEmpty() || r.s("address").trim().isEmpty()) {
            m.addresses.remove(a);
            throw new Fail("请填写完整的收货信息");
        }
        for (String k : new String[]{"true_name", "area_info", "address", "mob_phone"}) a.put(k, r.s(k));
        boolean def = r.s("is_default").equals("1") || m.addresses.size() == 1;
        if (def) for (Map<String, Object> x : m.addresses) x.put("is_default", "0");
        a.put("is_default", def ? "1" : str(a.get("is_default")).isEmpty() ? "0" : a.get("is_default"));
    }

    static String store(Req r, byte[] b) {
        String n = r.st.next() + ".png";
        r.st.uploads.put(n, b);
        return n;
    }

    static List<Map<String, Object>> byClass(Req r, String acId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> a : r.st.list("smriti")) if (str(a.get("ac_id")).equals(acId)) l.add(a);
        return l;
    }

    static List<Object> articles(Req r, String list, List<Map<String, Object>> l) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : l)
            out.add(row("article_id", a.get("article_id"), "article_title", a.get("article_title"), "article_img", a.get("article_img"),
                    "alias", a.get("alias"), "article_time", a.get("article_time")));
        return out;
    }

    static Map<String, Object> article(Req r, String list) {
        Map<String, Object> a = r.st.find(list, "article_id", r.s("article_id"));
        if (a == null) throw new Fail("文章不存在");
        return a;
    }

    static List<Object> posters(Req r, Map<String, Object> a) {
        List<Object> out = new ArrayList<>();
        Object ids = a.get("goods");
        if (ids instanceof List)
            for (Object id : (List<?>) ids) {
                Map<String, Object> g = ShopRoutes.goods(r, str(id));
                if (g != null) out.add(row("goods_id", ShopRoutes.firstSku(g), "goods_poster", g.get("goods_image"), "goods_name", g.get("goods_name")));
            }
        return out;
    }
}

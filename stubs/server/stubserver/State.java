// Stand-in for the app's backend: the in-memory state (members, sessions, carts, orders, ...) and the seed catalogue.
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class State {
    public final String base;
    public final Map<String, Object> seed;
    public final List<Member> members = new ArrayList<>();
    /** Mall orders: maps with order_id, pay_sn, member_id, store_id, order_state, goods_list, ... */
    public final List<Map<String, Object>> orders = new ArrayList<>();
    /** Goods evaluations (seeded, then added by members): geval_goodsid (common id), geval_scores, geval_content, ... */
    public final List<Map<String, Object>> evals = new ArrayList<>();
    /** Convenient-service stores/workers: store_id, member_id, type (service id), joinin_state 10/20/30/31/40, balance, ... */
    public final List<Map<String, Object>> bmStores = new ArrayList<>();
    /** Reservations and the service orders made from them: oid (= id), uid, type, grabs, mid, out_trade_no, status 0..7 */
    public final List<Map<String, Object>> bmOrders = new ArrayList<>();
    public final List<Map<String, Object>> bmNews = new ArrayList<>();
    public final List<Map<String, Object>> bmComments = new ArrayList<>();
    public final List<Map<String, Object>> bmCards = new ArrayList<>();
    public final List<Map<String, Object>> bmWithdrawals = new ArrayList<>();
    /** Craftsman side: resumes (one per member, subs = sub_ids), recruitments (status 1 on / 2 off / 3 deleted), records of deliveries and calls, identifications (state 0 review / 1 approved / 2 rejected). */
    public final List<Map<String, Object>> resumes = new ArrayList<>();
    public final List<Map<String, Object>> recruits = new ArrayList<>();
    public final List<Map<String, Object>> craftRecords = new ArrayList<>();
    public final List<Map<String, Object>> idents = new ArrayList<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    public final List<String> feedback = new ArrayList<>();
    /** Charity message boards: article_id, member_id, content, add_time. */
    public final List<Map<String, Object>> loveMessages = new ArrayList<>();
    /** Mall refunds: refund_id, rec_id, order_id, member_id, store_id, seller_state 1/2/3/30, ... */
    public final List<Map<String, Object>> refunds = new ArrayList<>();
    /** Last SMS code sent, by phone and by phone|type. */
    final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private int seq = 1000;

    public static class Member {
        public String id, phone, password, payPassword = "", name, avatar = "", sex = "1", birthday = "", code, inviter = "", key = "";
        public String openid = "";
        /** When the member signed up, as the team list shows it. */
        public String joined = "";
        public double balance;
        public int points;
        public final List<Map<String, Object>> addresses = new ArrayList<>();
        public final List<Map<String, Object>> cart = new ArrayList<>();
        public final List<String> favGoods = new ArrayList<>();
        public final List<String> favStores = new ArrayList<>();
        /** Claimed coupons: receive_id, coupon_id, state "1" unused / "2" used. */
        public final List<Map<String, Object>> coupons = new ArrayList<>();
        /** Balance and coin log rows: lg_add_time, lg_av_amount, lg_is_in, title, tip, category. */
        public final List<Map<String, Object>> logs = new ArrayList<>();
        public final List<String> history = new ArrayList<>();
        public final List<String> signDates = new ArrayList<>();
        /** pay_sn of the last paid order set, for the payment-success screen. */
        public String lastPaid = "";
        /** Bank cards: id, bankname, bank_account, realname, branch. */
        public final List<Map<String, Object>> bankCards = new ArrayList<>();
        /** Liked charity articles. */
        public final List<String> likes = new ArrayList<>();
        /** Agent applications by type "1" province / "2" city: joinin_state 10 review / 20 approved / 30 rejected. */
        public final Map<String, Map<String, Object>> agent = new HashMap<>();
        /** Charity-supplier join: joinin_state "" none / 10 review / 20 approved, deposit due / 30 rejected / 40 open. */
        public final Map<String, Object> supplier = new LinkedHashMap<>();
        /** The mall store this member runs (seller centre), or "". */
        public String storeId = "";
    }

    @SuppressWarnings("unchecked")
    State(String base) {
        this.base = base;
        seed = (Map<String, Object>) absolute(StubServer.GSON.fromJson(load(), new TypeToken<LinkedHashMap<String, Object>>() {}.getType()));
        evals.addAll(list("evaluations"));
        for (Map<String, Object> m : list("members")) {
            Member x = addMember(str(m.get("phone")), str(m.get("password")));
            x.name = str(m.get("name"));
            x.payPassword = str(m.get("pay_password"));
            x.balance = Double.parseDouble(str(m.get("balance")));
            x.points = Integer.parseInt(str(m.get("points")));
            x.storeId = str(m.get("store_id"));
            if (!x.storeId.isEmpty()) x.supplier.put("joinin_state", "40");
            for (Map<String, Object> b : (List<Map<String, Object>>) m.getOrDefault("bm_stores", new ArrayList<>())) {
                Map<String, Object> st = row("store_id", next(), "member_id", x.id, "balance", 0.0, "banner", new ArrayList<>(),
                        "details", new ArrayList<>(), "store_label", "", "hidden", new ArrayList<>());
                st.putAll(b);
                st.put("balance", num(st.get("balance")));
                bmStores.add(st);
            }
            for (Map<String, Object> c : (List<Map<String, Object>>) m.getOrDefault("bm_cards", new ArrayList<>()))
                bmCards.add(row("id", next(), "member_id", x.id, "bank_name", c.get("bank_name"), "bank_branch", c.get("bank_branch"),
                        "card", c.get("card"), "cardholder", c.get("cardholder")));
        }
        // craftsman side: seeded rows name their member by phone
        for (String name : new String[]{"idents", "recruits", "resumes"})
            for (Map<String, Object> m : list(name)) {
                Map<String, Object> x = new LinkedHashMap<>(m);
                x.put("member_id", member(str(x.remove("member_phone"))).id);
                (name.equals("idents") ? idents : name.equals("recruits") ? recruits : resumes).add(x);
            }
        for (Map<String, Object> s : list("bm_stores")) {
            Map<String, Object> st = new LinkedHashMap<>(s);
            st.put("member_id", member(str(st.remove("phone"))).id);
            st.put("balance", 0.0);
            st.put("hidden", new ArrayList<>());
            bmStores.add(st);
        }
        bmComments.addAll(list("bm_comments"));
    }

    private static Reader load() {
        try {
            InputStream in = State.class.getResourceAsStream("seed.json");
            if (in != null) return new InputStreamReader(in, StandardCharsets.UTF_8);
            String rel = "stubs/server/stubserver/seed.json";
            Path p = Paths.get(System.getProperty("stubserver.seed", rel));
            java.security.CodeSource cs = State.class.getProtectionDomain().getCodeSource();
            for (Path d = cs == null ? null : Paths.get(cs.getLocation().toURI()); !Files.exists(p) && d != null; d = d.getParent())
                p = d.resolve(rel);
            return Files.newBufferedReader(p, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    @SuppressWarnings("unchecked")
    private Object absolute(Object o) {
        if (o instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) o;
            m.replaceAll((k, v) -> absolute1(v));
        } else if (o instanceof List) {
            ((List<Object>) o).replaceAll(this::absolute1);
        }
        return o;
    }

    private Object absolute1(Object v) {
        if (v instanceof String && ((String) v).startsWith("img/")) return base + v;
        return v instanceof String ? v : absolute(v);
    }

    public Member member(String phone) {
        for (Member m : members) if (m.phone.equals(phone)) return m;
        return null;
    }

    public Member byKey(String key) {
        if (key == null || key.isEmpty()) return null;
        for (Member m : members) if (key.equals(m.key)) return m;
        return null;
    }

    public Member byId(String id) {
        for (Member m : members) if (m.id.equals(id)) return m;
        return null;
    }

    Member addMember(String phone, String password) {
        Member m = new Member();
        m.id = next();
        m.phone = phone;
        m.password = password;
        m.name = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        m.code = "YC" + m.id;
        m.avatar = base + "img/avatar_" + m.id + ".png";
        m.joined = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new java.util.Date());
        members.add(m);
        return m;
    }

    /** A fresh session key; the member's older key stops working. */
    String login(Member m) {
        m.key = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        return m.key;
    }

    /** The last SMS code sent to a phone (any type), or null. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    String sendCode(String phone, String type) {
        String c = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        codes.put(phone, c);
        codes.put(phone + "|" + type, c);
        return c;
    }

    boolean checkCode(String phone, String type, String code) {
        String c = codes.get(phone + "|" + type);
        return c != null && c.equals(code);
    }

    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> list(String name) {
        Object o = seed.get(name);
        return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o;
    }

    public Map<String, Object> find(String list, String idKey, String id) {
        for (Map<String, Object> m : list(list)) if (str(m.get(idKey)).equals(id)) return m;
        return null;
    }

    String next() {
        return String.valueOf(++seq);
    }

    public Map<String, Object> order(String id) {
        for (Map<String, Object> o : orders) if (str(o.get("order_id")).equals(id)) return o;
        return null;
    }

    /** Marks the unpaid orders of a pay_sn paid (10 → 20) with zf_type 1 balance / 2 WeChat / 3 Alipay; tests call it for SDK payments. */
    @SuppressWarnings("unchecked")
    public void paid(String paySn, String zfType) {
        for (Map<String, Object> o : orders) {
            if (!str(o.get("pay_sn")).equals(paySn) || !str(o.get("order_state")).equals("10")) continue;
            o.put("order_state", "20");
            o.put("zf_type", zfType);
            o.put("payment_time", now());
            byId(str(o.get("member_id"))).lastPaid = paySn;
            for (Map<String, Object> g : (List<Map<String, Object>>) o.get("goods_list"))
                for (Map<String, Object> x : list("goods"))
                    if (str(x.get("goods_commonid")).equals(str(g.get("goods_commonid"))))
                        x.put("goods_salenum", String.valueOf((int) (num(x.get("goods_salenum")) + num(g.get("goods_num")))));
        }
    }

    /** Ships a paid order (20 → 30) with an express company and number. */
    public void ship(String orderId, String express, String code) {
        Map<String, Object> o = order(orderId);
        if (o == null || !str(o.get("order_state")).equals("20")) throw new StubServer.Fail("该订单不能发货");
        o.put("order_state", "30");
        o.put("express_name", express);
        o.put("shipping_code", code);
        o.put("shipping_time", now());
    }

    public Map<String, Object> bmStore(String id) {
        for (Map<String, Object> s : bmStores) if (str(s.get("store_id")).equals(id)) return s;
        return null;
    }

    public Map<String, Object> bmOrder(String oid) {
        for (Map<String, Object> o : bmOrders) if (str(o.get("oid")).equals(oid)) return o;
        return null;
    }

    /** Review of a store/worker join (the platform's part): approve 10 → 20 (fee due), reject 10 → 30. */
    public void reviewJoin(String phone, String type, boolean approve, String message) {
        Member m = member(phone);
        for (Map<String, Object> s : bmStores)
            if (m != null && s.get("member_id").equals(m.id) && s.get("type").equals(type) && "10".equals(s.get("joinin_state"))) {
                s.put("joinin_state", approve ? "20" : "30");
                s.put("joinin_message", message);
                return;
            }
        throw new StubServer.Fail("没有待审核的申请");
    }

    /** Marks an approved join's deposit paid (20 → 40), as the payment notice does; tests call it for SDK payments. */
    public void bmDepositPaid(String phone, String type) {
        Member m = member(phone);
        for (Map<String, Object> s : bmStores)
            if (m != null && s.get("member_id").equals(m.id) && s.get("type").equals(type) && "20".equals(s.get("joinin_state"))) {
                s.put("joinin_state", "40");
                s.put("joinin_message", "");
            }
    }

    /** Review of an identification (the platform's part): approve 0 → 1, reject 0 → 2 with a reason. */
    public void reviewIdent(String phone, boolean approve, String reason) {
        Member m = member(phone);
        for (Map<String, Object> x : idents)
            if (m != null && x.get("member_id").equals(m.id) && "0".equals(x.get("state"))) {
                x.put("state", approve ? "1" : "2");
                x.put("reason", reason);
                return;
            }
        throw new StubServer.Fail("没有待审核的认证");
    }

    /** Marks a service order paid (0 → 1) with pay_type 0 balance / 1 online; tests call it for SDK payments. */
    public void bmPaid(String outTradeNo, String payType) {
        for (Map<String, Object> o : bmOrders)
            if (outTradeNo.equals(o.get("out_trade_no")) && "0".equals(o.get("status"))) {
                o.put("status", "1");
                o.put("pay_type", payType);
                o.put("pay_time", now());
            }
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static double num(Object o) {
        try {
            return Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    void log(Member m, String category, double amount, boolean in, String title) {
        m.logs.add(0, row("lg_add_time", now(), "lg_av_amount", category.equals("currency") ? String.valueOf((int) amount) : money(amount),
                "lg_is_in", in ? "1" : "2", "title", title, "tip", title, "category", category));
    }
}

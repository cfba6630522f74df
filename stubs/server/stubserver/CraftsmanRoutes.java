// Stand-in for the app's backend: the craftsman side (resumes, recruitments, deliveries and calls, identification).
package stubserver;

import com.google.gson.reflect.TypeToken;
import stubserver.State.Member;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Routes.page;
import static stubserver.State.num;
import static stubserver.State.row;
import static stubserver.State.str;
import static stubserver.StubServer.on;

class CraftsmanRoutes {
    static final List<String> RESUME_KEYS = Arrays.asList("head", "name", "sex", "phone", "age", "status", "start_distance", "end_distance",
            "longitude", "latitude", "now_address", "expect_address", "desc");
    static final List<String> RECRUIT_KEYS = Arrays.asList("logo", "name", "phone", "hide", "recruit_number", "address", "company_address",
            "industry_name", "first_id", "sub_id", "start_distance", "end_distance", "longitude", "latitude", "type", "status", "desc");

    @SuppressWarnings("unchecked")
    static void register() {
        on("a:resume/getindustrys", r -> {
            r.m();
            Map<String, Object> rc = r.s("recruit_id").isEmpty() ? null : recruit(r, r.s("recruit_id"));
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> f : r.st.list("industries")) {
                Map<String, Object> x = new LinkedHashMap<>(f);
                List<Object> subs = new ArrayList<>();
                int n = 0;
                for (Map<String, Object> s : (List<Map<String, Object>>) f.get("sub")) {
                    boolean on = rc != null && str(rc.get("sub_id")).equals(s.get("sub_id"));
                    if (on) n++;
                    subs.add(row("sub_id", s.get("sub_id"), "first_id", f.get("first_id"), "name", s.get("name"), "check", on, "show", false));
                }
                x.put("sub", subs);
                x.put("check", n > 0);
                x.put("count", n);
                x.put("selectCount", n);
                l.add(x);
            }
            return row("list", l);
        });

        // resumes
        on("a:resume/setresume", r -> {
            Map<String, Object> in = StubServer.GSON.fromJson(r.s("route"), new TypeToken<Map<String, Object>>() {}.getType());
            if (in == null) throw new Fail("参数错误");
            in.forEach((k, v) -> {
                if (!(v instanceof List)) r.params.put(k, Collections.singletonList(str(v).replaceAll("\\.0$", "")));
            });
            Member m = r.m();
            Map<String, Object> cur = resumeOf(r, m);
            if (r.s("name").trim().isEmpty() || r.s("phone").trim().isEmpty()) throw new Fail("请填写姓名和电话");
            if (r.s("type").equals("2") && (cur == null || !cur.get("id").equals(r.s("resume_id")))) throw new Fail("简历不存在");
            if (r.s("type").equals("1") && cur != null) throw new Fail("您已发布过简历");
            if (cur == null) {
                cur = row("id", r.st.next(), "member_id", m.id, "add_time", State.now());
                r.st.resumes.add(cur);
            }
            for (String k : RESUME_KEYS) cur.put(k, r.s(k));
            List<String> subs = new ArrayList<>();
            if (in.get("industrys") instanceof List)
                for (Object s : (List<Object>) in.get("industrys")) if (s instanceof Map) subs.add(str(((Map<String, Object>) s).get("sub_id")));
            cur.put("subs", subs);
            return null;
        });
        on("a:resume/getmystatus", r -> {
            Member m = r.m();
            if (r.s("type").equals("1")) return row("status", resumeOf(r, m) == null ? "2" : "1");
            Map<String, Object> id = identOf(r, m);
            if (id == null) return row("status", "3");
            // certified (1) becomes 4 until the employer has a posting that is not deleted
            boolean posted = false;
            for (Map<String, Object> x : r.st.recruits) posted |= x.get("member_id").equals(m.id) && !"3".equals(x.get("status"));
            return row("status", "1".equals(id.get("state")) && !posted ? "4" : id.get("state"));
        });
        on("a:resume/getmyresume", r -> {
            Map<String, Object> cur = resumeOf(r, r.m());
            if (cur == null) return row("industrys", new ArrayList<>());
            return row("row", resumeView(r, cur), "industrys", industrys(r, cur));
        });
        on("a:resume/getresumedetails", r -> {
            r.m();
            Map<String, Object> cur = null;
            for (Map<String, Object> x : r.st.resumes) if (x.get("id").equals(r.s("resume_id"))) cur = x;
            if (cur == null) throw new Fail("简历不存在");
            return row("row", resumeView(r, cur), "industrys", industrys(r, cur));
        });
        on("a:resume/getresume", r -> {
            Member m = r.m();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> x : r.st.resumes)
                if (!x.get("member_id").equals(m.id) && matches(r, (List<String>) x.get("subs"), str(x.get("start_distance")))) l.add(0, resumeView(r, x));
            return row("list", page(l, r, "page", "pagesize"));
        });

        // recruitments
        on("a:recruit/setrecruit", r -> {
            Member m = r.m();
            Map<String, Object> id = identOf(r, m);
            if (id == null || !"1".equals(id.get("state"))) throw new Fail("请先完成认证");
            if (r.s("name").trim().isEmpty() || r.s("phone").trim().isEmpty() || r.s("sub_id").isEmpty()) throw new Fail("请填写完整的招聘信息");
            Map<String, Object> rc;
            if (r.s("recruit_id").isEmpty()) {
                rc = row("id", r.st.next(), "member_id", m.id, "add_time", State.now(), "status", "1");
                r.st.recruits.add(rc);
            } else {
                rc = recruit(r, r.s("recruit_id"));
                if (!rc.get("member_id").equals(m.id)) throw new Fail("招聘不存在");
            }
            // the app sends status only when it edits a posting: a new one starts enabled
            String status = r.s("status").isEmpty() ? str(rc.get("status")) : r.s("status");
            for (String k : RECRUIT_KEYS) rc.put(k, r.s(k));
            rc.put("status", status);
            rc.put("is_type", id.get("type"));
            return null;
        });
        on("a:recruit/setinfo", r -> {
            Member m = r.m();
            if (!Arrays.asList("1", "2", "3").contains(r.s("status"))) throw new Fail("未知操作");
            // one id, or several joined with commas
            List<Map<String, Object>> l = new ArrayList<>();
            for (String id : r.s("recruit_id").split(",")) {
                Map<String, Object> rc = recruit(r, id.trim());
                if (!rc.get("member_id").equals(m.id)) throw new Fail("招聘不存在");
                l.add(rc);
            }
            for (Map<String, Object> rc : l) rc.put("status", r.s("status"));
            return null;
        });
        on("a:recruit/getstatusrecruit", r -> {
            Member m = r.m();
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> x : r.st.recruits)
                if (x.get("member_id").equals(m.id) && x.get("status").equals(r.s("status"))) l.add(0, recruitView(r, x, m));
            return row("list", l);
        });
        on("a:recruit/getrecruit", r -> recruitView(r, recruit(r, r.s("recruit_id")), r.m()));
        on("a:recruit/getrecruitlist", r -> {
            Member m = r.m();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> x : r.st.recruits)
                if (x.get("status").equals("1") && !x.get("member_id").equals(m.id)
                        && matches(r, Collections.singletonList(str(x.get("sub_id"))), str(x.get("start_distance")))) l.add(0, recruitView(r, x, m));
            return row("list", page(l, r, "page", "pagesize"));
        });
        on("a:resume/operation", r -> {
            Member m = r.m();
            String type = r.s("type");
            if (type.equals("4")) {
                boolean found = false;
                for (Map<String, Object> x : r.st.resumes) found |= x.get("id").equals(r.s("recruit_id"));
                if (!found) throw new Fail("简历不存在");
            } else {
                Map<String, Object> rc = recruit(r, r.s("recruit_id"));
                if (type.equals("1")) {
                    if (resumeOf(r, m) == null) throw new Fail("请先发布简历");
                    for (Map<String, Object> x : r.st.craftRecords)
                        if (x.get("member_id").equals(m.id) && x.get("type").equals("1") && x.get("target").equals(rc.get("id"))) throw new Fail("您已投递过该职位");
                }
            }
            if (!Arrays.asList("1", "2", "3", "4").contains(type)) throw new Fail("未知操作");
            r.st.craftRecords.add(row("member_id", m.id, "type", type, "target", r.s("recruit_id"), "time", State.now()));
            return null;
        });
        on("a:resume/getrecruitrecords", r -> {
            Member m = r.m();
            List<Map<String, Object>> l = new ArrayList<>();
            String t = r.s("type");
            for (Map<String, Object> x : r.st.craftRecords) {
                String xt = str(x.get("type"));
                Map<String, Object> v = null;
                // the industry and distance filters, as in the postings and resumes lists
                if (r.s("status").equals("1") && x.get("member_id").equals(m.id) && (xt.equals("1") || xt.equals("2"))
                        && (t.equals("0") || t.equals(xt) || t.isEmpty())) {
                    Map<String, Object> rc = recruit(r, str(x.get("target")));
                    if (!matches(r, Collections.singletonList(str(rc.get("sub_id"))), str(rc.get("start_distance")))) continue;
                    v = recruitView(r, rc, m);
                    v.put("is_status", xt.equals("1") ? "1" : "2");
                } else if (r.s("status").equals("2")) {
                    if (xt.equals("4") && x.get("member_id").equals(m.id) && (t.equals("0") || t.equals("4") || t.isEmpty())) {
                        for (Map<String, Object> s : r.st.resumes)
                            if (s.get("id").equals(x.get("target")) && matches(r, (List<String>) s.get("subs"), str(s.get("start_distance")))) v = resumeView(r, s);
                        if (v != null) v.put("is_status", "2");
                    } else if (xt.equals("1") && recruit(r, str(x.get("target"))).get("member_id").equals(m.id) && (t.equals("0") || t.equals("3") || t.isEmpty())) {
                        Map<String, Object> s = resumeOf(r, r.st.byId(str(x.get("member_id"))));
                        if (s != null && matches(r, (List<String>) s.get("subs"), str(s.get("start_distance")))) {
                            v = resumeView(r, s);
                            v.put("is_status", "1");
                        }
                    }
                }
                if (v == null) continue;
                v.put("operation_time", x.get("time"));
                v.put("show", false);
                l.add(0, v);
            }
            return row("list", l);
        });

        // identification
        on("a:ident/ident", r -> {
            Member m = r.m();
            Map<String, Object> id = identOf(r, m);
            if (id != null && !"2".equals(id.get("state"))) throw new Fail("您已提交过认证");
            if (r.s("name").trim().isEmpty() || r.s("phone").trim().isEmpty()) throw new Fail("请填写名称和电话");
            if (r.s("type").equals("1") ? r.s("business_license").isEmpty() : r.s("idfront").isEmpty() || r.s("idback").isEmpty())
                throw new Fail("请上传证件照片");
            if (id == null) {
                id = row("id", r.st.next(), "member_id", m.id);
                r.st.idents.add(id);
            }
            for (String k : Arrays.asList("type", "name", "phone", "remark", "company_address", "latitude", "longitude", "business_license", "idfront", "idback"))
                id.put(k, r.s(k));
            id.put("state", "0");
            id.put("reason", "");
            return null;
        });
        on("a:ident/getidents", r -> {
            Map<String, Object> id = identOf(r, r.m());
            if (id == null) return row();
            Map<String, Object> v = new LinkedHashMap<>(id);
            for (String k : Arrays.asList("business_license", "idfront", "idback")) v.put("long_" + k, BianminRoutes.url(r, str(id.get(k))));
            return row("list", v);
        });
        on("a:ident/getreason", r -> {
            Map<String, Object> id = identOf(r, r.m());
            if (id == null) throw new Fail("您还没有提交认证");
            return row("type", id.get("type"), "reason", id.get("reason"));
        });
    }

    static Map<String, Object> resumeOf(Req r, Member m) {
        for (Map<String, Object> x : r.st.resumes) if (x.get("member_id").equals(m.id)) return x;
        return null;
    }

    static Map<String, Object> identOf(Req r, Member m) {
        for (Map<String, Object> x : r.st.idents) if (x.get("member_id").equals(m.id)) return x;
        return null;
    }

    static Map<String, Object> recruit(Req r, String id) {
        for (Map<String, Object> x : r.st.recruits) if (x.get("id").equals(id) && !x.get("status").equals("3")) return x;
        throw new Fail("招聘不存在");
    }

    static boolean matches(Req r, List<String> subs, String startDistance) {
        if (!r.s("sub_id").isEmpty() && !subs.contains(r.s("sub_id"))) return false;
        return r.s("distance").isEmpty() || num(startDistance) <= num(r.s("distance"));
    }

    static Map<String, String> subNames(Req r) {
        Map<String, String> n = new LinkedHashMap<>();
        for (Map<String, Object> f : r.st.list("industries"))
            for (Object s : (List<?>) f.get("sub")) n.put(str(((Map<?, ?>) s).get("sub_id")), str(((Map<?, ?>) s).get("name")));
        return n;
    }

    @SuppressWarnings("unchecked")
    static List<Object> industrys(Req r, Map<String, Object> resume) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> f : r.st.list("industries"))
            for (Map<String, Object> s : (List<Map<String, Object>>) f.get("sub"))
                if (((List<String>) resume.get("subs")).contains(str(s.get("sub_id"))))
                    l.add(row("first_id", f.get("first_id"), "sub_id", s.get("sub_id"), "name", s.get("name")));
        return l;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> resumeView(Req r, Map<String, Object> x) {
        Map<String, Object> v = new LinkedHashMap<>(x);
        List<String> names = new ArrayList<>();
        for (String s : (List<String>) x.get("subs")) names.add(subNames(r).getOrDefault(s, ""));
        v.remove("subs");
        v.put("industry", String.join("/", names));
        v.put("long_head", BianminRoutes.url(r, str(x.get("head"))));
        v.put("head", BianminRoutes.url(r, str(x.get("head"))));
        v.put("hide", "1");
        return v;
    }

    static Map<String, Object> recruitView(Req r, Map<String, Object> x, Member viewer) {
        Map<String, Object> v = new LinkedHashMap<>(x);
        v.put("long_logo", BianminRoutes.url(r, str(x.get("logo"))));
        v.put("head", v.get("long_logo"));
        v.put("industry_name", subNames(r).getOrDefault(str(x.get("sub_id")), str(x.get("industry_name"))));
        // the viewer's last application (1) or call (2) on this posting, with its time
        String done = "", time = "";
        for (Map<String, Object> c : r.st.craftRecords)
            if (c.get("member_id").equals(viewer.id) && c.get("target").equals(x.get("id")) && (c.get("type").equals("1") || c.get("type").equals("2"))) {
                done = str(c.get("type"));
                time = str(c.get("time"));
            }
        v.put("is_status", done);
        v.put("operation_time", time);
        v.put("check", false);
        return v;
    }
}

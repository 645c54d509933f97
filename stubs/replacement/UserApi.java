// Replacement for the app's HTTP API, which cannot be had: profiles and the social lists. A user's page (detail,
// topics), follow and unfollow (the followed user is told: notification type 5), the blacklist (act 0 adds, 1
// removes), reporting a user, the following and fans lists, favourites and a user's replies, the profile edits of
// /user/member/update (postype 2: nickname, signature, constell, city, the avatar file "picture"; other posts go on
// to the handler installed before), the password change, and the reverse geocoder the city screen asks (answered
// from a small table of cities, without the API's envelope).
package replacement;

import java.nio.charset.StandardCharsets;
import java.util.*;

/**
 * Serves these user routes from the shared Store, where follows holds, per user, the {uid,
 * dateline} rows of the users they follow. Fan lists and counts are rebuilt on every call by
 * scanning all users' follows, so adding or removing a follow updates nothing else. Blacklisting
 * with act 0 also drops the caller's own follow of that user, and /haoyou/add refuses a caller who
 * is on the target's blacklist. The /user/member/update handler captures whatever handler was
 * registered for that path when install runs, so install must run after that registration for
 * posts other than postype 2 to reach it. The geocoder picks the table city with the smallest
 * squared difference in degrees and returns raw JSON bytes rather than a map.
 */
final class UserApi {
    /** city, latitude, longitude: the reverse geocoder answers the nearest */
    static final Object[][] CITIES = {{"北京市", 39.90, 116.41}, {"上海市", 31.23, 121.47}, {"广州市", 23.13, 113.26},
            {"深圳市", 22.54, 114.06}, {"杭州市", 30.27, 120.16}, {"南京市", 32.06, 118.80}, {"成都市", 30.57, 104.07},
            {"重庆市", 29.56, 106.55}, {"武汉市", 30.59, 114.31}, {"西安市", 34.34, 108.94}, {"天津市", 39.34, 117.36},
            {"沈阳市", 41.81, 123.43}, {"哈尔滨市", 45.80, 126.53}, {"长沙市", 28.23, 112.94}, {"郑州市", 34.75, 113.63}};

    static void install(ApiServer s) {
        Store st = s.store;
        s.route("/user/detail", r -> {
            String me = r.uid(), uid = r.get("uid");
            Map<String, Object> u = user(st, uid), m = new LinkedHashMap<>();
            for (String k : new String[]{"uid", "nickname", "face", "city", "email", "signature"}) m.put(k, String.valueOf(u.get(k)));
            m.putAll(Store.map("srcface", u.get("face"), "constell", u.getOrDefault("constell", "0"), "authtype", "0", "authname", "",
                    "posts", "" + topics(st, uid).size(), "favorites", "" + Store.list(st.favorites, uid).size(),
                    "idolnum", "" + Store.list(st.follows, uid).size(), "fans", "" + fans(st, uid).size()));
            return Store.map("userinfo", m, "isfollow", has(Store.list(st.follows, me), uid) ? 1 : 0,
                    "isblack", has(Store.list(st.blacks, me), uid) ? 1 : 0);
        });
        s.route("/user/topic", r -> {
            r.uid();
            List<Map<String, Object>> all = topics(st, r.get("uid"));
            return Store.map("topic_count", "" + all.size(), "topic_list", ApiServer.page(all, r.num("p", 1), r.num("ps", 25)));
        });
        s.route("/haoyou/add", r -> {
            String me = r.uid(), fuid = r.get("fuid");
            Map<String, Object> idol = user(st, fuid), fan = st.users.get(me);
            if (me.equals(fuid)) throw new ApiServer.Fail("261202", "不能关注自己");
            if (has(Store.list(st.blacks, fuid), me)) throw new ApiServer.Fail("261203", "对方已将你加入黑名单");
            if (!has(Store.list(st.follows, me), fuid)) {
                Store.list(st.follows, me).add(0, Store.map("uid", fuid, "dateline", TopicApi.now()));
                Store.list(st.notifies, fuid).add(0, Store.map("notify_id", st.newId(), "uid", me, "dotype", 5, "docontent", "",
                        "distext", "关注了你", "dateline", TopicApi.now(), "doid", me, "cid", 0, "bid", "", "notify", Store.map(
                                "userinfo", Store.map("uid", me, "nickname", fan.get("nickname"), "face", fan.get("face")),
                                "idoinfo", Store.map("nickname", idol.get("nickname"), "face", idol.get("face"),
                                        "bbtype", idol.get("bbtype"), "bbbirthday", idol.get("bbbirthday"))), "unread", 1));
            }
            return Store.map();
        });
        s.route("/haoyou/del", r -> {
            Store.list(st.follows, r.uid()).removeIf(f -> f.get("uid").equals(r.get("fuid")));
            return Store.map();
        });
        s.route("/haoyou/follow", r -> {
            r.uid();
            List<Map<String, Object>> all = people(st, Store.list(st.follows, r.get("uid")));
            return Store.map("follow_count", all.size(), "follow_list", ApiServer.page(all, r.num("p", 1), r.num("ps", 25)));
        });
        s.route("/haoyou/fans", r -> {
            r.uid();
            List<Map<String, Object>> all = people(st, fans(st, r.get("uid")));
            return Store.map("fans_count", all.size(), "fans_list", ApiServer.page(all, r.num("p", 1), r.num("ps", 25)));
        });
        s.route("/user/member/black", r -> {
            String me = r.uid(), fuid = r.get("fuid");
            user(st, fuid);
            List<Map<String, Object>> l = Store.list(st.blacks, me);
            l.removeIf(b -> b.get("uid").equals(fuid));
            if ("0".equals(r.get("act"))) {
                l.add(0, Store.map("uid", fuid, "dateline", TopicApi.now()));
                Store.list(st.follows, me).removeIf(f -> f.get("uid").equals(fuid));
            }
            return Store.map();
        });
        s.route("/user/member/blacklist", r -> {
            List<Map<String, Object>> all = people(st, Store.list(st.blacks, r.uid()));
            return Store.map("data_count", all.size(), "data_list", ApiServer.page(all, r.num("p", 1), r.num("ps", 25)));
        });
        s.route("/user/report", r -> {
            String me = r.uid();
            user(st, r.get("fuid"));
            st.userReports.add(Store.map("uid", me, "fuid", r.get("fuid"), "dateline", TopicApi.now()));
            return Store.map();
        });
        s.route("/favorite/list", r -> {
            r.uid();
            List<Map<String, Object>> all = Store.list(st.favorites, r.get("uid"));
            return Store.map("favorite_count", all.size(), "favorite_list", ApiServer.page(all, r.num("p", 1), r.num("ps", 25)));
        });
        s.route("/favorite/remove", r -> {
            AccountApi.multipart(r);
            if (!Store.list(st.favorites, r.uid()).removeIf(f -> f.get("favid").equals(r.get("favid"))))
                throw new ApiServer.Fail("261204", "收藏不存在");
            return Store.map();
        });
        s.route("/user/comment", r -> {
            r.uid();
            List<Map<String, Object>> all = new ArrayList<>();
            for (List<Map<String, Object>> l : st.topics.values())
                for (Map<String, Object> t : l) {
                    Map<String, Object> b = TopicApi.bang(st, t.get("bid"));
                    for (Map<String, Object> f : st.floors.getOrDefault(t.get("id"), List.of()))
                        if (!"0".equals("" + f.get("floornum")) && r.get("uid").equals(f.get("uid")))
                            all.add(Store.map("dateline", f.get("dateline"), "content", f.get("content"), "tid", t.get("id"),
                                    "bname", b.get("title"), "bpic", b.get("bpic"), "floornum", Integer.parseInt("" + f.get("floornum"))));
                }
            all.sort(Comparator.comparingLong((Map<String, Object> c) -> ApiServer.time(c.get("dateline"))).reversed());
            return Store.map("data_count", all.size(), "data_list", ApiServer.page(all, r.num("p", 1), r.num("ps", 25)));
        });
        ApiServer.Handler before = s.routes.get("/user/member/update");
        s.route("/user/member/update", r -> {
            byte[] pic = AccountApi.multipart(r).get("picture");
            if (!"2".equals(r.get("postype")) && before != null) return before.handle(r);
            Map<String, Object> u = st.users.get(r.uid());
            for (String k : new String[]{"nickname", "signature", "constell", "city"})
                if (r.p.containsKey(k)) u.put(k, r.get(k));
            if (pic != null && pic.length > 0) {
                String path = "/files/face/" + u.get("uid") + "_" + st.newId() + ".jpg";
                st.files.put(path, pic);
                u.put("face", ApiServer.BASE + path);
                u.put("isphoto", "1");
            }
            Map<String, Object> m = ApiServer.profile(u);
            m.putAll(Store.map("face200", u.get("face"), "srcface", u.get("face"), "constell", u.getOrDefault("constell", "0")));
            return m;
        });
        s.route("/user/member/pwdup", r -> {
            Map<String, Object> u = st.users.get(r.uid());
            if (!r.get("oldpwd").equals(u.get("password"))) throw new ApiServer.Fail("111104", "原密码错误");
            u.put("password", r.get("newpwd"));
            return Store.map();
        });
        s.route("/geocoder", r -> {
            String[] ll = r.get("location").split(",");
            double lat = Double.parseDouble(ll[0]), lng = Double.parseDouble(ll[1]), best = Double.MAX_VALUE;
            Object city = null;
            for (Object[] c : CITIES) {
                double d = Math.pow(lat - (double) c[1], 2) + Math.pow(lng - (double) c[2], 2);
                if (d < best) {
                    best = d;
                    city = c[0];
                }
            }
            return ApiServer.json(Store.map("status", "OK", "result", Store.map("location", Store.map("lat", lat, "lng", lng),
                    "addressComponent", Store.map("city", city)))).getBytes(StandardCharsets.UTF_8);
        });
    }

    static Map<String, Object> user(Store st, String uid) {
        Map<String, Object> u = st.users.get(uid);
        if (u == null) throw new ApiServer.Fail("261201", "用户不存在");
        return u;
    }

    static boolean has(List<Map<String, Object>> l, String uid) {
        for (Map<String, Object> m : l)
            if (m.get("uid").equals(uid)) return true;
        return false;
    }

    /** {uid, dateline} of each user who follows uid, newest first */
    static List<Map<String, Object>> fans(Store st, String uid) {
        List<Map<String, Object>> l = new ArrayList<>();
        st.follows.forEach((fan, idols) -> idols.forEach(f -> {
            if (f.get("uid").equals(uid)) l.add(Store.map("uid", fan, "dateline", f.get("dateline")));
        }));
        l.sort(Comparator.comparingLong((Map<String, Object> f) -> ApiServer.time(f.get("dateline"))).reversed());
        return l;
    }

    /** The users of a {uid, dateline} list with the fields the following, fans and blacklist rows read. */
    static List<Map<String, Object>> people(Store st, List<Map<String, Object>> l) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : l) {
            String uid = (String) f.get("uid");
            Map<String, Object> u = st.users.get(uid);
            if (u == null) continue;
            out.add(Store.map("uid", uid, "nickname", u.get("nickname"), "face", u.get("face"), "dateline", f.get("dateline"),
                    "bangs", "0", "favorites", "" + Store.list(st.favorites, uid).size(), "idolnum", "" + Store.list(st.follows, uid).size(),
                    "fansnum", "" + fans(st, uid).size(), "bbtype", u.get("bbtype"), "bbbirthday", u.get("bbbirthday"), "lvicon", "",
                    "lv", "0", "daren", "0", "authtype", "0", "bbgender", "0"));
        }
        return out;
    }

    /** A user's topics, newest first, as the page lists them. */
    static List<Map<String, Object>> topics(Store st, String uid) {
        List<Map<String, Object>> l = new ArrayList<>();
        st.topics.forEach((bid, ts) -> ts.forEach(t -> {
            if (uid.equals(t.get("uid"))) {
                Map<String, Object> m = HomeApi.item(st, bid, t), b = TopicApi.bang(st, bid);
                l.add(Store.map("tid", m.get("id"), "bid", bid, "bname", m.get("bname"), "bpic", b.get("bpic"), "title", m.get("title"),
                        "comments", m.get("comments"), "dateline", m.get("dateline"), "picture", m.get("picture"), "uid", uid));
            }
        }));
        l.sort(Comparator.comparingLong((Map<String, Object> t) -> ApiServer.time(t.get("dateline"))).reversed());
        return l;
    }
}

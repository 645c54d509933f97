// Replacement for the app's HTTP API, which cannot be had: a bang's page (Topic_list). GET /bang/details (the
// header, counted from the bang's stored topics) and GET /topic/list (the bang's topics sorted by order, paged by
// p or after the last item shown, last_tid). Topic items carry their author's nickname, face, bbtype and
// bbbirthday and the bang's name (bname) where the stored topic lacks them; /topic/global lists them the same way.
package replacement;

import java.util.*;

final class HomeApi {
    static void install(ApiServer s) {
        Store st = s.store;
        s.route("/bang/details", r -> {
            r.uid();
            Map<String, Object> m = new LinkedHashMap<>(bang(st, r.get("bid")));
            List<Map<String, Object>> l = Store.list(st.topics, r.get("bid"));
            long posts = l.size(), last = 0;
            Set<Object> members = new HashSet<>();
            for (Map<String, Object> t : l) {
                posts += Math.max(0, ApiServer.time(t.get("comments")));
                members.add(t.get("uid"));
                last = Math.max(last, replied(t));
            }
            m.putAll(Store.map("bposts", "" + posts, "btopics", "" + l.size(), "members", "" + members.size(), "lastpost", "" + last,
                    "isjoin", "1"));
            for (String k : new String[]{"dateline", "istag", "jingdu", "weidu", "publish_type", "is_verify"}) m.putIfAbsent(k, "0");
            return m;
        });
        // order 0 latest reply, 1 latest post, 2 only the chosen (choice), 3 (default) top topics first, then latest reply
        s.route("/topic/list", r -> {
            r.uid();
            String bid = r.get("bid");
            bang(st, bid);
            int order = r.num("order", 3), ps = r.num("ps", 25);
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> t : Store.list(st.topics, bid))
                if (order != 2 || ApiServer.time(t.get("choice")) > 0) all.add(item(st, bid, t));
            all.sort(Comparator.comparingLong((Map<String, Object> t) -> order == 1 || order == 2 ? ApiServer.time(t.get("dateline")) : replied(t)).reversed());
            if (order == 3) all.sort(Comparator.comparingLong((Map<String, Object> t) -> ApiServer.time(t.get("istop"))).reversed());
            List<Map<String, Object>> pg = null;
            for (int i = 0; i < all.size(); i++)
                if (String.valueOf(all.get(i).get("id")).equals(r.get("last_tid"))) pg = ApiServer.page(all.subList(i + 1, all.size()), 1, ps);
            if (pg == null) pg = ApiServer.page(all, r.num("p", 1), ps);
            return Store.map("row_count", all.size(), "data_list", pg);
        });
    }

    static Map<String, Object> bang(Store st, String bid) {
        if (bid.isEmpty()) throw new ApiServer.Fail("261701", "缺少参数bid");
        for (Map<String, Object> b : st.bangs)
            if (bid.equals(b.get("bid"))) return b;
        throw new ApiServer.Fail("261702", "话题小组不存在");
    }

    /** A topic as the lists give it: the stored fields, with the author's and the bang's where the topic lacks them. */
    static Map<String, Object> item(Store st, String bid, Map<String, Object> t) {
        Map<String, Object> u = st.users.getOrDefault(String.valueOf(t.get("uid")), Map.of()), b = Map.of();
        for (Map<String, Object> x : st.bangs)
            if (bid.equals(x.get("bid"))) b = x;
        Map<String, Object> m = Store.map("nickname", u.get("nickname"), "face", u.get("face"), "bbtype", u.get("bbtype"),
                "bbbirthday", u.get("bbbirthday"), "bname", b.get("title"), "pid", "0", "favorites", "0", "comments", "0",
                "picture", "", "choice", "0", "istop", "0");
        m.putAll(t);
        return m;
    }

    /** Time of the last reply, else of the post. */
    static long replied(Map<String, Object> t) {
        return Math.max(ApiServer.time(t.get("lastpost")), ApiServer.time(t.get("dateline")));
    }
}

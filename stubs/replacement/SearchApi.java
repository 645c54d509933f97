// Replacement for the app's HTTP API, which cannot be had: search (/find/). t=1 finds the stored topics whose title
// or content holds the keyword s (newest first, as the lists give them), t=3 the users whose nickname holds it; both
// paged by p and ps.
package replacement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class SearchApi {
    static void install(ApiServer s) {
        Store st = s.store;
        s.route("/find", r -> {
            r.uid();
            String kw = r.get("s").trim();
            List<Map<String, Object>> all = new ArrayList<>();
            if (kw.isEmpty()) {
                // nothing to find
            } else if ("3".equals(r.get("t"))) {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> u : st.users.values())
                    if (String.valueOf(u.get("nickname")).contains(kw)) found.add(Store.map("uid", u.get("uid"), "dateline", ""));
                for (Map<String, Object> p : UserApi.people(st, found)) {
                    p.put("signature", String.valueOf(st.users.get(p.get("uid")).get("signature")));
                    all.add(p);
                }
            } else {
                st.topics.forEach((bid, ts) -> ts.forEach(t -> {
                    if (String.valueOf(t.get("title")).contains(kw) || String.valueOf(t.get("content")).contains(kw))
                        all.add(HomeApi.item(st, bid, t));
                }));
                all.sort(Comparator.comparingLong((Map<String, Object> t) -> ApiServer.time(t.get("dateline"))).reversed());
            }
            return Store.map("data_count", "" + all.size(), "data_list", ApiServer.page(all, r.num("p", 1), r.num("ps", 25)));
        });
    }
}

// Replacement for the app's HTTP API, which cannot be had: private letters over HTTP (SendSecretSms) and the deletes
// of the notifications and letters tabs (Notification_Activity). Each user keeps a copy of every letter of his
// conversations (Store.pms). A letter (form: uid, content; or multipart: uid, file) also updates both users' sessions
// in Store.letters, which /msg/list gives: the receiver's gains one unread, and /msg/read clears the reader's.
package replacement;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.*;
import javax.imageio.ImageIO;

final class LetterApi {
    static void install(ApiServer s) {
        Store st = s.store;
        s.route("/msg/read", r -> {
            String me = r.uid(), peer = need(r, "uid");
            List<Map<String, Object>> all = new ArrayList<>(), pg = new ArrayList<>();
            for (Map<String, Object> m : Store.list(st.pms, me))
                if (peer.equals(m.get("fuid")) || peer.equals(m.get("touid"))) all.add(m);
            for (Map<String, Object> m : ApiServer.page(all, r.num("p", 1), r.num("ps", 25))) {
                Map<String, Object> u = st.users.getOrDefault(m.get("fuid"), Map.of()), x = new LinkedHashMap<>(m);
                x.putAll(Store.map("uid", m.get("fuid"), "nickname", u.get("nickname"), "face", u.get("face")));
                pg.add(x);
            }
            Map<String, Object> mine = session(st, me, peer);
            if (mine != null) mine.put("unread", 0);
            return Store.map("reading_count", all.size(), "reading_list", pg);
        });
        s.route("/msg/write", r -> {
            byte[] file = AccountApi.multipart(r).get("file");
            String me = r.uid(), to = need(r, "uid"), content = r.get("content");
            if (!st.users.containsKey(to)) throw new ApiServer.Fail("261702", "用户不存在");
            if (content.isBlank() && file == null) throw new ApiServer.Fail("261703", "私信内容不能为空");
            Map<String, Object> mine = session(st, me, to), theirs = session(st, to, me);
            Object pmid = mine != null ? mine.get("pmid") : theirs != null ? theirs.get("pmid") : st.newId();
            Map<String, Object> m = Store.map("id", st.newId(), "pmid", pmid, "fuid", me, "touid", to, "content", content,
                    "dateline", TopicApi.now(), "picture", "", "original", "", "width", 0, "height", 0);
            if (file != null) {
                String path = "/files/msg/" + m.get("id") + ".jpg";
                st.files.put(path, file);
                BufferedImage im = ImageIO.read(new ByteArrayInputStream(file));
                m.putAll(Store.map("picture", ApiServer.BASE + path, "original", ApiServer.BASE + path,
                        "width", im == null ? 100 : im.getWidth(), "height", im == null ? 100 : im.getHeight()));
            }
            Store.list(st.pms, me).add(0, m);
            Store.list(st.pms, to).add(0, new LinkedHashMap<>(m));
            String text = file != null ? "[图片]" : content;
            touch(st, me, to, pmid, text, 0);
            touch(st, to, me, pmid, text, 1);
            return Store.map("id", m.get("id"), "pmid", pmid);
        });
        s.route("/msg/report", r -> {
            String me = r.uid();
            find(st, me, need(r, "msgid"));
            st.letterReports.add(Store.map("uid", me, "pmid", r.get("pmid"), "msgid", r.get("msgid"), "touid", r.get("uid")));
            return Map.of();
        });
        s.route("/msg/del", r -> {
            String me = r.uid();
            Store.list(st.pms, me).remove(find(st, me, need(r, "msgid")));
            return Map.of();
        });
        s.route("/msg/del/all", r -> {
            String me = r.uid(), pmid = need(r, "pmid");
            if (!Store.list(st.letters, me).removeIf(x -> pmid.equals(String.valueOf(x.get("pmid")))))
                throw new ApiServer.Fail("261702", "私信不存在");
            Store.list(st.pms, me).removeIf(x -> pmid.equals(String.valueOf(x.get("pmid"))));
            return Map.of();
        });
        s.route("/haoyou/notify/del", r -> {
            String me = r.uid(), id = need(r, "id");
            if (!Store.list(st.notifies, me).removeIf(x -> id.equals(String.valueOf(x.get("notify_id")))))
                throw new ApiServer.Fail("261702", "通知不存在");
            return Map.of();
        });
    }

    static String need(ApiServer.Req r, String k) {
        if (r.get(k).isEmpty()) throw new ApiServer.Fail("261701", "缺少参数" + k);
        return r.get(k);
    }

    /** owner's session with peer, or null */
    static Map<String, Object> session(Store st, String owner, String peer) {
        for (Map<String, Object> x : Store.list(st.letters, owner))
            if (peer.equals(x.get("uid"))) return x;
        return null;
    }

    /** Puts owner's session with peer first with the last letter's text, adding unread. */
    static void touch(Store st, String owner, String peer, Object pmid, String text, int unread) {
        Map<String, Object> x = session(st, owner, peer), u = st.users.get(peer);
        if (x == null) x = Store.map("unread", 0);
        Store.list(st.letters, owner).remove(x);
        x.putAll(Store.map("pmid", pmid, "uid", peer, "nickname", u.get("nickname"), "face", u.get("face"), "content", text,
                "dateline", TopicApi.now(), "unread", (Integer) x.get("unread") + unread));
        Store.list(st.letters, owner).add(0, x);
    }

    /** The letter msgid in owner's box; answers 261702 when it is gone. */
    static Map<String, Object> find(Store st, String owner, String msgid) {
        for (Map<String, Object> m : Store.list(st.pms, owner))
            if (msgid.equals(String.valueOf(m.get("id")))) return m;
        throw new ApiServer.Fail("261702", "私信不存在");
    }
}

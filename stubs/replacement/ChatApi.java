// Replacement for the app's HTTP API, which cannot be had: the endpoints of the chat screen (SendSecretSmsNew), and
// the chat server itself. install() starts the ChatServer (a WebSocket server on a free loopback port) and, unless it
// is set already, sets the system property beauty.chat.server to its address, which the socket client stand-in
// com.c.a.a.a.j connects to. Endpoints (all need the session): /chat/login (uid = the peer: the session's uid and
// "fan" = "1" when the user follows the peer), /chat/online (uid: "online" = whether the peer has a chat connection),
// /chat/token (an upload token for the Qiniu stand-in), /chat/report (msgid, gid, reason), /chat/del (msgid, gid:
// removes the message from the user's stored chat; an empty msgid is a message the server never got) and
// /chat/clear (gid: removes the user's stored chat with gid).
package replacement;

import java.util.List;
import java.util.Map;
import java.util.UUID;

final class ChatApi {
    static ChatServer chat;

    static void install(ApiServer s) {
        Store st = s.store;
        try {
            chat = new ChatServer(st);
            int port = chat.begin();
            if (System.getProperty("beauty.chat.server", "").isEmpty()) System.setProperty("beauty.chat.server", "127.0.0.1:" + port);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        s.route("/chat/login", r -> {
            String me = r.uid();
            boolean fan = false;
            for (Map<String, Object> f : Store.list(st.follows, me)) fan |= r.get("uid").equals(f.get("uid"));
            return Store.map("uid", me, "fan", fan ? "1" : "0");
        });
        s.route("/chat/online", r -> {
            r.uid();
            return Store.map("online", chat.online(r.get("uid")) ? "1" : "0");
        });
        s.route("/chat/token", r -> Store.map("token", r.uid() + ":" + UUID.randomUUID()));
        s.route("/chat/report", r -> {
            String me = r.uid();
            if (find(Store.list(st.chats, me), r.get("msgid")) == null) throw new ApiServer.Fail("100002", "消息不存在");
            st.chatReports.add(Store.map("uid", me, "msgid", r.get("msgid"), "gid", r.get("gid"), "reason", r.get("reason"),
                    "dateline", "" + System.currentTimeMillis() / 1000));
            return Map.of();
        });
        s.route("/chat/del", r -> {
            List<Map<String, Object>> box = Store.list(st.chats, r.uid());
            Map<String, Object> m = find(box, r.get("msgid"));
            if (m == null && !r.get("msgid").isEmpty()) throw new ApiServer.Fail("100002", "消息不存在");
            box.remove(m);
            return Map.of();
        });
        s.route("/chat/clear", r -> {
            Store.list(st.chats, r.uid()).removeIf(m -> r.get("gid").equals(m.get("peer")));
            return Map.of();
        });
    }

    static Map<String, Object> find(List<Map<String, Object>> box, String id) {
        for (Map<String, Object> m : box)
            if (m.get("id").equals(id)) return m;
        return null;
    }
}

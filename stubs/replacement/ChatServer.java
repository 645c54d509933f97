// Replacement for the app's chat server, which cannot be had: a WebSocket server (org.java-websocket) speaking the
// frames of the socket client stand-in com.c.a.a.a.j ({"ns","event","args"}). A client connects with ?uid=<uid>.
// "sub" [{gid}] opens the conversation with user gid: messages stored for this user from gid and not yet delivered
// are sent at once, and the letter's unread count drops to 0. "pub" [{gid, data:{mtype,text,ctt,uid,face,uname,
// cid}}] stores the message for both users (Store.chats; a resend with the same cid is not stored twice), sends it
// back to the sender as event "msg" with its id (the sender marks it sent) and to the receiver's open conversation,
// and updates both letter lists as a letter does (LetterApi.touch; /msg/list answers them). The server holds the
// Store's lock while it works on it. JSON is read by the small parser below (no org.json on the server side).
package replacement;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class ChatServer extends WebSocketServer {
    final Store store;
    final Map<WebSocket, String> users = new HashMap<>();
    final Map<WebSocket, Set<String>> subs = new HashMap<>();
    final CountDownLatch started = new CountDownLatch(1);

    public ChatServer(Store store) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.store = store;
        setReuseAddr(true);
    }

    /** The last server begun (tests look at it). */
    public static ChatServer running;

    /** Starts on a free loopback port and returns it. */
    public int begin() throws InterruptedException {
        running = this;
        start();
        started.await(10, TimeUnit.SECONDS);
        return getPort();
    }

    /** Whether uid has a connection open. */
    public boolean online(String uid) {
        synchronized (store) {
            return users.containsValue(uid);
        }
    }

    /** Whether a connection of uid has opened the conversation with gid. */
    public boolean subscribed(String uid, String gid) {
        synchronized (store) {
            for (Map.Entry<WebSocket, String> u : users.entrySet())
                if (u.getValue().equals(uid) && subs.get(u.getKey()).contains(gid)) return true;
            return false;
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake hs) {
        Map<String, String> q = new HashMap<>();
        String d = hs.getResourceDescriptor();
        ApiServer.parse(d.contains("?") ? d.substring(d.indexOf('?') + 1) : "", q);
        synchronized (store) {
            users.put(conn, q.getOrDefault("uid", ""));
            subs.put(conn, new HashSet<>());
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (store) {
            users.remove(conn);
            subs.remove(conn);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(WebSocket conn, String text) {
        Map<String, Object> f = (Map<String, Object>) parse(text);
        String event = String.valueOf(f.get("event"));
        synchronized (store) {
            String me = users.get(conn);
            for (Object a : (List<Object>) f.getOrDefault("args", List.of())) {
                if (!(a instanceof Map)) continue;
                Map<String, Object> arg = (Map<String, Object>) a;
                String gid = String.valueOf(arg.get("gid"));
                if (event.equals("sub")) {
                    subs.get(conn).add(gid);
                    for (Map<String, Object> m : Store.list(store.chats, me))
                        if (gid.equals(m.get("peer")) && !(Boolean) m.get("delivered")) {
                            m.put("delivered", true);
                            send(conn, gid, m);
                        }
                    Map<String, Object> letter = LetterApi.session(store, me, gid);
                    if (letter != null) letter.put("unread", 0);
                } else if (event.equals("pub") && arg.get("data") instanceof Map) {
                    pub(me, gid, (Map<String, Object>) arg.get("data"));
                }
            }
        }
    }

    void pub(String me, String to, Map<String, Object> data) {
        String cid = String.valueOf(data.get("cid"));
        Map<String, Object> mine = null;
        for (Map<String, Object> m : Store.list(store.chats, me))
            if (cid.equals(m.get("cid")) && me.equals(m.get("from"))) mine = m;
        boolean fresh = mine == null;
        if (fresh) {
            mine = Store.map("id", store.newId(), "peer", to, "from", me, "mtype", str(data.get("mtype")), "text", str(data.get("text")),
                    "ctt", str(data.get("ctt")), "cid", cid, "uname", str(data.get("uname")), "face", str(data.get("face")),
                    "dateline", "" + System.currentTimeMillis(), "delivered", true);
            Store.list(store.chats, me).add(mine);
            Map<String, Object> theirs = new LinkedHashMap<>(mine);
            theirs.put("peer", me);
            theirs.put("delivered", false);
            Store.list(store.chats, to).add(theirs);
        }
        Map<String, Object> theirs = null;
        for (Map<String, Object> m : Store.list(store.chats, to))
            if (mine.get("id").equals(m.get("id"))) theirs = m;
        for (Map.Entry<WebSocket, String> u : users.entrySet()) {
            if (u.getValue().equals(me) && subs.get(u.getKey()).contains(to)) send(u.getKey(), to, mine);
            if (theirs != null && u.getValue().equals(to) && subs.get(u.getKey()).contains(me) && !(Boolean) theirs.get("delivered")) {
                theirs.put("delivered", true);
                send(u.getKey(), me, theirs);
            }
        }
        if (!fresh) return;
        String content = "101".equals(mine.get("mtype")) ? "[图片]" : "102".equals(mine.get("mtype")) ? "[语音]" : (String) mine.get("text");
        Map<String, Object> mineS = LetterApi.session(store, me, to), theirsS = LetterApi.session(store, to, me);
        Object pmid = mineS != null ? mineS.get("pmid") : theirsS != null ? theirsS.get("pmid") : store.newId();
        LetterApi.touch(store, me, to, pmid, content, 0);
        LetterApi.touch(store, to, me, pmid, content, theirs != null && (Boolean) theirs.get("delivered") ? 0 : 1);
    }

    /** Sends message m of the conversation with peer gid as event "msg", in the form the app publishes. */
    void send(WebSocket conn, String gid, Map<String, Object> m) {
        Map<String, Object> data = Store.map("mtype", m.get("mtype"), "text", m.get("text"), "ctt", m.get("ctt"), "uid", m.get("from"),
                "face", m.get("face"), "uname", m.get("uname"), "cid", m.get("cid"), "gid", m.get("from").equals(users.get(conn)) ? gid : users.get(conn),
                "id", m.get("id"), "dateline", m.get("dateline"));
        List<Object> args = List.of(Store.map("gid", gid, "type", "2", "data", data));
        conn.send(ApiServer.json(Store.map("ns", "", "event", "msg", "args", args)));
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** JSON text to maps, lists, strings (numbers stay as their text), booleans and null. */
    static Object parse(String s) {
        int[] i = {0};
        return value(s, i);
    }

    static Object value(String s, int[] i) {
        while (Character.isWhitespace(s.charAt(i[0]))) i[0]++;
        char c = s.charAt(i[0]);
        if (c == '{' || c == '[') {
            boolean obj = c == '{';
            Map<String, Object> m = new LinkedHashMap<>();
            List<Object> l = new ArrayList<>();
            i[0]++;
            while (true) {
                while (Character.isWhitespace(s.charAt(i[0]))) i[0]++;
                if (s.charAt(i[0]) == (obj ? '}' : ']')) break;
                if (obj) {
                    String k = (String) value(s, i);
                    while (s.charAt(i[0]) != ':') i[0]++;
                    i[0]++;
                    m.put(k, value(s, i));
                } else l.add(value(s, i));
                while (Character.isWhitespace(s.charAt(i[0]))) i[0]++;
                if (s.charAt(i[0]) == ',') i[0]++;
            }
            i[0]++;
            return obj ? m : l;
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder();
            for (i[0]++; s.charAt(i[0]) != '"'; i[0]++) {
                char ch = s.charAt(i[0]);
                if (ch == '\\') {
                    ch = s.charAt(++i[0]);
                    if (ch == 'u') {
                        ch = (char) Integer.parseInt(s.substring(i[0] + 1, i[0] + 5), 16);
                        i[0] += 4;
                    } else if ("nrtbf".indexOf(ch) >= 0) ch = "\n\r\t\b\f".charAt("nrtbf".indexOf(ch));
                }
                b.append(ch);
            }
            i[0]++;
            return b.toString();
        }
        int from = i[0];
        while (i[0] < s.length() && ",}] \t\r\n".indexOf(s.charAt(i[0])) < 0) i[0]++;
        String t = s.substring(from, i[0]);
        return t.equals("null") ? null : t.equals("true") ? Boolean.TRUE : t.equals("false") ? Boolean.FALSE : t;
    }
}

// Replacement for the app's HTTP API, which cannot be had: a topic's floors (the topic detail and its actions).
// Floor 0 is the topic itself, made from the topic's map when the topic is first read; replies are floors 1, 2, ...
// Page 1 holds floor 0 and floors 1-25, page n floors 25(n-1)+1 .. 25n; the picture-only (pic=1) and poster-only
// (host=1) filters page over the matching replies. The reply endpoint /topic/comment/new is named with https in the
// app: besides the HTTP port, the server has a small proxy port that answers CONNECT, ends the tunnel in TLS (a
// self-signed certificate made with the JDK's keytool at start) and hands the request on to the HTTP port.
// setClientProperties() points this JVM's https proxy and trust store at it (tests and the start command call it).
package replacement;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.*;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;
import java.awt.image.BufferedImage;

public final class TopicApi {
    static final String PASS = "changeit";
    /** The key store of the tunnel's TLS (PKCS12), and the port that answers CONNECT. */
    public static String keyStore;
    public static int connectPort;

    static void install(ApiServer s) {
        Store st = s.store;
        s.route("/topic/detail", r -> detail(st, r));
        s.route("/topic/comment/like", r -> {
            String uid = r.uid();
            Map<String, Object> f = floor(st, r.get("tid"), r.get("cid"));
            List<String> likers = likers(f);
            if ("1".equals(r.get("is_like"))) likers.remove(uid);
            else if (!likers.contains(uid)) likers.add(uid);
            return Store.map("likenum", "" + likers.size(), "is_like", likers.contains(uid) ? "1" : "0");
        });
        s.route("/topic/comment/report", r -> {
            floor(st, r.get("tid"), r.get("cid"));
            st.reports.add(Store.map("uid", r.uid(), "tid", r.get("tid"), "cid", r.get("cid"), "floor", r.get("floor"), "dateline", now()));
            return Store.map();
        });
        s.route("/topic/comment/del", r -> {
            Map<String, Object> f = floor(st, r.get("tid"), r.get("cid"));
            if (!r.uid().equals(f.get("uid"))) throw new ApiServer.Fail("261305", "只能删除自己的回复");
            f.putAll(Store.map("content", "该回复已被删除", "picture", "", "width", "0", "height", "0", "quote", null));
            return Store.map("content", f.get("content"));
        });
        s.route("/topic/del", r -> {
            Map<String, Object> t = topic(st, r.get("tid"));
            if (!r.uid().equals(t.get("uid"))) throw new ApiServer.Fail("261306", "只能删除自己的话题");
            st.topics.values().forEach(l -> l.remove(t));
            st.floors.remove(r.get("tid"));
            return Store.map();
        });
        // a marked floor goes to the user's favourites; the topic's owner is told (notification type 14)
        s.route("/favorite/add", r -> {
            String uid = r.uid(), tid = r.get("tid");
            Map<String, Object> t = topic(st, tid), owner = user(st, t.get("uid")), bang = bang(st, t.get("bid"));
            int floor = r.num("floor", 0);
            String favid = st.newId();
            Store.list(st.favorites, uid).add(0, Store.map("favid", favid, "foreignid", tid, "uid", t.get("uid"), "dateline", now(),
                    "title", t.get("title"), "floornum", "" + floor, "extmsg", Store.map("nickname", owner.get("nickname"),
                            "face", owner.get("face"), "bpic", bang.get("bpic"), "bid", t.get("bid"), "bbtype", owner.get("bbtype"),
                            "bbbirthday", owner.get("bbbirthday"), "bangname", bang.get("title"), "topicdateline", t.get("dateline"))));
            notify(st, uid, t, 14, "设置了话题标记", "", favid, Store.map("blog", Store.map("id", tid, "floor", floor, "title", t.get("title"))));
            return Store.map("favid", favid);
        });
        // multipart: tid, cid and floor (the floor replied to), client_time, content, picture, thumb
        s.route("/topic/comment/new", r -> {
            byte[] file = AccountApi.multipart(r).get("picture");
            String uid = r.uid(), tid = r.get("tid");
            Map<String, Object> t = topic(st, tid);
            List<Map<String, Object>> fl = floors(st, t);
            for (Map<String, Object> f : fl)
                if (uid.equals(f.get("uid")) && !r.get("client_time").isEmpty() && r.get("client_time").equals(f.get("client_time")))
                    return Store.map("cid", f.get("cid"), "floornum", "" + f.get("floornum"));
            String cid = st.newId();
            Map<String, Object> pic = picture(st, file, cid);
            Map<String, Object> quote = null;
            if (!r.get("cid").isEmpty()) {
                Map<String, Object> q = floor(st, tid, r.get("cid"));
                quote = Store.map("floornum", "" + q.get("floornum"), "cid", q.get("cid"), "content", q.get("content"),
                        "nickname", user(st, q.get("uid")).get("nickname"));
            }
            Map<String, Object> f = Store.map("floornum", fl.size(), "cid", cid, "uid", uid, "dateline", now(), "content", r.get("content"),
                    "quote", quote, "client_time", r.get("client_time"), "likers", new ArrayList<>());
            f.putAll(pic);
            fl.add(f);
            t.put("comments", "" + (fl.size() - 1));
            t.put("lastpost", f.get("dateline"));
            notify(st, uid, t, 2, "回复了您的话题", r.get("content"), cid, Store.map("topic", Store.map("tid", tid, "title", t.get("title"), "floor", f.get("floornum"))));
            return Store.map("cid", cid, "floornum", "" + f.get("floornum"));
        });
        try {
            startTls(s);
        } catch (Exception e) {
            throw new IllegalStateException("TLS port", e);
        }
    }

    /** tid, bid, bname, bpic, title, uid (the poster), row_count (matching replies), page, data_list (the floors) */
    static Object detail(Store st, ApiServer.Req r) {
        String uid = r.uid();
        Map<String, Object> t = topic(st, r.get("tid")), bang = bang(st, t.get("bid"));
        List<Map<String, Object>> fl = floors(st, t), l = new ArrayList<>();
        boolean pic = "1".equals(r.get("pic")), host = "1".equals(r.get("host"));
        for (Map<String, Object> f : fl.subList(1, fl.size()))
            if ((!pic || !"".equals(f.get("picture"))) && (!host || t.get("uid").equals(f.get("uid")))) l.add(f);
        int ps = r.num("ps", 25), p = r.num("p", 1), floor = r.num("floor", 0);
        if (floor > 0) p = Math.max(1, Math.min((floor + ps - 1) / ps, (l.size() + ps - 1) / ps));
        List<Map<String, Object>> items = new ArrayList<>();
        if (p == 1) items.add(item(st, fl.get(0), uid, t));
        for (Map<String, Object> f : ApiServer.page(l, p, ps)) items.add(item(st, f, uid, t));
        return Store.map("tid", t.get("id"), "bid", t.get("bid"), "bname", bang.get("title"), "bpic", bang.get("bpic"), "title", t.get("title"),
                "uid", t.get("uid"), "row_count", "" + l.size(), "page", "" + p, "data_list", items);
    }

    /** A floor as the app reads it: counts and numbers as strings, the quote as {floornum, cid, content, nickname}. */
    static Map<String, Object> item(Store st, Map<String, Object> f, String uid, Map<String, Object> t) {
        Map<String, Object> u = user(st, f.get("uid")), m = Store.map("floornum", "" + f.get("floornum"), "cid", f.get("cid"), "id", f.get("cid"),
                "tid", t.get("id"), "bid", t.get("bid"), "uid", f.get("uid"), "nickname", u.get("nickname"), "face", u.get("face"),
                "dateline", f.get("dateline"), "content", f.get("content"), "picture", f.get("picture"), "width", f.get("width"),
                "height", f.get("height"), "likenum", "" + likers(f).size(), "is_like", likers(f).contains(uid) ? "1" : "0",
                "typeid", "0", "attr", "");
        if (f.get("quote") != null) m.put("quote", f.get("quote"));
        return m;
    }

    /** The floors of a topic; floor 0 is made from the topic (its content, else its title, and its picture). */
    public static List<Map<String, Object>> floors(Store st, Map<String, Object> t) {
        return st.floors.computeIfAbsent((String) t.get("id"), k -> new ArrayList<>(List.of(Store.map("floornum", 0, "cid", st.newId(),
                "uid", t.get("uid"), "dateline", t.get("dateline"), "content", t.getOrDefault("content", t.get("title")),
                "picture", Objects.toString(t.get("picture"), ""), "width", Objects.toString(t.get("width"), "0"),
                "height", Objects.toString(t.get("height"), "0"), "quote", null, "client_time", "", "likers", new ArrayList<>()))));
    }

    static Map<String, Object> topic(Store st, String tid) {
        for (Map.Entry<String, List<Map<String, Object>>> e : st.topics.entrySet())
            for (Map<String, Object> t : e.getValue())
                if (tid.equals(t.get("id"))) {
                    t.putIfAbsent("bid", e.getKey());
                    return t;
                }
        throw new ApiServer.Fail("261401", "话题不存在或已被删除");
    }

    static Map<String, Object> floor(Store st, String tid, String cid) {
        for (Map<String, Object> f : floors(st, topic(st, tid)))
            if (cid.equals(f.get("cid"))) return f;
        throw new ApiServer.Fail("261402", "回复不存在");
    }

    @SuppressWarnings("unchecked")
    static List<String> likers(Map<String, Object> f) {
        return (List<String>) f.get("likers");
    }

    static Map<String, Object> user(Store st, Object uid) {
        return st.users.getOrDefault(uid, Store.map("uid", uid, "nickname", "", "face", "", "bbtype", "0", "bbbirthday", "0"));
    }

    static Map<String, Object> bang(Store st, Object bid) {
        for (Map<String, Object> b : st.bangs)
            if (b.get("bid").equals(bid)) return b;
        return Store.map("bid", bid, "title", "", "bpic", "");
    }

    /** Stores a posted picture as /files/topic/<id>.jpg: picture (its URL), width and height, "" and "0" without one. */
    static Map<String, Object> picture(Store st, byte[] file, String id) throws IOException {
        if (file == null || file.length == 0) return Store.map("picture", "", "width", "0", "height", "0");
        String path = "/files/topic/" + id + ".jpg";
        st.files.put(path, file);
        BufferedImage im = ImageIO.read(new ByteArrayInputStream(file));
        return Store.map("picture", ApiServer.BASE + path, "width", "" + (im == null ? 0 : im.getWidth()),
                "height", "" + (im == null ? 0 : im.getHeight()));
    }

    static String now() {
        return "" + System.currentTimeMillis() / 1000;
    }

    /** Tells the topic's owner (not the actor himself) of an event, as /haoyou/notify lists it. */
    static void notify(Store st, String actor, Map<String, Object> t, int type, String text, String content, String doid, Map<String, Object> notify) {
        if (actor.equals(t.get("uid"))) return;
        Map<String, Object> u = user(st, actor);
        notify.put("userinfo", Store.map("uid", actor, "nickname", u.get("nickname"), "face", u.get("face")));
        Store.list(st.notifies, (String) t.get("uid")).add(0, Store.map("notify_id", st.newId(), "uid", actor, "dotype", type,
                "docontent", content, "distext", text, "dateline", now(), "doid", doid, "cid", Integer.parseInt(doid), "bid", t.get("bid"),
                "notify", notify, "unread", 1));
    }

    /** The CONNECT port: its tunnels end in TLS here (certificate made at start) and go on to the HTTP port. */
    static void startTls(ApiServer s) throws Exception {
        // one certificate for the whole JVM (Robolectric loads this class once per sandbox)
        keyStore = System.getProperty("replacement.keystore");
        if (keyStore == null) {
            File ks = File.createTempFile("replacement", ".p12");
            ks.delete();
            ks.deleteOnExit();
            Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                    "-alias", "api", "-keyalg", "RSA", "-dname", "CN=api.reply.example", "-ext", "SAN=dns:api.reply.example",
                    "-validity", "3650", "-storetype", "PKCS12", "-keystore", ks.getPath(), "-storepass", PASS, "-keypass", PASS)
                    .redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
            keyStore = ks.getPath();
            System.setProperty("replacement.keystore", keyStore);
        }
        ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        connectPort = proxy.getLocalPort();
        daemon(() -> {
            while (true) {
                try {
                    Socket c = proxy.accept();
                    daemon(() -> tunnel(s, c)).start();
                } catch (Exception e) {
                    return;
                }
            }
        }).start();
    }

    /**
     * The server's TLS context, made for each tunnel: under Robolectric the security providers change once a test
     * runs (Conscrypt comes first), and a context made before that fails then.
     */
    static SSLContext ssl() throws Exception {
        KeyStore k = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            k.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(k, PASS.toCharArray());
        // its own trust managers: a default one made now would be cached before the clients' trust store is set
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(k);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return ssl;
    }

    /** Answers "CONNECT host:443" with 200, takes the TLS handshake and relays the plain bytes to the HTTP port. */
    static void tunnel(ApiServer s, Socket c) {
        try {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) return;
                head.append((char) b);
            }
            OutputStream out = c.getOutputStream();
            if (!head.toString().startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                c.close();
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            SSLSocket tls = (SSLSocket) ssl().getSocketFactory().createSocket(c, "localhost", c.getPort(), true);
            tls.setUseClientMode(false);
            tls.startHandshake();
            Socket t = new Socket(InetAddress.getLoopbackAddress(), s.server.getAddress().getPort());
            daemon(() -> relay(t, tls)).start();
            relay(tls, t);
        } catch (Exception e) {
            // the peer went away or the handshake failed
        }
    }

    static void relay(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (Exception e) {
            // closed
        } finally {
            try {
                from.close();
                to.close();
            } catch (Exception e) {
                // closed
            }
        }
    }

    static Thread daemon(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    }

    /** Points this JVM's https proxy at the CONNECT port and trusts the tunnel's certificate. */
    public static void setClientProperties() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "" + connectPort);
        System.setProperty("javax.net.ssl.trustStore", keyStore);
        System.setProperty("javax.net.ssl.trustStorePassword", PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }
}

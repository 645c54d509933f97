// Stand-in for the chat SDK's socket client (obfuscated name com.c.a.a.a.j), which cannot be had: the members the
// app calls, over a WebSocket (org.java-websocket). Frames are JSON text: {"ns","event","args"} for events,
// {"ns","json"} and {"ns","text"} for plain messages. c(url, cb) connects; a namespace (a(endpoint, cb)) shares
// the connection. Callbacks run on the main thread. The URL's host is kept in the Host header; the system
// property beauty.chat.server (host:port) points the connection at the chat server when it is set.
package com.c.a.a.a;

import android.os.Handler;
import android.os.Looper;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONObject;

public class j {
    /** Runs r on the main thread. */
    static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    final Link link;
    final String ns;
    c disconnect;
    d error;
    h json;
    ag text;
    final Map<String, List<x>> events = new HashMap<>();

    j(Link link, String ns) {
        this.link = link;
        this.ns = ns;
        link.spaces.put(ns, this);
    }

    /** connect(url, callback) */
    public static void c(String url, b callback) {
        try {
            URI u = URI.create(url.replaceFirst("^http", "ws"));
            String to = System.getProperty("beauty.chat.server");
            Map<String, String> headers = new HashMap<>();
            if (to != null && !to.isEmpty()) {
                headers.put("Host", u.getAuthority());
                u = URI.create(u.getScheme() + "://" + to + (u.getRawPath().isEmpty() ? "/" : u.getRawPath())
                        + (u.getRawQuery() == null ? "" : "?" + u.getRawQuery()));
            }
            new Link(u, headers, callback).connect();
        } catch (Exception e) {
            main(() -> callback.a(e, null));
        }
    }

    public void a(c cb) {
        disconnect = cb;
    }

    public void a(d cb) {
        error = cb;
    }

    public void a(h cb) {
        json = cb;
    }

    public void a(ag cb) {
        text = cb;
    }

    /** on(event, callback): the callback replaces the event's listeners */
    public void a(String event, x cb) {
        List<x> l = new ArrayList<>();
        l.add(cb);
        events.put(event, l);
    }

    /** addListener(event, callback) */
    public void b(String event, x cb) {
        events.computeIfAbsent(event, k -> new ArrayList<>()).add(cb);
    }

    /** emit(event, args) */
    public void a(String event, JSONArray args) {
        try {
            link.send(new JSONObject().put("ns", ns).put("event", event).put("args", args).toString());
        } catch (Exception e) {
            if (error != null) error.a(String.valueOf(e));
        }
    }

    /** of(endpoint, callback): a namespace on the same connection */
    public void a(String endpoint, b cb) {
        j space = link.spaces.containsKey(endpoint) ? link.spaces.get(endpoint) : new j(link, endpoint);
        main(() -> {
            if (link.isOpen()) cb.a(null, space);
            else cb.a(new Exception("not connected"), null);
        });
    }

    /** disconnect() */
    public void b() {
        link.close();
    }

    void deliver(JSONObject f) {
        if (f.has("event")) {
            JSONArray args = f.optJSONArray("args");
            for (x cb : new ArrayList<>(events.getOrDefault(f.optString("event"), new ArrayList<>())))
                cb.a(f.optString("event"), args == null ? new JSONArray() : args);
        } else if (f.has("json") && json != null) {
            json.a(f.optJSONObject("json"), this);
        } else if (f.has("text") && text != null) {
            text.a(f.optString("text"), this);
        }
    }

    static final class Link extends WebSocketClient {
        final Map<String, j> spaces = new HashMap<>();
        final b callback;
        boolean opened;

        Link(URI uri, Map<String, String> headers, b callback) {
            super(uri, headers);
            this.callback = callback;
        }

        @Override
        public void onOpen(ServerHandshake h) {
            opened = true;
            main(() -> callback.a(null, new j(this, "")));
        }

        @Override
        public void onMessage(String message) {
            main(() -> {
                try {
                    JSONObject f = new JSONObject(message);
                    j space = spaces.get(f.optString("ns"));
                    if (space != null) space.deliver(f);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            main(() -> {
                if (!opened) {
                    callback.a(new Exception("connect failed: " + reason), null);
                    return;
                }
                for (j space : spaces.values())
                    if (space.disconnect != null) space.disconnect.a(remote ? new Exception(reason) : null);
            });
        }

        @Override
        public void onError(Exception ex) {
            main(() -> {
                for (j space : spaces.values())
                    if (space.error != null) space.error.a(String.valueOf(ex));
            });
        }
    }
}

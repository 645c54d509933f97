// Replacement for the app's HTTP API, which cannot be had: the "more" screen's endpoints. The recommended apps are
// seeded from a text file (system property beauty.apps, else stubs/replacement/apps.txt): each gets a drawn icon, two
// drawn pictures and a small APK file served under /files/app/. Feedback messages are stored in Store.feedbacks.
// Also the user agreement page the app's registration links to.
package replacement;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MoreApi {
    static void install(ApiServer s) {
        Store st = s.store;
        seed(st, Path.of(System.getProperty("beauty.apps", "stubs/replacement/apps.txt")));
        s.route("/common/app/list", r -> {
            r.uid();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : st.apps) list.add(Store.map("appid", a.get("appid"), "title", a.get("title"), "icon", a.get("icon")));
            return Store.map("list", list);
        });
        s.route("/common/app/detail", r -> {
            r.uid();
            for (Map<String, Object> a : st.apps)
                if (a.get("appid").equals(r.get("appid"))) {
                    Map<String, Object> d = Store.map("name", a.get("title"));
                    d.putAll(a);
                    return d;
                }
            throw new ApiServer.Fail("100002", "应用不存在");
        });
        // the user agreement page that registration opens (AgreementWebActivity); an answer without the envelope
        s.route("/registration_agreement.html", r -> ("<html><head><meta charset=\"utf-8\"><title>用户协议</title></head><body>"
                + "<h3>美萌用户协议</h3><p>欢迎使用美萌。注册即表示您同意遵守社区规范：尊重他人，不发布违法、侵权或广告内容。</p>"
                + "<p>您发布的内容由您负责；违反规范的内容将被删除，情节严重的账号将被禁止登录。</p></body></html>").getBytes(StandardCharsets.UTF_8));
        s.route("/community/index/feedback", r -> {
            String uid = r.uid();
            st.feedbacks.add(Store.map("uid", uid, "message", r.get("message"), "os", r.get("os"), "client_ver", r.get("client_ver"),
                    "dateline", "" + System.currentTimeMillis() / 1000));
            return Map.of();
        });
    }

    static void seed(Store st, Path file) {
        try {
            for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                if (line.isBlank() || line.startsWith("#")) continue;
                String[] f = line.split("\t", 5);
                String base = "/files/app/" + f[0];
                st.files.put(base + ".png", Store.png(f[1].hashCode()));
                List<Map<String, Object>> pics = new ArrayList<>();
                for (int i = 1; i <= 2; i++) {
                    st.files.put(base + "_" + i + ".png", Store.png((f[1] + i).hashCode()));
                    pics.add(Store.map("pic", ApiServer.BASE + base + "_" + i + ".png", "height", 64, "width", 64));
                }
                st.files.put(base + ".apk", ("replacement APK of " + f[1] + " " + f[2] + "\n").getBytes(StandardCharsets.UTF_8));
                st.apps.add(Store.map("appid", f[0], "title", f[1], "icon", ApiServer.BASE + base + ".png", "version", f[2],
                        "size", Integer.parseInt(f[3]), "description", f[4], "downurl", ApiServer.BASE + base + ".apk", "pics", pics));
            }
        } catch (IOException e) {
            throw new UncheckedIOException("apps file " + file.toAbsolutePath(), e);
        }
    }
}

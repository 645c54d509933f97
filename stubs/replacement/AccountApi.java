// Replacement for the app's HTTP API, which cannot be had: accounts. Email login with the md5 password as the app
// sends it, registration (signed like the guest login; it turns the device's guest account into the member),
// password reset (the mail is kept in Store.mails), the member update after login (multipart), the user config and
// the third-party login of QQ, Sina Weibo and Tencent Weibo by their openid (it binds the session's guest account).
package replacement;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

final class AccountApi {
    static void install(ApiServer s) {
        Store st = s.store;
        s.route("/user/member/login", r -> {
            Map<String, Object> u = byField(st, "email", r.get("account"));
            if (u == null) throw new ApiServer.Fail("111103", "账号不存在");
            if (!r.get("password").equals(u.get("password"))) throw new ApiServer.Fail("111104", "密码错误");
            if ("1".equals(u.get("banned"))) throw new ApiServer.Fail("100004", "该账号已被禁止登录");
            r.login((String) u.get("uid"));
            return member(u, "0");
        });
        s.route("/user/member/reg", r -> {
            s.checkSign(r);
            if (r.get("email").isEmpty() || byField(st, "email", r.get("email")) != null)
                throw new ApiServer.Fail("111102", "该邮箱已被注册");
            Map<String, Object> u = null;
            for (Map<String, Object> g : st.users.values()) // the device's latest guest account
                if ("1".equals(g.get("is_guest")) && r.get("device_id").equals(g.get("imei"))) u = g;
            if (u == null) u = newUser(st);
            u.putAll(Store.map("is_guest", "0", "email", r.get("email"), "password", r.get("password"), "nickname", r.get("nickname"),
                    "imei", r.get("device_id")));
            r.login((String) u.get("uid"));
            return member(u, "1");
        });
        s.route("/user/member/resetpwd", r -> {
            Map<String, Object> u = byField(st, "email", r.get("username"));
            if (u == null) throw new ApiServer.Fail("111103", "账号不存在");
            st.mails.add(Store.map("to", u.get("email"), "uid", u.get("uid"), "subject", "重置密码",
                    "link", ApiServer.BASE + "/user/member/resetpwd?token=" + UUID.randomUUID()));
            return Store.map();
        });
        s.route("/user/member/update", r -> {
            multipart(r);
            Map<String, Object> u = st.users.get(r.uid());
            for (String k : new String[]{"province", "city", "j", "w", "version", "vendor", "os", "osver", "market", "pushtoken"})
                if (r.p.containsKey(k)) u.put(k, r.get(k));
            return Store.map("province", u.get("province"), "city", u.get("city"), "face200", u.get("face"), "face", u.get("face"),
                    "srcface", u.get("face"), "isremind", u.getOrDefault("isremind", "1"), "nearshow", u.getOrDefault("nearshow", "1"),
                    "gid", u.get("gid"));
        });
        // follow_notes, admin_rights, admin_option: each as {version, data (JSON text)} when the user has it
        s.route("/user/load/config", r -> {
            Map<String, Object> u = st.users.get(r.uid()), m = Store.map();
            for (String k : new String[]{"follow_notes", "admin_rights", "admin_option"})
                if (u.get(k) != null) m.put(k, Store.map("version", "1", "data", ApiServer.json(u.get(k))));
            return m;
        });
        // type qq, weibo (Sina) or tencent (Tencent Weibo); openid, nickname, face
        s.route("/user/member/openlogin", r -> {
            String key = r.get("type") + "_openid";
            if (r.get("openid").isEmpty()) throw new ApiServer.Fail("111105", "授权信息无效");
            Map<String, Object> u = byField(st, key, r.get("openid"));
            String isreg = "0";
            if (u == null) {
                String me = r.uidOrNull();
                u = me != null && "1".equals(st.users.get(me).get("is_guest")) ? st.users.get(me) : newUser(st);
                u.putAll(Store.map("is_guest", "0", key, r.get("openid"), "nickname", r.get("nickname"), "face", r.get("face")));
                isreg = "1";
            }
            r.login((String) u.get("uid"));
            return member(u, isreg);
        });
    }

    static Map<String, Object> byField(Store st, String k, String v) {
        for (Map<String, Object> u : st.users.values())
            if (!v.isEmpty() && v.equalsIgnoreCase(String.valueOf(u.get(k)))) return u;
        return null;
    }

    static Map<String, Object> newUser(Store st) {
        String uid = st.newId();
        Map<String, Object> u = Store.map("uid", uid, "nickname", "", "is_guest", "0", "isphoto", "0", "face", "", "signature", "",
                "province", "", "city", "", "bbbirthday", "0", "bbtype", "0", "gid", "", "email", "", "password", "", "imei", "");
        st.users.put(uid, u);
        return u;
    }

    static Map<String, Object> member(Map<String, Object> u, String isreg) {
        Map<String, Object> m = ApiServer.profile(u);
        m.put("isreg", isreg);
        return m;
    }

    /** Adds the parts of a multipart/form-data body (UploadApi.multipart) to the request's params, as text; returns them as bytes. */
    static Map<String, byte[]> multipart(ApiServer.Req r) {
        String type = r.ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary="))
            return Map.of();
        Map<String, byte[]> parts = UploadApi.multipart(r);
        parts.forEach((k, v) -> r.p.put(k, new String(v, StandardCharsets.UTF_8)));
        return parts;
    }
}

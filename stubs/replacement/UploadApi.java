// Replacement for the Qiniu cloud's form upload (the stand-in com.qiniu.io.IO posts there): a multipart POST of
// token, key, x:... params and file to /qiniu/upload. The bytes are stored and served back under /files/<key>
// (the key is the content hash when none is given); the answer's data is {hash, key, x:...}.
package replacement;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

final class UploadApi {
    static void install(ApiServer s) {
        s.route("/qiniu/upload", r -> {
            Map<String, byte[]> f = multipart(r);
            byte[] file = f.get("file");
            if (file == null) throw new ApiServer.Fail("400", "没有文件");
            String hash = Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(file));
            String key = f.containsKey("key") ? new String(f.get("key"), StandardCharsets.UTF_8) : hash;
            s.store.files.put("/files/" + key, file);
            Map<String, Object> m = Store.map("hash", hash, "key", key);
            f.forEach((k, v) -> {
                if (k.startsWith("x:")) m.put(k, new String(v, StandardCharsets.UTF_8));
            });
            return m;
        });
    }

    /** The parts of a multipart/form-data body by name (files too), as bytes. */
    static Map<String, byte[]> multipart(ApiServer.Req r) {
        String type = r.ex.getRequestHeaders().getFirst("Content-Type");
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> m = new HashMap<>();
        for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0]))) {
            int i = part.indexOf("\r\n\r\n"), n = part.indexOf("name=\"");
            if (i < 0 || n < 0 || n > i) continue;
            m.put(part.substring(n + 6, part.indexOf('"', n + 6)), part.substring(i + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
        }
        return m;
    }
}

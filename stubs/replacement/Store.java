// Replacement for the app's HTTP API, which cannot be had: the in-memory data of replacement.ApiServer.
// ApiServer runs every handler while holding this object's lock, so plain collections suffice.
// Lists of topics, notifications and letters hold the newest item first (add at index 0).
package replacement;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import javax.imageio.ImageIO;

public class Store {
    /** uid -> user: uid, nickname, face, signature, province, city, isphoto, bbbirthday, bbtype, gid, is_guest, email, password (md5), imei. */
    public final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /** session cookie value -> uid */
    public final Map<String, String> sessions = new HashMap<>();
    /** bangs: bid, title, shortdesc, bpic */
    public final List<Map<String, Object>> bangs = new ArrayList<>();
    /** bid -> topics of that bang (fields as /topic/global lists them: id, pid, uid, dateline, title, ...) */
    public final Map<String, List<Map<String, Object>>> topics = new HashMap<>();
    /** uid -> notifications / letter sessions of that user; each item's "unread" is an Integer count. */
    public final Map<String, List<Map<String, Object>>> notifies = new HashMap<>(), letters = new HashMap<>();
    public final List<Map<String, Object>> banners = new ArrayList<>(), promotions = new ArrayList<>();
    /** "/files/..." path -> bytes served back (uploads, bang pictures, the APK) */
    public final Map<String, byte[]> files = new HashMap<>();
    private int next = 10000;

    /** A new numeric id, unique across all kinds of items. */
    public String newId() {
        return String.valueOf(next++);
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static List<Map<String, Object>> list(Map<String, List<Map<String, Object>>> m, String key) {
        return m.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** Reads the bangs file (see ApiServer for where it is found) and draws a picture for each bang. */
    void seed(Path bangsFile) {
        try {
            for (String line : Files.readAllLines(bangsFile, StandardCharsets.UTF_8)) {
                if (line.isBlank() || line.startsWith("#")) continue;
                String[] f = line.split("\t", 3);
                String pic = "/files/bang/" + f[0] + ".png";
                files.put(pic, png(f[0].hashCode() * 0x9E3779B9));
                bangs.add(map("bid", f[0], "title", f[1], "shortdesc", f.length > 2 ? f[2] : "", "bpic", ApiServer.BASE + pic));
            }
        } catch (IOException e) {
            throw new UncheckedIOException("bangs file " + bangsFile.toAbsolutePath(), e);
        }
    }

    static byte[] png(int rgb) throws IOException {
        BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics g = im.getGraphics();
        g.setColor(new Color(rgb | 0x808080));
        g.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        return out.toByteArray();
    }
}

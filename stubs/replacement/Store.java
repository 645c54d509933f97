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
    /** uid -> the private letters in that user's box, newest first: id, pmid, fuid, touid, content, dateline, picture, original, width, height */
    public final Map<String, List<Map<String, Object>>> pms = new HashMap<>();
    /** reported letters: uid (reporter), pmid, msgid, touid */
    public final List<Map<String, Object>> letterReports = new ArrayList<>();
    /** tags a new topic can carry (seeded from tags.txt, see ReleaseApi): tagid, name */
    public final List<Map<String, Object>> tags = new ArrayList<>();
    /** mails the server sent (password reset): to, uid, subject, link */
    public final List<Map<String, Object>> mails = new ArrayList<>();
    /** tid -> the floors of that topic, index = floor number; floor 0 is the topic itself (see TopicApi.floors) */
    public final Map<String, List<Map<String, Object>>> floors = new HashMap<>();
    /** uid -> favourites (marked floors), fields as /favorite/list lists them: favid, foreignid, floornum, title, ... */
    public final Map<String, List<Map<String, Object>>> favorites = new HashMap<>();
    /** reports of floors: uid (who reported), tid, cid, floor, dateline */
    public final List<Map<String, Object>> reports = new ArrayList<>();
    /** recommended apps (seeded from apps.txt, see MoreApi): appid, title, icon, description, version, size (KB), downurl, pics */
    public final List<Map<String, Object>> apps = new ArrayList<>();
    /** feedback messages: uid, message, os, client_ver, dateline */
    public final List<Map<String, Object>> feedbacks = new ArrayList<>();
    /** devices registered for push (one per imei): channel, os, imei, token, client_flag, sign, uid; crash reports as sent */
    public final List<Map<String, Object>> devices = new ArrayList<>(), exceptions = new ArrayList<>();
    /** uid -> that user's chat messages (ChatServer), oldest first: id, peer, from, mtype, text, ctt, cid, uname, face, dateline (ms), delivered */
    public final Map<String, List<Map<String, Object>>> chats = new HashMap<>();
    /** chat messages reported (ChatApi): uid, msgid, gid, reason, dateline */
    public final List<Map<String, Object>> chatReports = new ArrayList<>();
    /** uid -> the users he follows / has blacklisted: {uid, dateline}, newest first (fans are found from follows) */
    public final Map<String, List<Map<String, Object>>> follows = new HashMap<>(), blacks = new HashMap<>();
    /** reports of users: uid (who reported), fuid, dateline */
    public final List<Map<String, Object>> userReports = new ArrayList<>();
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

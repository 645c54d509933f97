// Replacement for the app's HTTP API, which cannot be had: posting a new topic (Release). POST /topic/new
// (multipart: bid, title, content, tag, picture) stores the topic first in its bang's list in Store.topics, where
// /topic/list, /topic/global and /topic/detail find it; the picture is stored and served back under /files/topic/.
// GET /topic/tag/list gives the tags of the 选择标签 dialog, seeded from tags.txt next to the bangs file.
package replacement;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ReleaseApi {
    static void install(ApiServer s) {
        Store st = s.store;
        Path tags = Path.of(System.getProperty("beauty.bangs", "stubs/replacement/bangs.txt")).resolveSibling("tags.txt");
        try {
            for (String line : Files.readAllLines(tags, StandardCharsets.UTF_8))
                if (!line.isBlank() && !line.startsWith("#")) st.tags.add(Store.map("tagid", "" + (st.tags.size() + 1), "name", line.trim()));
        } catch (IOException e) {
            throw new UncheckedIOException("tags file " + tags.toAbsolutePath(), e);
        }
        s.route("/topic/tag/list", r -> Store.map("tag_count", "" + st.tags.size(), "tag_list", st.tags));
        s.route("/topic/new", r -> {
            byte[] file = AccountApi.multipart(r).get("picture");
            String uid = r.uid(), bid = r.get("bid");
            HomeApi.bang(st, bid);
            if (r.get("title").isBlank()) throw new ApiServer.Fail("261703", "标题不能为空");
            String tid = st.newId();
            Map<String, Object> pic = TopicApi.picture(st, file, tid);
            List<Object> thumbs = new ArrayList<>();
            if (!"".equals(pic.get("picture"))) thumbs.add(pic.get("picture"));
            Map<String, Object> t = Store.map("id", tid, "uid", uid, "bid", bid, "dateline", TopicApi.now(), "title", r.get("title"),
                    "content", r.get("content"), "tag", r.get("tag"), "thumbnails", thumbs, "favorites", "0", "comments", "0");
            t.putAll(pic);
            Store.list(st.topics, bid).add(0, t);
            return Store.map("tid", tid);
        });
    }
}

// Replacement for the app's HTTP API, which cannot be had: what the app sends without a screen. The push device
// registration (one entry per imei, its token replaced on a new registration; the app signs it with a key of its own
// that the server does not hold, so the sign is stored as sent) and the crash reports. The push token itself is
// stored by /user/member/update (AccountApi).
package replacement;

import java.util.HashMap;
import java.util.Map;

final class BackgroundApi {
    static void install(ApiServer s) {
        Store st = s.store;
        s.route("/common/device/new", r -> {
            st.devices.removeIf(d -> d.get("imei").equals(r.get("imei")));
            Map<String, Object> d = new HashMap<>(r.p);
            d.put("uid", String.valueOf(r.uidOrNull()));
            st.devices.add(d);
            return Map.of();
        });
        s.route("/tool/exception/add", r -> {
            Map<String, Object> e = new HashMap<>(r.p);
            e.put("dateline", "" + System.currentTimeMillis() / 1000);
            st.exceptions.add(e);
            return Map.of();
        });
    }
}

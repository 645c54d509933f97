// Stand-in for the Getui push SDK's manager (obfuscated): getInstance() and initialize(ctx). It asks nothing outside:
// initialize hands the app its client id (kept in the SDK's own prefs, so it stays the same across starts) in the
// broadcast the SDK sends, action 10002 with "clientid"; payload(...) delivers a pass-through message as the SDK's
// push channel would, action 10001 with "payload" (bytes). Both go to the action the app's manifest registers its
// receiver for, on the main thread.
package com.igexin.b;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.util.UUID;

public final class a {
    public static final String ACTION = "com.igexin.sdk.action.beauty";
    static final a I = new a();
    Context c;

    // getInstance()
    public static a a() {
        return I;
    }

    // initialize(Context): remembers the context and hands over the client id
    public void a(Context c) {
        this.c = c;
        SharedPreferences p = c.getSharedPreferences("igexin", 0);
        String cid = p.getString("cid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            p.edit().putString("cid", cid).commit();
        }
        Bundle b = new Bundle();
        b.putInt("action", 10002);
        b.putString("clientid", cid);
        send(b);
    }

    /** A pass-through message from the push channel, e.g. "type=2&id=10001&msg=...&f=3". */
    public void payload(byte[] data) {
        Bundle b = new Bundle();
        b.putInt("action", 10001);
        b.putByteArray("payload", data);
        send(b);
    }

    void send(Bundle b) {
        Context ctx = c;
        new Handler(Looper.getMainLooper()).post(() -> ctx.sendBroadcast(new Intent(ACTION).setPackage(ctx.getPackageName()).putExtras(b)));
    }
}

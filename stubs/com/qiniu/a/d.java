// Stand-in for the Qiniu Android SDK 6's JSONObjectRet (obfuscated name com.qiniu.a.d): the callbacks of an upload.
package com.qiniu.a;

import org.json.JSONObject;

public abstract class d {
    // onProcess(current, total)
    public abstract void a(long current, long total);

    // onFailure
    public abstract void a(Exception e);

    // onSuccess: the upload's answer (hash, key, x:... params)
    public abstract void a(JSONObject o);
}

// Stand-in for the chat SDK's JSON message callback (obfuscated com.c.a.a.a.h): a plain JSON message, not an event.
package com.c.a.a.a;

import org.json.JSONObject;

public interface h {
    void a(JSONObject json, j client);
}

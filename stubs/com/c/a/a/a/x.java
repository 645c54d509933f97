// Stand-in for the chat SDK's event callback (obfuscated; the app names no type for it): an event's arguments.
package com.c.a.a.a;

import org.json.JSONArray;

public interface x {
    void a(String event, JSONArray args);
}

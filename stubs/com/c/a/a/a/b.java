// Stand-in for the chat SDK's connect callback (obfuscated com.c.a.a.a.b): a(error, client) once the
// connection (or a namespace of it) is open, or failed with error != null and client == null.
package com.c.a.a.a;

public interface b {
    void a(Exception ex, j client);
}

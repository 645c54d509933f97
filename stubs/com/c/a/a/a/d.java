// Stand-in for the chat SDK's error callback (obfuscated com.c.a.a.a.d): the transport reported an error.
package com.c.a.a.a;

public interface d {
    void a(String error);
}

// Stand-in for the chat SDK's string message callback (obfuscated com.c.a.a.a.ag): a plain text message.
package com.c.a.a.a;

public interface ag {
    void a(String text, j client);
}

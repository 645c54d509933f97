// Stand-in for the chat SDK's disconnect callback (obfuscated com.c.a.a.a.c): the connection closed.
package com.c.a.a.a;

public interface c {
    void a(Exception ex);
}

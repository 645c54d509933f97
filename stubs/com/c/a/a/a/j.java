// Stand-in for the chat SDK's socket client (obfuscated name com.c.a.a.a.j), which cannot be had.
// App only holds a field of this type; the chat work adds the members its callers use.
package com.c.a.a.a;

public class j {
}

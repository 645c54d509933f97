// Stand-in for UIL's obfuscated FailReason.FailType: same constants, same order.
package com.d.a.b.a;

public enum c {
    IO_ERROR, DECODING_ERROR, NETWORK_DENIED, OUT_OF_MEMORY, UNKNOWN
}

// Stand-in for the QQ Open SDK's HttpStatusException (an Open API answer with a bad HTTP status).
package com.tencent.open;

public class HttpStatusException extends Exception {
    public HttpStatusException(String msg) {
        super(msg);
    }
}

// Stand-in for the QQ Open SDK's UiError: the error an authorization screen ends with.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int code, String msg, String detail) {
        errorCode = code;
        errorMessage = msg;
        errorDetail = detail;
    }
}

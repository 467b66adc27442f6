/*
 * Unchecked exception holding the server's message as getMessage and its result code as
 * getErrorCode.
 */
package com.pridelia.smartqs.http.convert;

/**
 * 服务器返回的code不是成功码时抛出，带上服务器的code和msg
 */
public class ApiException extends RuntimeException {
    private final int errorCode;

    public ApiException(int code, String msg) {
        super(msg);
        this.errorCode = code;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

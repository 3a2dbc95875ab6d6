package com.evtator.common.net.response;

/**
 * Envelope of every server answer: {"code":200,"message":"ok","data":...}. Subclasses add data.
 */
public class BaseResponse {

    public int code;
    public String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

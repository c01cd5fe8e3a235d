/*
 * Subclass of Gson's JsonParseException, so code catching Gson parse failures also catches it;
 * each constructor passes message and cause straight to the parent.
 */
package com.neo.superpet.http.exception;

import com.google.gson.JsonParseException;

public class JsonDataException extends JsonParseException {
    private int code = 101;

    public JsonDataException(String msgDetail) {
        super(msgDetail);
    }

    public JsonDataException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public JsonDataException(Throwable cause) {
        super(cause);
    }
}

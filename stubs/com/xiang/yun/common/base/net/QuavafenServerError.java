/* Stand-in for the maker's network error (not served): the server answered with an error code and message. */
package com.xiang.yun.common.base.net;

import com.android.volley.VolleyError;

public class QuavafenServerError extends VolleyError {

    private final int errorCode;

    public QuavafenServerError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

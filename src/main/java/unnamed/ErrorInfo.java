package unnamed;

import android.os.Build;

import com.android.volley.VolleyError;
import com.xiang.yun.common.base.net.QuavafenServerError;

public class ErrorInfo {
    public String message;

    public ErrorInfo(int code, String msg) {
        this.message = msg;
    }

    public static ErrorInfo fromVolleyError(VolleyError error) {
        if (error instanceof QuavafenServerError) {
            ErrorInfo ei = new ErrorInfo(
                    ((QuavafenServerError) error).getErrorCode(), error.getMessage());
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return ei;
        } else {
            ErrorInfo ei = new ErrorInfo(-1, "");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return ei;
        }
    }


    public String getMessage() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.message;
    }
}

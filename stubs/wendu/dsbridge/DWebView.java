package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** Stand-in for DSBridge's WebView with a JavaScript bridge: a plain WebView. */
public class DWebView extends WebView {
    /**
     * Only the layout constructor is here, unlike DSBridge's DWebView, which can also be built
     * from a Context alone.
     */
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package unnamed;

import com.livegps.R;

public abstract class ViewIds {
    /**
     * Assigned in the static block, so never inlined as a compile-time constant.
     */
    public static final int amu_text;

    public static final int webview = R.id.webview;

    public static final int window = R.id.window;

    static {
        amu_text = R.id.amu_text;
    }
}

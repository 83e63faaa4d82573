package unnamed;

import com.livegps.R;

public abstract class ViewIds {
    /**
     * Assigned in the static block, so never inlined as a compile-time constant.
     */
    public static final int amu_text;

    public static final int webview = R.id.webview;

    public static final int window = R.id.window;

    public static final int rvSounds = R.id.rvSounds;

    public static final int tvTitle = R.id.tvTitle;

    public static final int tvVibrateCancel = R.id.tvVibrateCancel;

    public static final int tvVibrateSave = R.id.tvVibrateSave;

    static {
        amu_text = R.id.amu_text;
    }
}

// Stand-in for the ExpandableLayout library (not served by Maven Central): a frame that shows its
// content when expanded and hides it when collapsed, without animation.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void expand() {
        expand(true);
    }

    public void collapse() {
        collapse(true);
    }

    /**
     * The animate flag is ignored; the library animates when it is true.
     */
    public void expand(boolean animate) {
        setVisibility(VISIBLE);
    }

    public void collapse(boolean animate) {
        setVisibility(GONE);
    }
}

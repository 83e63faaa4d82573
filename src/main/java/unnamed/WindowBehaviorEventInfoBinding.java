/*
 * Wraps the inflated info-window layout and exposes its title and text views; inflate builds a
 * fresh view with no parent on each call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/** Binding of layout/window_behavior_event_info: the info window of an event marker. */
public class WindowBehaviorEventInfoBinding implements ViewBinding {
    private final View root;
    /**
     * Both are resolved once, by id, in the constructor; either is null if the layout lacks that
     * id.
     */
    public final TextView tvTitle, tvText;

    private WindowBehaviorEventInfoBinding(View root) {
        this.root = root;
        tvTitle = root.findViewById(R.id.tvTitle);
        tvText = root.findViewById(R.id.tvText);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static WindowBehaviorEventInfoBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are ignored and the caller decides
        // the view's size and placement.
        return new WindowBehaviorEventInfoBinding(inflater.inflate(R.layout.window_behavior_event_info, null, false));
    }
}

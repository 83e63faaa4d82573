/*
 * Inflates the behaviour filter layout and exposes only its root. No child views are looked up, so
 * users find any container inside the root themselves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/** Binding of layout/activity_behavior_filter: the container the car or driver chooser is shown in. */
public class ActivityBehaviorFilterBinding implements ViewBinding {
    private final View root;

    private ActivityBehaviorFilterBinding(View root) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityBehaviorFilterBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent; the caller attaches the root.
        return new ActivityBehaviorFilterBinding(inflater.inflate(R.layout.activity_behavior_filter, null, false));
    }
}

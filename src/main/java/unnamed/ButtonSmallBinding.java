/*
 * Inflates the small button through DataBindingUtil. The constructor keeps the container and the
 * label, found by id in the root. Either field is null when its id is missing from the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/button_small: its views found by id.
 */
public class ButtonSmallBinding extends SimpleViewDataBinding {
    public final FrameLayout container;
    public final TextView label;

    public ButtonSmallBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.container = root.findViewById(R.id.container);
        this.label = root.findViewById(R.id.label);
    }

    public static ButtonSmallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the layout is added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.button_small, parent, attachToParent);
    }
}

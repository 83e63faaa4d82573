/*
 * Inflates the button with its background through DataBindingUtil. The constructor keeps the
 * background view and the icon, found by id in the root. Either field is null if the layout lacks
 * that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/button_with_bg: its views found by id.
 */
public class ButtonWithBgBinding extends SimpleViewDataBinding {
    public final View background;
    public final ImageView icon;

    public ButtonWithBgBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.background = root.findViewById(R.id.background);
        this.icon = root.findViewById(R.id.icon);
    }

    public static ButtonWithBgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is attached to parent only when attachToParent is true.
        return DataBindingUtil.inflate(inflater, R.layout.button_with_bg, parent, attachToParent);
    }
}

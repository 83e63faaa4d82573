/*
 * Data binding for the switcher layout: two button containers, each with its checkbox, found by id
 * in the constructor after the base class has tagged the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/switcher: its views found by id.
 */
public class SwitcherBinding extends SimpleViewDataBinding {
    public final LinearLayout firstButton;
    public final CheckBox firstCheck;
    public final LinearLayout secondButton;
    public final CheckBox secondCheck;

    public SwitcherBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.firstButton = root.findViewById(R.id.firstButton);
        this.firstCheck = root.findViewById(R.id.firstCheck);
        this.secondButton = root.findViewById(R.id.secondButton);
        this.secondCheck = root.findViewById(R.id.secondCheck);
    }

    public static SwitcherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the inflated view to parent; the fields are looked up only
        // once, in the constructor.
        return DataBindingUtil.inflate(inflater, R.layout.switcher, parent, attachToParent);
    }
}

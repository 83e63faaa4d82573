/*
 * Inflates the button card layout through DataBindingUtil. The constructor keeps the card, the
 * left and right icons and the primary and secondary texts, found by id in the root. A field is
 * null if its id is absent from the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/button_card: its views found by id.
 */
public class ButtonCardBinding extends SimpleViewDataBinding {
    public final CardView card;
    public final ImageView iconLeft;
    public final TextView text;
    public final TextView secondaryText;
    public final ImageView iconRight;

    public ButtonCardBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.card = root.findViewById(R.id.card);
        this.iconLeft = root.findViewById(R.id.iconLeft);
        this.text = root.findViewById(R.id.text);
        this.secondaryText = root.findViewById(R.id.secondaryText);
        this.iconRight = root.findViewById(R.id.iconRight);
    }

    public static ButtonCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, DataBindingUtil adds the inflated layout to parent; the
        // result is the binding returned for button_card.
        return DataBindingUtil.inflate(inflater, R.layout.button_card, parent, attachToParent);
    }
}

/*
 * Data-binding holder for the distance_type_radio layout that keeps a label, an edit field, a
 * radio button, a card and a subtitle view as final fields. Subclasses pass these views into the
 * constructor. The static inflate methods inflate the layout through androidx ViewDataBinding and
 * cast the result to this type.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.livegps.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

public abstract class DistanceTypeRadioBinding extends ViewDataBinding {

    public final TextView label;

    public final AppCompatEditText input;

    public final RadioButton radioButton;

    public final CardView card;

    public final TextView subtitle;

    public DistanceTypeRadioBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView label, AppCompatEditText input, RadioButton radioButton, CardView card,
            TextView subtitle) {
        // The base class receives the binding component, the root view and the number of
        // observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.input = input;
        this.radioButton = radioButton;
        this.card = card;
        this.subtitle = subtitle;
    }

    public static DistanceTypeRadioBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The default component's value is discarded, and null is passed on as the component.
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    public static DistanceTypeRadioBinding inflateInternal(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (DistanceTypeRadioBinding) inflateInternal(inflater, R.layout.distance_type_radio, root,
                attachToRoot, component);
    }
}

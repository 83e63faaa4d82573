/*
 * Abstract binding for the behavior filter row, with a translatable subtitle and a plain title;
 * both inflate overloads end in ViewDataBinding.inflateInternal with the row layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmenia.app.localisation.TextViewTranslatable;

public abstract class RowBehaviorFilterBinding extends ViewDataBinding {
    public final TextViewTranslatable subtitleText;
    public final TextView titleText;

    public RowBehaviorFilterBinding(Object obj, View view, int i, TextViewTranslatable textViewTranslatable, TextView textView) {
        super(obj, view, i);
        this.subtitleText = textViewTranslatable;
        this.titleText = textView;
    }

    public static RowBehaviorFilterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // This initialization runs only on the three-argument path; calling the four-argument
        // overload directly does not perform it.
        BindingInflater.ensureInitialized();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static RowBehaviorFilterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The inflated binding is cast to this type, so the layout must resolve to a subclass of
        // it.
        return (RowBehaviorFilterBinding) ViewDataBinding.inflateInternal(layoutInflater, com.livegps.R.layout.row_behavior_filter, viewGroup, z, obj);
    }
}

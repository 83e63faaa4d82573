/*
 * Data-binding holder for the row_field_datetime layout: a ConstraintLayout root with an icon, a
 * title, a subtitle and a LinearLayout container. Both static factories inflate through
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.livegps.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class RowFieldDatetimeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView subtitle;

    /**
     * Stores the five views passed in; the first three arguments go unchanged to ViewDataBinding.
     */
    public RowFieldDatetimeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout root, AppCompatImageView icon, TextView title,
                                   LinearLayout container, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
    }

    @NonNull
    public static RowFieldDatetimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                  boolean attachToParent) {
        // The default component is fetched but its result is discarded, so null is what reaches
        // inflateWith as the component.
        DataBindingUtil.getDefaultComponent();
        return RowFieldDatetimeBinding.inflateWith(inflater, container, attachToParent, null);
    }

    @NonNull
    public static RowFieldDatetimeBinding inflateWith(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup container, boolean attachToParent, @Nullable DataBindingComponent _bindingComponent) {
        // inflateInternal inflates the layout into container when attachToParent is true and
        // returns its binding. The cast expects that binding to be a RowFieldDatetimeBinding.
        return (RowFieldDatetimeBinding)
                inflateInternal(inflater, R.layout.row_field_datetime, container, attachToParent, _bindingComponent);
    }
}

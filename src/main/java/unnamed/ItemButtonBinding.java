/*
 * Abstract data binding for the button layout: the constructor stores references to two image
 * views, a container, a progress bar and a title text view, and the static inflate methods build a
 * concrete binding through ViewDataBinding's inflation and cast it to this type.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class ItemButtonBinding extends ViewDataBinding {
    public final AppCompatImageView iconEnd;
    public final AppCompatImageView iconStart;
    public final LinearLayout container;
    public final ProgressBar progressBar;
    public final TextView titleView;

    /**
     * Views arrive already found by the subclass; this constructor only stores them and checks
     * none for null.
     */
    public ItemButtonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        AppCompatImageView iconEnd, AppCompatImageView iconStart,
        LinearLayout container,
        ProgressBar progressBar, TextView titleView) {
        // localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields
        // from it.
        super(bindingComponent, root, localFieldCount);
        this.iconEnd = iconEnd;
        this.iconStart = iconStart;
        this.container = container;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }

    public static ItemButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Goes on with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates R.layout.button and casts the result to this binding type.
     */
    public static ItemButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds only when the binding generated for this layout is an ItemButtonBinding;
        // otherwise it throws ClassCastException. With attachToRoot true the inflated view is also
        // added to root.
        return (ItemButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.button, root, attachToRoot,
            bindingComponent);
    }
}

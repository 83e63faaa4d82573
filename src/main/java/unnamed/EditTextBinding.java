/*
 * Data-binding holder for the edittext layout that keeps the input field, a hint text, an error
 * text and the surrounding TextInputLayout. Views come in through the constructor. inflate and
 * inflateInternal inflate R.layout.edittext through androidx ViewDataBinding and cast the result,
 * so the binding made for that layout must be an EditTextBinding.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.livegps.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;

public abstract class EditTextBinding extends ViewDataBinding {

    public final AppCompatEditText input;

    public final TextView hint;

    public final TextView error;

    public final TextInputLayout inputLayout;

    public EditTextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText input, TextView hint, TextView error, TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.hint = hint;
        this.error = error;
        this.inputLayout = inputLayout;
    }

    public static EditTextBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The result is ignored, and inflate always passes a null component to inflateInternal.
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    public static EditTextBinding inflateInternal(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (EditTextBinding) inflateInternal(inflater, R.layout.edittext, root, attachToRoot,
                component);
    }
}

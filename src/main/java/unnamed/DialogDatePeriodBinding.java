package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmenia.app.localisation.TextViewTranslatable;

/**
 * Holds the views of the dialog_date_period layout.
 */
public abstract class DialogDatePeriodBinding extends ViewDataBinding {
    public final LinearLayout fromDateLayout;
    public final TextViewTranslatable fromDateText;
    public final TextView fromDateValue;
    public final LinearLayout toDateLayout;
    public final TextViewTranslatable toDateText;
    public final TextView toDateValue;

    /**
     * The argument order differs from the field order: both layouts come first, then the label and
     * value for the from date, then the to date.
     */
    public DialogDatePeriodBinding(Object obj, View view, int i, LinearLayout linearLayout, LinearLayout linearLayout2, TextViewTranslatable textViewTranslatable, TextView textView, TextViewTranslatable textViewTranslatable2, TextView textView2) {
        super(obj, view, i);
        this.fromDateLayout = linearLayout;
        this.toDateLayout = linearLayout2;
        this.fromDateText = textViewTranslatable;
        this.fromDateValue = textView;
        this.toDateText = textViewTranslatable2;
        this.toDateValue = textView2;
    }

    public static DialogDatePeriodBinding inflate(LayoutInflater layoutInflater) {
        // Only this overload calls ensureInitialized before inflating; the two-argument overload
        // does not.
        BindingInflater.ensureInitialized();
        return inflate(layoutInflater, null);
    }

    public static DialogDatePeriodBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (DialogDatePeriodBinding) ViewDataBinding.inflateInternal(layoutInflater, com.livegps.R.layout.dialog_date_period, null, false, obj);
    }
}

/*
 * Binding for the date period dialog: a from-date row and a to-date row, each with a label and a
 * value, plus done and cancel buttons. The constructor finds every view by id on the root it is
 * given. inflate goes through DataBindingUtil, so the binding instance is created by the data
 * binding library and not by a direct constructor call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.lanmenia.app.localisation.TextViewTranslatable;

public class DialogDatePeriodBinding extends SimpleViewDataBinding {
    public final LinearLayout fromDateLayout;
    public final TextViewTranslatable fromDateText;
    public final TextView fromDateValue;
    public final LinearLayout toDateLayout;
    public final TextViewTranslatable toDateText;
    public final TextView toDateValue;
    public final TextView btnDone;
    public final TextView btnCancel;

    public DialogDatePeriodBinding(DataBindingComponent component, View v) {
        super(component, v);
        this.fromDateLayout = v.findViewById(com.livegps.R.id.fromDateLayout);
        this.toDateLayout = v.findViewById(com.livegps.R.id.toDateLayout);
        this.fromDateText = v.findViewById(com.livegps.R.id.fromDateText);
        this.fromDateValue = v.findViewById(com.livegps.R.id.fromDateValue);
        this.toDateText = v.findViewById(com.livegps.R.id.toDateText);
        this.toDateValue = v.findViewById(com.livegps.R.id.toDateValue);
        this.btnDone = v.findViewById(com.livegps.R.id.btnDone);
        this.btnCancel = v.findViewById(com.livegps.R.id.btnCancel);
    }

    public static DialogDatePeriodBinding inflate(LayoutInflater layoutInflater) {
        // No parent is passed and attachToParent is false, so the returned binding's root is
        // detached and the caller must place it.
        return DataBindingUtil.inflate(layoutInflater, com.livegps.R.layout.dialog_date_period, null, false);
    }
}

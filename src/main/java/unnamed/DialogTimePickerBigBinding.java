/*
 * Wraps dialog_time_picker_big and looks up the time picker and its OK button by id once, in the
 * constructor. inflate goes through DataBindingUtil with attachToParent passed on, so the parent
 * receives the view when asked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/dialog_time_picker_big: its views found by id.
 */
public class DialogTimePickerBigBinding extends SimpleViewDataBinding {
    public final TimePicker timePicker;
    public final android.widget.Button btnOk;

    public DialogTimePickerBigBinding(DataBindingComponent component, View root) {
        super(component, root);
        // A missing id leaves the field null; neither lookup is checked.
        this.timePicker = root.findViewById(R.id.timePicker);
        this.btnOk = root.findViewById(R.id.btnOk);
    }

    public static DialogTimePickerBigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_time_picker_big, parent, attachToParent);
    }
}

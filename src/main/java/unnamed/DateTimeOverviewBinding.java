/*
 * Wraps an inflated date_time_overview layout as a data binding. It adds no view fields beyond
 * what SimpleViewDataBinding offers. inflate goes through DataBindingUtil and passes
 * attachToParent on, so the parent receives the view when asked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/date_time_overview: its views found by id.
 */
public class DateTimeOverviewBinding extends SimpleViewDataBinding {

    public DateTimeOverviewBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static DateTimeOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.date_time_overview, parent, attachToParent);
    }
}

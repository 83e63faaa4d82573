package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/activity_test: its views found by id.
 */
public class ActivityTestBinding extends SimpleViewDataBinding {

    public ActivityTestBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ActivityTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_test, parent, attachToParent);
    }
}

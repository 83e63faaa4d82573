/*
 * Data binding for the test screen that keeps six buttons of the app's own Button type, found by
 * id after the super constructor runs. Both inflate overloads go through DataBindingUtil, which
 * attaches to the parent itself when asked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.lanmenia.ui.Button;
import com.livegps.R;

/**
 * Binding of layout/activity_test: its views found by id.
 */
public class ActivityTestBinding extends SimpleViewDataBinding {
    public final Button btnTransport;
    public final Button btnRoad;
    public final Button btnAirfield;
    public final Button btnFile;
    public final Button btnInactive;
    public final Button btnInactivePlay;

    public ActivityTestBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.btnTransport = root.findViewById(R.id.btnTransport);
        this.btnRoad = root.findViewById(R.id.btnRoad);
        this.btnAirfield = root.findViewById(R.id.btnAirfield);
        this.btnFile = root.findViewById(R.id.btnFile);
        this.btnInactive = root.findViewById(R.id.btnInactive);
        this.btnInactivePlay = root.findViewById(R.id.btnInactivePlay);
    }

    public static ActivityTestBinding inflate(LayoutInflater inflater) {
        // A null parent with false means the root is not attached and gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static ActivityTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed straight to the inflater rather than handled by an addView call
        // afterwards.
        return DataBindingUtil.inflate(inflater, R.layout.activity_test, parent, attachToParent);
    }
}

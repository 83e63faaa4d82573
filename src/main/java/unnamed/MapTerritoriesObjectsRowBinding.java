/*
 * Inflates one territory-objects row and holds its name text, colour indicator and check box,
 * looked up once in the constructor so adapters reach them without further searches.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/**
 * View binding of layout/map_territories_objects_row: one object group with its colour and check box.
 */
public final class MapTerritoriesObjectsRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView nameText;
    public final View colorIndicator;
    public final CheckBox checkBox;

    private MapTerritoriesObjectsRowBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.nameText = rootView.findViewById(R.id.nameText);
        this.colorIndicator = rootView.findViewById(R.id.colorIndicator);
        this.checkBox = rootView.findViewById(R.id.checkBox);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the row's root gets no layout params from a parent, and nothing is attached.
     */
    public static MapTerritoriesObjectsRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MapTerritoriesObjectsRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is always inflated unattached; attaching, when asked, happens through addView,
        // so the binding still wraps the row root.
        View root = inflater.inflate(R.layout.map_territories_objects_row, parent, false);
        if (attachToParent) parent.addView(root);
        return new MapTerritoriesObjectsRowBinding((LinearLayout) root);
    }
}

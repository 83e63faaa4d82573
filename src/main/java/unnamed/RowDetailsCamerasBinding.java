/*
 * View binding of row_details_cameras: its LinearLayout root and the camerasContainer layout
 * inside it, found once by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/** Binding of the car detail cameras row (row_details_cameras). */
public final class RowDetailsCamerasBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout camerasContainer;

    private RowDetailsCamerasBinding(View view) {
        root = (LinearLayout) view;
        // This field is null when the layout has no camerasContainer id.
        camerasContainer = view.findViewById(R.id.camerasContainer);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static RowDetailsCamerasBinding bind(View view) {
        // Wraps a view that is already inflated; its root must be a LinearLayout.
        return new RowDetailsCamerasBinding(view);
    }

    public static RowDetailsCamerasBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes yield no LayoutParams.
        return inflate(inflater, null, false);
    }

    public static RowDetailsCamerasBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach set to false returns the row itself, and addView then attaches it only on
        // request.
        View view = inflater.inflate(R.layout.row_details_cameras, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new RowDetailsCamerasBinding(view);
    }
}

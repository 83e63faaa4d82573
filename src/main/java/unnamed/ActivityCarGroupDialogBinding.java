/*
 * Holds the car group picker's views: the back and close icons, a checkbox, the list, the save
 * text and the floating button. bind wraps a view that is already inflated, and both inflate forms
 * route to the three-argument one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.livegps.R;

/** Binding of the car group picker (activity_car_group_dialog). */
public final class ActivityCarGroupDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final FloatingActionButton fab;
    public final ImageView btnBack;
    public final ImageView btnClose;
    public final AppCompatCheckBox cbCheck;
    public final RecyclerView recyclerView;
    public final TextView btnSave;

    private ActivityCarGroupDialogBinding(View view) {
        root = (LinearLayout) view;
        fab = view.findViewById(R.id.fab);
        btnBack = view.findViewById(R.id.btnBack);
        btnClose = view.findViewById(R.id.btnClose);
        cbCheck = view.findViewById(R.id.cbCheck);
        recyclerView = view.findViewById(R.id.recyclerView);
        btnSave = view.findViewById(R.id.btnSave);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Wraps an existing view without inflating. It must be this layout's LinearLayout root, or the
     * cast fails.
     */
    public static ActivityCarGroupDialogBinding bind(View view) {
        return new ActivityCarGroupDialogBinding(view);
    }

    public static ActivityCarGroupDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the root comes back detached.
        return inflate(inflater, null, false);
    }

    public static ActivityCarGroupDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout's own root rather than the parent, which
        // the constructor's cast needs. The parent still supplies layout params.
        View view = inflater.inflate(R.layout.activity_car_group_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ActivityCarGroupDialogBinding(view);
    }
}

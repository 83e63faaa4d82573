/*
 * View binding over a row_behaviour_driver view: the RelativeLayout root, the rating container and
 * five text views. Each view is found once by id in the private constructor and reached through a
 * public field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/** Binding of layout/row_behaviour_driver: place, grade and score, the name and the driven vehicles. */
public class RowBehaviourDriverBinding implements ViewBinding {
    public final RelativeLayout rlMain;
    public final LinearLayout llRating;
    public final TextView tvCounter, tvGrade, tvRating, tvDriverName, tvVehicle;

    /**
     * Each lookup runs once on the given root, and any id the layout lacks leaves its field null.
     */
    private RowBehaviourDriverBinding(RelativeLayout root) {
        rlMain = root;
        llRating = root.findViewById(R.id.llRating);
        tvCounter = root.findViewById(R.id.tvCounter);
        tvGrade = root.findViewById(R.id.tvGrade);
        tvRating = root.findViewById(R.id.tvRating);
        tvDriverName = root.findViewById(R.id.tvDriverName);
        tvVehicle = root.findViewById(R.id.tvVehicle);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rlMain;
    }

    public static RowBehaviourDriverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the row itself comes back and can be added by hand. The cast
        // below needs a RelativeLayout root.
        View root = inflater.inflate(R.layout.row_behaviour_driver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RowBehaviourDriverBinding((RelativeLayout) root);
    }
}

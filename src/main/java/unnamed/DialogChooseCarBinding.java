/*
 * Inflates dialog_choose_car and resolves its search input, result list and button once, holding
 * them as final fields. Both inflate overloads end in bind, which can also wrap a view inflated
 * elsewhere. That view must be a LinearLayout, or the cast throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/dialog_choose_car: the search box, the matching vehicles and the close button.
 */
public final class DialogChooseCarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText searchInput;
    public final RecyclerView resultsList;
    public final Button confirmButton;

    private DialogChooseCarBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // A missing id leaves the field null. The lookups are not checked, so such a gap shows
        // only on first use.
        this.searchInput = rootView.findViewById(R.id.searchInput);
        this.resultsList = rootView.findViewById(R.id.resultsList);
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogChooseCarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogChooseCarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent still supplies layout params here, even though the view is attached
        // only when asked.
        View root = inflater.inflate(R.layout.dialog_choose_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogChooseCarBinding bind(View root) {
        return new DialogChooseCarBinding((LinearLayout) root);
    }
}

/*
 * Inflates the More layout with no parent and finds the toolbar, the texts for the user's full
 * name and email, and the item list. The cast to LinearLayout is done inline and there is no bind
 * method, so an already inflated view cannot be wrapped.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/fragment_more: the toolbar, the user's name and email, and the item list.
 */
public final class FragmentMoreBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView fullNameText;
    public final TextView emailText;
    public final RecyclerView recyclerView;

    private FragmentMoreBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.fullNameText = rootView.findViewById(R.id.fullNameText);
        this.emailText = rootView.findViewById(R.id.emailText);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMoreBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout parameters are not applied until it is added to a
        // container.
        return new FragmentMoreBinding((LinearLayout) inflater.inflate(R.layout.fragment_more, null, false));
    }
}

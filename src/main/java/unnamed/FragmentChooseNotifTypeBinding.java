/*
 * Holds the inflated FrameLayout root and its RecyclerView, which is found by id once, at
 * construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/**
 * View binding of layout/fragment_choose_notif_type: the list of alert types.
 */
public final class FragmentChooseNotifTypeBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;

    private FragmentChooseNotifTypeBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentChooseNotifTypeBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the view stays unattached, and the root
        // element's layout attributes have no parent to form LayoutParams from. The cast requires
        // the layout's root element to be a FrameLayout.
        return new FragmentChooseNotifTypeBinding((FrameLayout) inflater.inflate(R.layout.fragment_choose_notif_type, null, false));
    }
}


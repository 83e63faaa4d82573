/*
 * Binds the alert group list screen: a FrameLayout root holding one RecyclerView found by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/**
 * View binding of layout/fragment_choose_notif_group: the list of alert groups.
 */
public final class ChooseNotifGroupBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;

    private ChooseNotifGroupBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ChooseNotifGroupBinding inflate(LayoutInflater inflater) {
        // This is the only way in, and it never attaches, so the caller places the root. A root
        // that is not a FrameLayout throws ClassCastException.
        return new ChooseNotifGroupBinding((FrameLayout) inflater.inflate(R.layout.fragment_choose_notif_group, null, false));
    }
}


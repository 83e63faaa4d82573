/*
 * Inflates fragment_address_list and keeps its list and its empty view; the empty view is wrapped
 * in EmptyView, which only holds the view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/**
 * View binding of layout/fragment_address_list: the address suggestions and the view shown when there are none.
 */
public final class FragmentAddressListBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final EmptyView emptyView;

    private FragmentAddressListBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.emptyView = new EmptyView(rootView.findViewById(R.id.emptyView));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentAddressListBinding inflate(LayoutInflater inflater) {
        // There is no parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    public static FragmentAddressListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching; the root is added only when asked,
        // so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_address_list, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast fails unless the root is a FrameLayout.
        return new FragmentAddressListBinding((FrameLayout) root);
    }

    /** The empty view. */
    public static final class EmptyView {
        public final View root;

        EmptyView(View root) {
            this.root = root;
        }

        public View getRoot() {
            return root;
        }
    }
}

/*
 * Finds the toolbar, title, scroll view, child list and loader once in the constructor. Only the
 * one-argument inflate reaches that constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/**
 * View binding of layout/activity_reservation_create: the create/edit screen's toolbar with its title, the
 * scrolling list the child controllers fill, and the progress overlay.
 */
public final class ReservationCreateBinding implements ViewBinding {
    /**
     * A plain View, so the root's type is never cast.
     */
    private final View rootView;
    public final Toolbar toolbar;
    public final TextView tvTitle;
    public final ScrollView scrollView;
    public final LinearLayout llChildren;
    public final LoaderFullBinding loading;

    private ReservationCreateBinding(View rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.scrollView = rootView.findViewById(R.id.scrollView);
        this.llChildren = rootView.findViewById(R.id.llChildren);
        // loading wraps the view at loadingView in a LoaderFullBinding. It is built directly with
        // a null component, not through DataBindingUtil.
        this.loading = new LoaderFullBinding(null, rootView.findViewById(R.id.loadingView));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ReservationCreateBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root has no layout params until it is placed.
        return new ReservationCreateBinding(inflater.inflate(R.layout.activity_reservation_create, null, false));
    }
}

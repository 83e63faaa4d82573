/*
 * Holds the contacts screen's progress bar and floating button. container is the root itself, so
 * both fields name the same CoordinatorLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.livegps.R;

/**
 * View binding of layout/activity_contacts: the contacts screen's container, progress and the button
 * that starts a conversation with the picked contact.
 */
public final class ActivityContactsBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final CoordinatorLayout container;
    public final ProgressBar progressBar;
    public final FloatingActionButton fab;

    private ActivityContactsBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.container = rootView;
        // Lookups search beneath the root, and an id that is not found leaves its field null.
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.fab = rootView.findViewById(R.id.fab);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityContactsBinding inflate(LayoutInflater inflater) {
        // inflate delegates to bind, so both paths share one cast and one set of lookups.
        return bind(inflater.inflate(R.layout.activity_contacts, null, false));
    }

    public static ActivityContactsBinding bind(View root) {
        // The cast requires a CoordinatorLayout root; anything else throws a ClassCastException.
        return new ActivityContactsBinding((CoordinatorLayout) root);
    }
}

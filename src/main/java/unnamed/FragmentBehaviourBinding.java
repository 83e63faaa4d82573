/*
 * Inflates fragment_behaviour and groups its views: the list, the period bar's two arrows and text
 * in DateSelector, and the progress bar in ProgressLayout. Both groups search the whole root, so
 * findViewById returns the first view that has each id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * Binding of layout/fragment_behaviour: the period selector, the summary list and its progress view.
 */
public class FragmentBehaviourBinding implements ViewBinding {
    /**
     * Kept as a plain View with no cast, so the root may be any view type.
     */
    private final View root;
    public final RecyclerView recyclerView;
    public final DateSelector dateSelector;
    public final ProgressLayout progressLayout;

    private FragmentBehaviourBinding(View root) {
        this.root = root;
        recyclerView = root.findViewById(R.id.recyclerView);
        dateSelector = new DateSelector(root);
        progressLayout = new ProgressLayout(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentBehaviourBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params but not attached; addView below attaches it
        // when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_behaviour, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentBehaviourBinding(root);
    }

    /** The period bar: earlier and later arrows around the period text. */
    public static class DateSelector {
        /**
         * Looked up in the view given, which here is the whole layout.
         */
        public final ImageView arrowLeft, arrowRight;
        public final TextView dateText;

        DateSelector(View v) {
            arrowLeft = v.findViewById(R.id.arrowLeft);
            arrowRight = v.findViewById(R.id.arrowRight);
            dateText = v.findViewById(R.id.dateText);
        }
    }

    public static class ProgressLayout {
        public final View progressBar;

        ProgressLayout(View v) {
            progressBar = v.findViewById(R.id.progressBar);
        }
    }
}

/*
 * Inflates the behavior-detail layout and looks up its views once, grouping the period arrows and
 * text, and the header loader, into nested holders. All lookups run on the same root, so every id
 * must lie inside that one inflated tree; an id that is not found leaves its field null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * Binding for activity_behavior_detail that exposes the period bar (contentBinding), the header
 * loader, the list, the toolbar and the title.
 */
public class BehaviorDetailBinding implements ViewBinding {
    private final View root;
    public final ContentBinding contentBinding;
    public final HeaderBinding headerBinding;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleText;

    private BehaviorDetailBinding(View root) {
        this.root = root;
        // The nested holders search the whole root rather than a sub-view, so their ids must be
        // unique within the layout.
        contentBinding = new ContentBinding(root);
        headerBinding = new HeaderBinding(root);
        recyclerView = root.findViewById(R.id.recyclerView);
        toolbar = root.findViewById(R.id.toolbar);
        titleText = root.findViewById(R.id.titleText);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static BehaviorDetailBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent and not attached; the caller must place the returned root
        // itself.
        return new BehaviorDetailBinding(layoutInflater.inflate(R.layout.activity_behavior_detail, null, false));
    }

    /** The period bar: the arrows around the period text. */
    public static class ContentBinding {
        public final ImageView leftArrow, rightArrow;
        public final TextView dateText;

        ContentBinding(View v) {
            leftArrow = v.findViewById(R.id.leftArrow);
            rightArrow = v.findViewById(R.id.rightArrow);
            dateText = v.findViewById(R.id.dateText);
        }
    }

    /**
     * Holds only the header's progress view, typed as a plain View so any widget under that id
     * fits.
     */
    public static class HeaderBinding {
        public final View progressBar;

        HeaderBinding(View v) {
            progressBar = v.findViewById(R.id.progressBar);
        }
    }
}

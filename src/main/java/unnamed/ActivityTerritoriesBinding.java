/*
 * Binds the territories screen: the toolbar, the list and the add button are looked up once from a
 * RelativeLayout root, and the loading view sits in a nested Loading holder so callers reach it as
 * loadingLayout.loadingView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.livegps.R;

/**
 * View binding of layout/activity_territories: toolbar, the territories list, the add button and the loading view.
 */
public final class ActivityTerritoriesBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final FloatingActionButton addButton;
    public final Loading loadingLayout;

    /**
     * The loading part of the layout.
     */
    public static final class Loading {
        public final View loadingView;

        /**
         * Searches the whole screen root handed in by the outer constructor, so loadingView needs
         * an id unique in the layout.
         */
        Loading(View root) {
            this.loadingView = root.findViewById(R.id.loadingView);
        }
    }

    private ActivityTerritoriesBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.addButton = rootView.findViewById(R.id.addButton);
        this.loadingLayout = new Loading(rootView);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityTerritoriesBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the layout's root must be a RelativeLayout for this cast to
        // succeed.
        return new ActivityTerritoriesBinding((RelativeLayout) inflater.inflate(R.layout.activity_territories, null, false));
    }
}


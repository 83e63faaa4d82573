/*
 * Binds the map step of adding a territory: a FrameLayout container for the map, an overlay view
 * above it, a hint line, and a bottom panel with the start-drawing text and the group of clear,
 * cancel and confirm buttons. Every view is looked up once from the FrameLayout root in the
 * private constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/**
 * View binding of layout/fragment_add_territory_map: the map, the drawing overlay, the hint and the drawing panel.
 */
public final class AddTerritoryMapBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout mapContainer;
    public final View touchOverlay;
    public final TextView tvHint;
    public final LinearLayout bottomPanel;
    public final TextView tvStartDrawing;
    public final LinearLayout drawingControls;
    public final Button bClear;
    public final Button bCancel;
    public final Button bConfirm;

    private AddTerritoryMapBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.mapContainer = rootView.findViewById(R.id.mapContainer);
        this.touchOverlay = rootView.findViewById(R.id.touchOverlay);
        this.tvHint = rootView.findViewById(R.id.tvHint);
        this.bottomPanel = rootView.findViewById(R.id.bottomPanel);
        this.tvStartDrawing = rootView.findViewById(R.id.tvStartDrawing);
        this.drawingControls = rootView.findViewById(R.id.drawingControls);
        this.bClear = rootView.findViewById(R.id.bClear);
        this.bCancel = rootView.findViewById(R.id.bCancel);
        this.bConfirm = rootView.findViewById(R.id.bConfirm);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AddTerritoryMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddTerritoryMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the FrameLayout itself is returned, then added to
        // parent when asked; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_add_territory_map, parent, false);
        if (attachToParent) parent.addView(root);
        return new AddTerritoryMapBinding((FrameLayout) root);
    }
}

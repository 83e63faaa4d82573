/*
 * Gives direct access to the simple tile's top border view and title text, both looked up once
 * from the root. inflate passes the parent and the attach flag unchanged to DataBindingUtil for
 * tile_simple.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/tile_simple: its views found by id.
 */
public class TileSimpleBinding extends SimpleViewDataBinding {
    /**
     * Typed as a plain View, so only View methods are reachable without a cast.
     */
    public final View tvTileBorderTop;
    public final TextView title;

    public TileSimpleBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.tvTileBorderTop = root.findViewById(R.id.tvTileBorderTop);
        this.title = root.findViewById(R.id.title);
    }

    public static TileSimpleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.tile_simple, parent, attachToParent);
    }
}

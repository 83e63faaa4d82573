/*
 * Wraps the vertical tile's root without looking up any child views; inflate hands the parent and
 * the attach flag unchanged to DataBindingUtil for tile_vertical.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/tile_vertical: its views found by id.
 */
public class TileVerticalBinding extends SimpleViewDataBinding {

    public TileVerticalBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static TileVerticalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.tile_vertical, parent, attachToParent);
    }
}

/*
 * Wraps the root of the big tile layout and keeps no view fields of its own; inflate passes the
 * parent and the attach flag straight to DataBindingUtil for tile_big.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/tile_big: its views found by id.
 */
public class TileBigBinding extends SimpleViewDataBinding {

    public TileBigBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static TileBigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.tile_big, parent, attachToParent);
    }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for fragment_choose_notif_type, exposing its recycler view.
 */
public abstract class FragmentChooseNotifTypeBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public FragmentChooseNotifTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Always inflates without a parent, so layout parameters come only from the inflated layout.
     */
    public static FragmentChooseNotifTypeBinding inflate(LayoutInflater inflater) {
        BindingInflater.getDefaultComponent();
        return inflateInternal(inflater, null);
    }

    public static FragmentChooseNotifTypeBinding inflateInternal(LayoutInflater inflater, Object component) {
        // The cast holds only if the layout inflates to this binding type.
        return (FragmentChooseNotifTypeBinding) inflateInternal(inflater, com.livegps.R.layout.fragment_choose_notif_type, null, false, component);
    }
}

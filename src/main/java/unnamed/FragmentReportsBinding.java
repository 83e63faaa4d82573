package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_reports with its RecyclerView and Toolbar.
 */
public abstract class FragmentReportsBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public FragmentReportsBinding(Object obj, View v, int i, RecyclerView rv, Toolbar toolbar) {
        super(obj, v, i);
        this.recyclerView = rv;
        this.toolbar = toolbar;
    }

    /**
     * No parent is given and the view is not attached. The caller adds the root view itself.
     */
    public static FragmentReportsBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.d();
        return inflateInternal(layoutInflater, null);
    }

    public static FragmentReportsBinding inflateInternal(LayoutInflater layoutInflater, Object obj) {
        return (FragmentReportsBinding) ViewDataBinding.t(layoutInflater, com.livegps.R.layout.fragment_reports, null, false, obj);
    }
}

/*
 * Binds the reports screen's RecyclerView and Toolbar by id from the given root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentReportsBinding extends SimpleViewDataBinding {

    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public FragmentReportsBinding(DataBindingComponent component, View v) {
        super(component, v);
        this.recyclerView = v.findViewById(com.livegps.R.id.recyclerView);
        this.toolbar = v.findViewById(com.livegps.R.id.toolbar);
    }

    public static FragmentReportsBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching, so the caller has to add the returned
        // root to its own hierarchy.
        return DataBindingUtil.inflate(layoutInflater, com.livegps.R.layout.fragment_reports, null, false);
    }
}

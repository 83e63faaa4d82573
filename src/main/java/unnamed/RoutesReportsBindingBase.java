/*
 * Abstract data binding base that holds the routes report screen's views as public final fields,
 * together with its view model variable. A subclass passes in every view already looked up, along
 * with its observed-field count. setVariable sends any RoutesReportsViewModel to the abstract
 * setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lanmenia.app.localisation.TextViewTranslatable;
import com.lanmenia.app.ui.reports.reports_routes.domain.viewmodel.RoutesReportsViewModel;

/**
 * Views and variable of layout/activity_routes_reports; RoutesReportsBinding binds them.
 */
public abstract class RoutesReportsBindingBase extends ViewDataBinding {
    /**
     * Two LoaderFullBinding fields hold included loader layouts: the first one here and the second
     * one further down.
     */
    public final LoaderFullBinding firstLoader;
    public final LinearLayout searchButton;
    public final LinearLayout filterBar;
    public final LinearLayout filterPanel;
    public final LinearLayout selectAllButton;
    public final LoaderFullBinding secondLoader;
    public final RecyclerView recyclerView;
    public final TextView dateRangeTitle;
    public final TextViewTranslatable filterButton;
    public final TextView vehicleCountText;
    public final TextView dateRangeText;
    public final View filterOverlay;
    protected RoutesReportsViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
     * fields. Every view argument is stored as it arrives.
     */
    protected RoutesReportsBindingBase(DataBindingComponent component, View root, int localFieldCount,
            LoaderFullBinding firstLoader, LinearLayout searchButton, LinearLayout filterBar, LinearLayout filterPanel,
            LinearLayout selectAllButton, LoaderFullBinding secondLoader, RecyclerView recyclerView, TextView dateRangeTitle,
            TextViewTranslatable filterButton, TextView vehicleCountText, TextView dateRangeText, View filterOverlay) {
        super(component, root, localFieldCount);
        this.firstLoader = firstLoader;
        this.searchButton = searchButton;
        this.filterBar = filterBar;
        this.filterPanel = filterPanel;
        this.selectAllButton = selectAllButton;
        this.secondLoader = secondLoader;
        this.recyclerView = recyclerView;
        this.dateRangeTitle = dateRangeTitle;
        this.filterButton = filterButton;
        this.vehicleCountText = vehicleCountText;
        this.dateRangeText = dateRangeText;
        this.filterOverlay = filterOverlay;
    }

    /**
     * This is the only way setVariable hands over the view model.
     */
    public abstract void setViewModel(RoutesReportsViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is ignored. Any RoutesReportsViewModel is accepted; anything else,
        // including null, returns false so data binding knows the variable was not taken.
        if (!(variable instanceof RoutesReportsViewModel)) return false;
        setViewModel((RoutesReportsViewModel) variable);
        return true;
    }
}

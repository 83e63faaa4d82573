package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Generated binding for a form with included header and toolbar bindings and a progress bar.
 */
public abstract class AbstractFormBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView descriptionView;
    public final TextView actionView;
    public final AppLogoHeaderBinding includeTitle;
    public final TitleViewModel includeFooter;
    public final SupportViewModel includeToolbar;
    public final ProgressViewModel includeHeader;
    public final ProgressBar progressBar;

    /**
     * Parameter order differs from field declaration order, so callers must match positions, not
     * names.
     */
    public AbstractFormBinding(Object bindingComponent, View root, int localFieldCount,
                               AppLogoHeaderBinding includeTitle, ProgressViewModel includeHeader, TitleViewModel includeFooter, FrameLayout container,
                               ProgressBar progressBar, TextView titleView, TextView subtitleView, SupportViewModel includeToolbar,
                               TextView descriptionView, TextView actionView) {
        super(bindingComponent, root, localFieldCount);
        this.includeTitle = includeTitle;
        this.includeHeader = includeHeader;
        this.includeFooter = includeFooter;
        this.container = container;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.includeToolbar = includeToolbar;
        this.descriptionView = descriptionView;
        this.actionView = actionView;
    }
}

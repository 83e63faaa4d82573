/*
 * Abstract data-binding base for a form screen that keeps final references to a frame container, a
 * progress bar, four text views and four included layout bindings. A subclass maps the inflated
 * layout and passes each view or nested binding into the constructor, which stores them so screen
 * code can reach them without lookups.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.livegps.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class AbstractFormBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView descriptionView;
    public final TextView actionView;
    public final AppLogoHeaderBinding includeTitle;
    public final TwofaResendCodeBinding includeFooter;
    public final TwofaSupportBinding includeToolbar;
    public final TwofaCodeBinding includeHeader;
    public final ProgressBar progressBar;

    /**
     * The argument order differs from the field declaration order, so a subclass must pass views
     * by position exactly as listed here; localFieldCount goes unchanged to ViewDataBinding.
     */
    public AbstractFormBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               AppLogoHeaderBinding includeTitle, TwofaCodeBinding includeHeader, TwofaResendCodeBinding includeFooter, FrameLayout container,
                               ProgressBar progressBar, TextView titleView, TextView subtitleView, TwofaSupportBinding includeToolbar,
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

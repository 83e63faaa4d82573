package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for activity_behavior_detail that exposes the included content, the header loader, the
 * list, the toolbar and the title.
 */
public abstract class BehaviorDetailBinding extends BaseBinding {
    public final ContentBinding contentBinding;
    public final LoaderFullBinding headerBinding;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleText;

    public BehaviorDetailBinding(Object bindingComponent, View view, int localFieldCount, ContentBinding contentBinding, LoaderFullBinding loaderFullBinding, RecyclerView recyclerView, Toolbar toolbar, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.contentBinding = contentBinding;
        this.headerBinding = loaderFullBinding;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = textView;
    }

    public static BehaviorDetailBinding inflate(LayoutInflater layoutInflater) {
        // The result is discarded, and the overload below receives a null component.
        BindingHelper.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    public static BehaviorDetailBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Passes no parent and false, so the root is not attached here and the caller must add it.
        return (BehaviorDetailBinding) BaseBinding.inflateInternal(layoutInflater, com.livegps.R.layout.activity_behavior_detail, null, false, bindingComponent);
    }
}

/*
 * Abstract data-binding holder for a layout with a Button and a TableView; the constructor passes
 * the binding component, root view and local field count to ViewDataBinding and keeps both views.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evrencoskun.tableview.TableView;

public abstract class BehaviorTableBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final TableView tableView;

    public BehaviorTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Button button, TableView tableView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.tableView = tableView;
    }
}

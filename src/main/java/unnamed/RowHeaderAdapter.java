/*
 * Adapter for a table's row header column. It hands view types, holder creation and binding to a
 * TableViewFactory, giving bindRowHeader each position's item. When a holder is attached, the
 * selection handler looks up a SelectionState for the holder's adapter position, and the holder
 * receives that state. The handler is also passed the holder first, unless the table's e() returns
 * true. The selection cache is created lazily on first access.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.ITableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.List;

public class RowHeaderAdapter extends TableAdapterBase {

    public final TableViewFactory tableFactory;
    public SortStateHolder selectionCache;
    public final ITableView tableView;

    public RowHeaderAdapter(Context context, final List pData, TableViewFactory factory) {
        super(context, pData);
        this.tableFactory = factory;
        // The table view is read from the factory once, at construction.
        this.tableView = factory.getTableView();
    }

    public SortStateHolder getSelectionCache() {
        if (selectionCache ==  null) {
            selectionCache = new SortStateHolder();
        }
        return selectionCache;
    }

    public void bindCell(AbstractViewHolder holder, int position) {
        Object item = getItem(position);
        tableFactory.bindRowHeader(holder, item, position);
    }

    @Override
    public int getItemViewType(int position) {
        return tableFactory.getRowHeaderViewType(position);
    }

    @Override
    public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return tableFactory.createRowHeaderViewHolder(parent, viewType);
    }

    public void onCellAttached(AbstractViewHolder holder) {
        // Calls the parent's onViewAttachedToWindow directly, because calling this class's
        // override would recurse back into onCellAttached.
        super.onViewAttachedToWindow(holder);

        AbstractViewHolder.SelectionState selectionState = tableView.getSelectionHandler().h(holder.getAdapterPosition());
        if (!tableView.e()) {
            tableView.getSelectionHandler().b(holder, selectionState);
        }
        holder.m(selectionState);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder pViewHolder, int pPosition) {
        bindCell((AbstractViewHolder) pViewHolder, pPosition);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        onCellAttached((AbstractViewHolder) holder);
    }
}

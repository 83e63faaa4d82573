// Stand-in for the TableView library (not served here): a table with a corner view, a column
// header list, a row header list and a list of rows whose cells scroll sideways together with
// the column headers. Taps go to the ITableViewListener; sortColumn orders the rows by the
// sortable values of a column's cells.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import com.evrencoskun.tableview.adapter.recyclerview.RowHeaderRecyclerViewAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractSorterViewHolder;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.listener.ITableViewListener;
import com.evrencoskun.tableview.sort.ISortableModel;
import com.evrencoskun.tableview.sort.SortState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableView extends FrameLayout implements ITableView {
    private final CellRecyclerView columnHeaderRecyclerView;
    private final CellRecyclerView rowHeaderRecyclerView;
    private final CellRecyclerView cellRecyclerView;
    private final List<CellRecyclerView> horizontalLists = new ArrayList<>();
    private final Map<Integer, SortState> sortStates = new HashMap<>();
    private AbstractTableAdapter adapter;
    private ITableViewListener listener;
    private boolean hasFixedWidth;
    private boolean ignoreSelectionColors;
    private boolean syncing;
    private int scrollX;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Both header sizes are fixed here, at 120 and 48 dp; the library reads them, with
        // defaults, from the view's XML attributes, which this stub passes to FrameLayout but
        // otherwise ignores.
        int rowHeaderWidth = (int) (120 * density);
        int columnHeaderHeight = (int) (48 * density);
        columnHeaderRecyclerView = new CellRecyclerView(context, RecyclerView.HORIZONTAL);
        rowHeaderRecyclerView = new CellRecyclerView(context, RecyclerView.VERTICAL);
        cellRecyclerView = new CellRecyclerView(context, RecyclerView.VERTICAL);
        addList(cellRecyclerView, rowHeaderWidth, columnHeaderHeight, ViewGroup.LayoutParams.MATCH_PARENT);
        addList(columnHeaderRecyclerView, rowHeaderWidth, 0, columnHeaderHeight);
        addList(rowHeaderRecyclerView, 0, columnHeaderHeight, ViewGroup.LayoutParams.MATCH_PARENT);
        rowHeaderRecyclerView.getLayoutParams().width = rowHeaderWidth;
        syncHorizontal(columnHeaderRecyclerView);
        syncVertical(rowHeaderRecyclerView, cellRecyclerView);
        syncVertical(cellRecyclerView, rowHeaderRecyclerView);
    }

    private void addList(CellRecyclerView list, int left, int top, int height) {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.setMargins(left, top, 0, 0);
        addView(list, params);
    }

    /** Scrolling one horizontal list (column headers or a row of cells) scrolls all the others. */
    private void syncHorizontal(CellRecyclerView list) {
        horizontalLists.add(list);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (syncing || dx == 0) return;
                syncing = true;
                scrollX += dx;
                for (CellRecyclerView other : horizontalLists) {
                    if (other != rv) other.scrollBy(dx, 0);
                }
                syncing = false;
            }
        });
    }

    private void syncVertical(CellRecyclerView list, CellRecyclerView other) {
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (syncing || dy == 0) return;
                syncing = true;
                other.scrollBy(0, dy);
                syncing = false;
            }
        });
    }

    public AbstractTableAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(AbstractTableAdapter adapter) {
        this.adapter = adapter;
        adapter.setTableView(this);
        columnHeaderRecyclerView.setAdapter(new ColumnHeaderAdapter());
        rowHeaderRecyclerView.setAdapter(new RowHeaderRecyclerViewAdapter<Object>(adapter, this));
        cellRecyclerView.setAdapter(new RowsAdapter());
    }

    /** Called by the adapter when it made its corner view. */
    public void setCornerView(View cornerView) {
        LayoutParams margins = (LayoutParams) cellRecyclerView.getLayoutParams();
        addView(cornerView, new LayoutParams(margins.leftMargin, margins.topMargin));
    }

    /** Called by the adapter when its items were replaced. */
    @SuppressWarnings("NotifyDataSetChanged")
    public void dataChanged() {
        columnHeaderRecyclerView.getAdapter().notifyDataSetChanged();
        rowHeaderRecyclerView.getAdapter().notifyDataSetChanged();
        cellRecyclerView.getAdapter().notifyDataSetChanged();
    }

    public void setTableViewListener(ITableViewListener listener) {
        this.listener = listener;
    }

    public ITableViewListener getTableViewListener() {
        return listener;
    }

    public void setHasFixedWidth(boolean hasFixedWidth) {
        // The flag is only stored and nothing here reads it, while the library uses it in
        // measuring column widths.
        this.hasFixedWidth = hasFixedWidth;
    }

    public void setIgnoreSelectionColors(boolean ignoreSelectionColors) {
        // The flag is only stored, as this stub has no selection colors at all, while the library
        // uses it to skip coloring selected cells and headers.
        this.ignoreSelectionColors = ignoreSelectionColors;
    }

    @Override
    public CellRecyclerView getCellRecyclerView() {
        return cellRecyclerView;
    }

    @Override
    public CellRecyclerView getColumnHeaderRecyclerView() {
        return columnHeaderRecyclerView;
    }

    @Override
    public CellRecyclerView getRowHeaderRecyclerView() {
        return rowHeaderRecyclerView;
    }

    @Override
    public LinearLayoutManager getColumnHeaderLayoutManager() {
        return (LinearLayoutManager) columnHeaderRecyclerView.getLayoutManager();
    }

    @Override
    public SortState getSortingStatus(int column) {
        SortState state = sortStates.get(column);
        return state == null ? SortState.UNSORTED : state;
    }

    /**
     * Records the column's state and shows it on its header; ASCENDING and DESCENDING also reorder
     * the rows (row headers with them) by the column's cell values.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void sortColumn(int column, SortState sortState) {
        sortStates.put(column, sortState);
        RecyclerView.ViewHolder header = columnHeaderRecyclerView.findViewHolderForAdapterPosition(column);
        if (header instanceof AbstractSorterViewHolder) {
            ((AbstractSorterViewHolder) header).updateSortState(sortState);
        }
        if (adapter == null || sortState == SortState.UNSORTED) return;
        List<List<Object>> cells = adapter.getCellItems();
        List<Object> rowHeaders = adapter.getRowHeaderItems();
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < cells.size(); i++) order.add(i);
        order.sort((a, b) -> {
            int result = compare(adapter.getCellItem(column, a), adapter.getCellItem(column, b));
            return sortState == SortState.ASCENDING ? result : -result;
        });
        List<List<Object>> sortedCells = new ArrayList<>();
        List<Object> sortedRowHeaders = new ArrayList<>();
        for (int i : order) {
            sortedCells.add(cells.get(i));
            if (i < rowHeaders.size()) sortedRowHeaders.add(rowHeaders.get(i));
        }
        cells.clear();
        cells.addAll(sortedCells);
        if (sortedRowHeaders.size() == rowHeaders.size()) {
            rowHeaders.clear();
            rowHeaders.addAll(sortedRowHeaders);
        }
        dataChanged();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        Object va = a instanceof ISortableModel ? ((ISortableModel) a).getValueOrDefault() : a;
        Object vb = b instanceof ISortableModel ? ((ISortableModel) b).getValueOrDefault() : b;
        if (va == null || vb == null) return va == vb ? 0 : (va == null ? -1 : 1);
        if (va instanceof Comparable && va.getClass() == vb.getClass()) {
            return ((Comparable) va).compareTo(vb);
        }
        return va.toString().compareTo(vb.toString());
    }

    private class ColumnHeaderAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
        @Override
        public int getItemCount() {
            return adapter.getColumnHeaderItems().size();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getColumnHeaderItemViewType(position);
        }

        @NonNull
        @Override
        public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return adapter.onCreateColumnHeaderViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
            adapter.onBindColumnHeaderViewHolder(holder, adapter.getColumnHeaderItems().get(position), position);
            if (holder instanceof AbstractSorterViewHolder) {
                ((AbstractSorterViewHolder) holder).updateSortState(getSortingStatus(position));
            }
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onColumnHeaderClicked(holder, holder.getAdapterPosition());
            });
            holder.itemView.setOnLongClickListener(v -> {
                if (listener == null) return false;
                listener.onColumnHeaderLongPressed(holder, holder.getAdapterPosition());
                return true;
            });
        }
    }

    /** The list of rows: each row is a horizontal list of its cells. */
    private class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return adapter.getCellItems().size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CellRecyclerView row = new CellRecyclerView(parent.getContext(), RecyclerView.HORIZONTAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            syncHorizontal(row);
            return new RecyclerView.ViewHolder(row) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CellRecyclerView row = (CellRecyclerView) holder.itemView;
            row.setAdapter(new CellsAdapter(position));
            row.scrollBy(scrollX, 0);
        }
    }

    private class CellsAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
        private final int row;

        CellsAdapter(int row) {
            this.row = row;
        }

        @Override
        public int getItemCount() {
            return row < adapter.getCellItems().size() ? ((List<?>) adapter.getCellItems().get(row)).size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The row index is passed, as the adapter's own comment says; the library passes the
            // cell's column position instead.
            return adapter.getCellItemViewType(row);
        }

        @NonNull
        @Override
        public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return adapter.onCreateCellViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
            adapter.onBindCellViewHolder(holder, adapter.getCellItem(position, row), position, row);
            // Neither the cell nor the column header lists report double taps, so
            // onCellDoubleClicked and onColumnHeaderDoubleClicked are never called, unlike in the
            // library.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onCellClicked(holder, holder.getAdapterPosition(), row);
            });
            holder.itemView.setOnLongClickListener(v -> {
                if (listener == null) return false;
                listener.onCellLongPressed(holder, holder.getAdapterPosition(), row);
                return true;
            });
        }
    }
}

// Stand-in for the TableView library: the data of a table (column headers, row headers, cells) and
// the holders the app makes for them.
package com.evrencoskun.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTableAdapter<CH, RH, C> {
    private List<CH> columnHeaderItems = new ArrayList<>();
    private List<RH> rowHeaderItems = new ArrayList<>();
    private List<List<C>> cellItems = new ArrayList<>();
    private View cornerView;
    private TableView tableView;

    public abstract int getColumnHeaderItemViewType(int position);

    public abstract int getRowHeaderItemViewType(int position);

    /** View type of the cells of row {@code position}. */
    public abstract int getCellItemViewType(int position);

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, @Nullable C cellItemModel, int column, int row);

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, @Nullable CH columnHeaderItemModel, int column);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, @Nullable RH rowHeaderItemModel, int row);

    public abstract View onCreateCornerView(ViewGroup parent);

    public void setTableView(TableView tableView) {
        this.tableView = tableView;
    }

    public TableView getTableView() {
        return tableView;
    }

    /** Replaces all data; the corner view is made on the first call. */
    public void setAllItems(List<CH> columnHeaders, List<RH> rowHeaders, List<List<C>> cells) {
        columnHeaderItems = new ArrayList<>(columnHeaders);
        rowHeaderItems = new ArrayList<>(rowHeaders);
        cellItems = new ArrayList<>(cells);
        if (tableView != null) {
            // The corner view is made here even when the lists are empty, unlike the library,
            // which makes it only once column headers, row headers and cells are all non-empty.
            if (cornerView == null) {
                cornerView = onCreateCornerView(tableView);
                tableView.setCornerView(cornerView);
            }
            tableView.dataChanged();
        }
    }

    public List<CH> getColumnHeaderItems() {
        return columnHeaderItems;
    }

    public List<RH> getRowHeaderItems() {
        return rowHeaderItems;
    }

    public List<List<C>> getCellItems() {
        return cellItems;
    }

    @Nullable
    public C getCellItem(int column, int row) {
        if (row < 0 || row >= cellItems.size()) return null;
        List<C> cells = cellItems.get(row);
        return column >= 0 && column < cells.size() ? cells.get(column) : null;
    }

    @Nullable
    public View getCornerView() {
        return cornerView;
    }
}

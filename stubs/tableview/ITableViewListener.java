// Stand-in for the TableView library: taps on cells and headers.
package com.evrencoskun.tableview.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface ITableViewListener {
    void onCellClicked(RecyclerView.ViewHolder cellView, int column, int row);

    void onCellDoubleClicked(RecyclerView.ViewHolder cellView, int column, int row);

    void onCellLongPressed(RecyclerView.ViewHolder cellView, int column, int row);

    void onColumnHeaderClicked(RecyclerView.ViewHolder columnHeaderView, int column);

    void onColumnHeaderDoubleClicked(RecyclerView.ViewHolder columnHeaderView, int column);

    void onColumnHeaderLongPressed(RecyclerView.ViewHolder columnHeaderView, int column);

    void onRowHeaderClicked(RecyclerView.ViewHolder rowHeaderView, int row);

    void onRowHeaderDoubleClicked(RecyclerView.ViewHolder rowHeaderView, int row);

    void onRowHeaderLongPressed(RecyclerView.ViewHolder rowHeaderView, int row);
}

// Stand-in for the TableView library: what a table offers to its holders and listeners.
package com.evrencoskun.tableview;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import com.evrencoskun.tableview.sort.SortState;

public interface ITableView {
    CellRecyclerView getCellRecyclerView();

    CellRecyclerView getColumnHeaderRecyclerView();

    CellRecyclerView getRowHeaderRecyclerView();

    LinearLayoutManager getColumnHeaderLayoutManager();

    void sortColumn(int column, SortState sortState);

    SortState getSortingStatus(int column);
}

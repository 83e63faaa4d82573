// Stand-in for the TableView library: one of the table's lists (headers, the rows, the cells of a row).
package com.evrencoskun.tableview.adapter.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CellRecyclerView extends RecyclerView {
    public CellRecyclerView(Context context, int orientation) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context, orientation, false));
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
}

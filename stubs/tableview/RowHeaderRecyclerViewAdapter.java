// Stand-in for the TableView library: the adapter of the row header list.
package com.evrencoskun.tableview.adapter.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

public class RowHeaderRecyclerViewAdapter<RH> extends RecyclerView.Adapter<AbstractViewHolder> {
    private final AbstractTableAdapter<?, RH, ?> tableAdapter;
    private final TableView tableView;

    public RowHeaderRecyclerViewAdapter(AbstractTableAdapter<?, RH, ?> tableAdapter, TableView tableView) {
        this.tableAdapter = tableAdapter;
        this.tableView = tableView;
    }

    @Nullable
    public RH getItem(int position) {
        return position >= 0 && position < getItemCount() ? tableAdapter.getRowHeaderItems().get(position) : null;
    }

    @Override
    public int getItemCount() {
        return tableAdapter.getRowHeaderItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        return tableAdapter.getRowHeaderItemViewType(position);
    }

    @NonNull
    @Override
    public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return tableAdapter.onCreateRowHeaderViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
        tableAdapter.onBindRowHeaderViewHolder(holder, getItem(position), position);
        // Only taps and long presses are reported; onRowHeaderDoubleClicked is never called here,
        // unlike the library, which also reports double taps on row headers.
        holder.itemView.setOnClickListener(v -> {
            if (tableView.getTableViewListener() != null)
                tableView.getTableViewListener().onRowHeaderClicked(holder, holder.getAdapterPosition());
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (tableView.getTableViewListener() == null) return false;
            tableView.getTableViewListener().onRowHeaderLongPressed(holder, holder.getAdapterPosition());
            return true;
        });
    }
}

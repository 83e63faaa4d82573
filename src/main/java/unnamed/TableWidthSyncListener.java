/*
 * Keeps a table's column header and cell area the same width after a layout change. It acts only
 * for a visible view whose width actually changed, then adjusts whichever side is narrower.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.ITableView;
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import com.evrencoskun.tableview.layoutmanager.CellLayoutManager;

public class TableWidthSyncListener implements View.OnLayoutChangeListener {
   public final CellRecyclerView cellRecyclerView;
   public final CellRecyclerView columnHeaderRecyclerView;
   public final CellLayoutManager cellLayoutManager;

   public TableWidthSyncListener(ITableView tableView) {
      this.cellRecyclerView = tableView.getCellRecyclerView();
      this.columnHeaderRecyclerView = tableView.getColumnHeaderRecyclerView();
      this.cellLayoutManager = tableView.getCellLayoutManager();
   }

   @Override
   public void onLayoutChange(View view, int left, int top, int right, int bottom, int leftWas, int topWas, int rightWas, int bottomWas) {
      // Hidden views and height-only changes are skipped, so work runs once per real width change.
      if(view.isShown()) {
         int newWidth = right - left;
         int oldWidth = rightWas - leftWas;
         if(newWidth != oldWidth) {
            // If the header is wider, the cells are remeasured; if the cells are wider, the header
            // is set back to wrap its content.
            if(this.columnHeaderRecyclerView.getWidth() > this.cellRecyclerView.getWidth()) {
               this.cellLayoutManager.remeasureAllChild();
            } else if(this.cellRecyclerView.getWidth() > this.columnHeaderRecyclerView.getWidth()) {
               ViewGroup.LayoutParams params = this.columnHeaderRecyclerView.getLayoutParams();
               // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
               params.width = -2;
               this.columnHeaderRecyclerView.requestLayout();
            }

         }
      }
   }
}

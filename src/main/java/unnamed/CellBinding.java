/*
 * Holds the views of one behaviour table cell, each found once by id, so whoever fills the cell
 * can set values without repeated lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.livegps.R;

/**
 * Binding of layout/behavior_table_cell: a value cell of the behaviour table (value, grade and
 * place on the right part, or a text value in the centre part).
 */
public class CellBinding extends SimpleViewDataBinding {
    public final RelativeLayout rlMain;
    public final RelativeLayout llRight;
    public final RelativeLayout llCenter;
    public final TextView tvValue;
    public final TextView tvGrade;
    public final TextView tvPlace;
    public final TextView tvNoValue;
    public final TextView tvTextValue;
    public final TextView tvTextNoValue;

    public CellBinding(View root) {
        // No data binding component is passed, because this binding only looks up views and binds
        // no variables.
        super(null, root);
        // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
        rlMain = (RelativeLayout) root;
        llRight = root.findViewById(R.id.llRight);
        llCenter = root.findViewById(R.id.llCenter);
        tvValue = root.findViewById(R.id.tvValue);
        tvGrade = root.findViewById(R.id.tvGrade);
        tvPlace = root.findViewById(R.id.tvPlace);
        tvNoValue = root.findViewById(R.id.tvNoValue);
        tvTextValue = root.findViewById(R.id.tvTextValue);
        tvTextNoValue = root.findViewById(R.id.tvTextNoValue);
    }

    public static CellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is always false, so inflate returns the cell itself rather than the parent.
        // Attaching is then done by addView, which needs a non-null parent when attach is true.
        View root = inflater.inflate(R.layout.behavior_table_cell, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return new CellBinding(root);
    }
}

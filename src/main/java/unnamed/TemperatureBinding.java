/*
 * Holds the temperature screen's views, each looked up once by id from the root when the binding
 * is built. The day navigation row and the progress overlay have their own small holder classes,
 * which search the same root, and the chart, legend, placeholder, hint and compartment toggle
 * views are fields of this class. inflate creates the binding from fragment_temperature through
 * DataBindingUtil, with no parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.lanmenia.app.ui.temperature.custom.views.Temperature2Graph;
import com.livegps.R;

/**
 * Binding of layout/fragment_temperature: day navigation, compartment toggle, graph and legend.
 */
public class TemperatureBinding extends SimpleViewDataBinding {
    /**
     * These two are plain holders built in the constructor, not nested bindings, so neither keeps
     * a root view of its own.
     */
    public final DateNavigation dateNavigation;
    public final Progress progressLayout;
    public final View chartLayout;
    public final Temperature2Graph graph;
    public final View legendLayout;
    public final LinearLayout legendTopRow;
    public final LinearLayout legendBottomRow;
    public final View placeholderLayout;
    public final TextView timeHint;
    /**
     * The left and right halves of the compartment toggle, each with a background view and a
     * label.
     */
    public final View toggleBackgroundLeft;
    public final View toggleBackgroundRight;
    public final TextView toggleTextLeft;
    public final TextView toggleTextRight;

    public TemperatureBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The holders search the whole root, and findViewById returns the first match, so their
        // ids must not repeat elsewhere in the layout.
        this.dateNavigation = new DateNavigation(root);
        this.progressLayout = new Progress(root);
        this.chartLayout = root.findViewById(R.id.chartLayout);
        this.graph = root.findViewById(R.id.graph);
        this.legendLayout = root.findViewById(R.id.legendLayout);
        this.legendTopRow = root.findViewById(R.id.legendTopRow);
        this.legendBottomRow = root.findViewById(R.id.legendBottomRow);
        this.placeholderLayout = root.findViewById(R.id.placeholderLayout);
        this.timeHint = root.findViewById(R.id.timeHint);
        this.toggleBackgroundLeft = root.findViewById(R.id.toggleBackgroundLeft);
        this.toggleBackgroundRight = root.findViewById(R.id.toggleBackgroundRight);
        this.toggleTextLeft = root.findViewById(R.id.toggleTextLeft);
        this.toggleTextRight = root.findViewById(R.id.toggleTextRight);
    }

    public static TemperatureBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the root comes back unattached and gets no layout
        // params from a parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_temperature, null, false);
    }

    /** The day navigation row: previous day, date, next day. */
    public static class DateNavigation {
        public final ImageView previousButton;
        public final TextView dateText;
        public final ImageView nextButton;

        DateNavigation(View root) {
            previousButton = root.findViewById(R.id.previousButton);
            dateText = root.findViewById(R.id.dateText);
            nextButton = root.findViewById(R.id.nextButton);
        }
    }

    /** The progress overlay. */
    public static class Progress {
        public final ProgressBar progressBar;

        Progress(View root) {
            progressBar = root.findViewById(R.id.progressBar);
        }
    }
}

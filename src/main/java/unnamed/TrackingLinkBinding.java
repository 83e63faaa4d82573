/*
 * Holds the tracking link sheet's views, each looked up once from its root: the period's date and
 * time fields, the link field, the generate button and the texts around them. The footer has its
 * own holder built from the footer view, so its cancel button is searched only inside it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;
import com.lanmenia.ui.Button;
import com.lanmenia.ui.RowFieldDateTime;

/** Binding of the tracking link sheet (fragment_dialog_tracking_link). */
public final class TrackingLinkBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView title;
    public final LinearLayout form;
    public final RowFieldDateTime dateFrom;
    public final RowFieldDateTime dateTo;
    public final RowFieldDateTime timeFrom;
    public final RowFieldDateTime timeTo;
    public final TextView info;
    public final LinkField link;
    public final Button generateButton;
    public final Footer footer;

    /** The sheet's footer: the whole row closes the sheet. */
    public static final class Footer {
        public final View root;
        public final TextView cancelButton;

        Footer(View view) {
            root = view;
            cancelButton = view.findViewById(R.id.cancelButton);
        }
    }

    /**
     * The root is cast to LinearLayout here, so any other root type throws ClassCastException.
     */
    private TrackingLinkBinding(View view) {
        root = (LinearLayout) view;
        title = view.findViewById(R.id.title);
        form = view.findViewById(R.id.form);
        dateFrom = view.findViewById(R.id.dateFrom);
        dateTo = view.findViewById(R.id.dateTo);
        timeFrom = view.findViewById(R.id.timeFrom);
        timeTo = view.findViewById(R.id.timeTo);
        info = view.findViewById(R.id.info);
        link = view.findViewById(R.id.link);
        generateButton = view.findViewById(R.id.generateButton);
        footer = new Footer(view.findViewById(R.id.footer));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TrackingLinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand keeps view as the inflated root;
        // with attach true, inflate would return the parent instead.
        View view = inflater.inflate(R.layout.fragment_dialog_tracking_link, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new TrackingLinkBinding(view);
    }
}

/*
 * Exposes the views of the support layout: a title, a subtitle and a details text, then an email
 * row and a phone row, each a container plus a label and a value view. The constructor finds all
 * nine by id under the given root, and inflate obtains an instance from DataBindingUtil for that
 * layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/twofa_support: its views found by id.
 */
public class TwofaSupportBinding extends SimpleViewDataBinding {
    public final TextView supportTitle;
    public final TextView supportSubtitle;
    public final TextView supportDetails;
    /**
     * The rows are kept as containers next to their label and value views, so a whole row can be
     * shown or hidden with one visibility change.
     */
    public final LinearLayout emailRow;
    public final TextView emailLabel;
    public final TextView emailValue;
    public final LinearLayout phoneRow;
    public final TextView phoneLabel;
    public final TextView phoneValue;

    public TwofaSupportBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.supportTitle = root.findViewById(R.id.supportTitle);
        this.supportSubtitle = root.findViewById(R.id.supportSubtitle);
        this.supportDetails = root.findViewById(R.id.supportDetails);
        this.emailRow = root.findViewById(R.id.emailRow);
        this.emailLabel = root.findViewById(R.id.emailLabel);
        this.emailValue = root.findViewById(R.id.emailValue);
        this.phoneRow = root.findViewById(R.id.phoneRow);
        this.phoneLabel = root.findViewById(R.id.phoneLabel);
        this.phoneValue = root.findViewById(R.id.phoneValue);
    }

    public static TwofaSupportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.twofa_support, parent, attachToParent);
    }
}

/*
 * Holds the views of an action dialog as final fields, each set once from the constructor
 * arguments. A subclass finds the views and passes them in. localFieldCount goes to
 * ViewDataBinding unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmenia.ui.Button;

/**
 * Views of layout/dialog_action, in the order DialogActionBinding passes them.
 */
public abstract class DialogActionBindingBase extends ViewDataBinding {
    public final Button cancelButton;
    public final TextView description;
    public final LinearLayout descriptionContainer;
    public final Button okButton;
    public final ProgressBar progress;
    public final CardView card;
    public final Button secondaryCancelButton;
    public final TextView title;

    /**
     * Several arguments share a type: cancelButton, okButton and secondaryCancelButton are all
     * Buttons, and description and title are both TextViews. Swapping two of them still compiles,
     * so a caller must follow the declared order exactly.
     */
    protected DialogActionBindingBase(DataBindingComponent component, View root, int localFieldCount,
            Button cancelButton, TextView description, LinearLayout descriptionContainer, Button okButton,
            ProgressBar progress, CardView card, Button secondaryCancelButton, TextView title) {
        super(component, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.description = description;
        this.descriptionContainer = descriptionContainer;
        this.okButton = okButton;
        this.progress = progress;
        this.card = card;
        this.secondaryCancelButton = secondaryCancelButton;
        this.title = title;
    }
}

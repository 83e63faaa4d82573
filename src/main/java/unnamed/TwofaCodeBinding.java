/*
 * Holds direct references to the views of the two-factor code layout, each looked up once by id in
 * the constructor from the given root. Callers get an instance through inflate, which hands the
 * layout to DataBindingUtil; that utility builds the binding, and its result comes back as this
 * type through an inferred generic return.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.lanmenia.ui.Button;
import com.lanmenia.ui.EditText;
import com.livegps.R;

/**
 * Binding of layout/twofa_code: its views found by id.
 */
public class TwofaCodeBinding extends SimpleViewDataBinding {
    public final TextView pleaseEnterText;
    public final TextView codeSentToText;
    public final EditText codeInput;
    public final LinearLayout timerContainer;
    public final TextView timerText;
    public final TextView timerValueText;
    public final Button continueButton;

    public TwofaCodeBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Each lookup searches root and everything under it, so an id missing from the layout
        // leaves its field null here instead of failing.
        this.pleaseEnterText = root.findViewById(R.id.pleaseEnterText);
        this.codeSentToText = root.findViewById(R.id.codeSentToText);
        this.codeInput = root.findViewById(R.id.codeInput);
        this.timerContainer = root.findViewById(R.id.timerContainer);
        this.timerText = root.findViewById(R.id.timerText);
        this.timerValueText = root.findViewById(R.id.timerValueText);
        this.continueButton = root.findViewById(R.id.continueButton);
    }

    public static TwofaCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.twofa_code, parent, attachToParent);
    }
}

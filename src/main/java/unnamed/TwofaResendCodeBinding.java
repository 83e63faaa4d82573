/*
 * Keeps references to the prompt and the two resend buttons of the resend-code layout, found by id
 * under the root passed to the constructor. inflate goes through DataBindingUtil, which returns
 * the binding it creates for that layout, typed as this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.lanmenia.ui.Button;
import com.livegps.R;

/**
 * Binding of layout/twofa_resend_code: its views found by id.
 */
public class TwofaResendCodeBinding extends SimpleViewDataBinding {
    public final TextView resendPrompt;
    public final Button sendEmailButton;
    public final Button sendSmsButton;

    public TwofaResendCodeBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.resendPrompt = root.findViewById(R.id.resendPrompt);
        this.sendEmailButton = root.findViewById(R.id.sendEmailButton);
        this.sendSmsButton = root.findViewById(R.id.sendSmsButton);
    }

    /**
     * attachToParent follows the LayoutInflater rule: when false, parent only supplies the layout
     * params and the caller attaches the view.
     */
    public static TwofaResendCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.twofa_resend_code, parent, attachToParent);
    }
}

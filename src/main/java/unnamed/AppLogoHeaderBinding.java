/*
 * Data binding class for the logo header, holding its image and text views. inflate goes through
 * DataBindingUtil, which creates the binding for the layout and returns it as this type.
 * attachToParent decides whether the root is added to parent right away.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/app_logo_header: its views found by id.
 */
public class AppLogoHeaderBinding extends SimpleViewDataBinding {
    public final ImageView logoImage;
    public final TextView logoText;

    public AppLogoHeaderBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.logoImage = root.findViewById(R.id.logoImage);
        this.logoText = root.findViewById(R.id.logoText);
    }

    public static AppLogoHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.app_logo_header, parent, attachToParent);
    }
}

/*
 * Binds the landscape login layout by handing the component and root straight to LoginBinding,
 * which holds every view field.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-land/activity_login: the same views as LoginBinding.
 */
public class ActivityLoginLandBinding extends LoginBinding {

    public ActivityLoginLandBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

/*
 * Binds the wide-screen landscape login layout by handing the component and root straight to
 * LoginBinding, adding no fields of its own.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp-land/activity_login: the same views as LoginBinding.
 */
public class ActivityLoginSw600dpLandBinding extends LoginBinding {

    public ActivityLoginSw600dpLandBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

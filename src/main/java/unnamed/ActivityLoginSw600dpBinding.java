/*
 * Binds the wide-screen login layout by handing the component and root straight to LoginBinding,
 * adding no fields of its own.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp/activity_login: the same views as LoginBinding.
 */
public class ActivityLoginSw600dpBinding extends LoginBinding {

    public ActivityLoginSw600dpBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

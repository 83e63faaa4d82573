/*
 * Only forwards its constructor to DialogImageBinding, so the landscape variant offers the same
 * fields and inflate.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-land/dialog_image: the same views as DialogImageBinding.
 */
public class DialogImageLandBinding extends DialogImageBinding {

    public DialogImageLandBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

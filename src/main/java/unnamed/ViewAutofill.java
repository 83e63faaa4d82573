/*
 * Binds a view to the platform AutofillManager and an autofill node tree, and fails at
 * construction when the service is missing.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillManager;

public final class ViewAutofill implements AutofillHost {
    public final AutofillManager autofillManager;
    public final AutofillNodeTree autofillTree;
    public final View view;

    public ViewAutofill(View view, AutofillNodeTree autofillTree) {
        this.view = view;
        this.autofillTree = autofillTree;
        AutofillManager systemService = view.getContext().getSystemService(AutofillManager.class);
        if (systemService != null) {
            this.autofillManager = systemService;
            // The value 1 is IMPORTANT_FOR_AUTOFILL_YES, so the system considers this view for
            // autofill.
            this.view.setImportantForAutofill(1);
            return;
        }
        // Thrown when getSystemService returns null, so a constructed instance always has a
        // manager.
        throw new IllegalStateException("Autofill service could not be located.");
    }

    public final AutofillManager getAutofillManager() {
        return this.autofillManager;
    }

    public final AutofillNodeTree getAutofillTree() {
        return this.autofillTree;
    }

    public final View getView() {
        return this.view;
    }
}

/*
 * Shows or dismisses a dialog by looking up a node from the given host.
 */
package unnamed;

public abstract class FragmentNavigation {
    public static final void showDialog(DialogHost dialogHost) {
        NodeLookup.getTargetCoordinator(dialogHost, NodeKindFlags.kindOf(2)).show();
    }

    public static final void dismissDialog(DialogHost dialogHost) {
        NodeLookup.getLayoutNode(dialogHost).dismiss();
    }
}

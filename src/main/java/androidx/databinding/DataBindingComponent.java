package androidx.databinding;

/**
 * The binding component type (written by the data binding compiler for an app): the app's binding
 * adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}

/*
 * An observable base class that keeps the fields source it is given as a public final delegate.
 */
package unnamed;

public abstract class BasePresenter extends Observable {

    public final FieldsSource delegate;

    public BasePresenter(FieldsSource delegate) {
        this.delegate = delegate;
    }

}

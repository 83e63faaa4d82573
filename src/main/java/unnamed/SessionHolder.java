/*
 * Supplies a Session through one shared instance, delegating to a supplier built by Suppliers.b
 * around a SessionFactory; isReady reads the Session from that instance.
 */
package unnamed;

import com.google.common.base.Suppliers;

public final class SessionHolder implements Supplier {

    static public boolean isReady() {
        return ((Session) instance.get()).isReady();
    }

    public static SessionHolder instance = new SessionHolder();

    public final Supplier sessionSupplier = Suppliers.b(new SessionFactory());

    @Override
    public final Object get() {
        return (Session) this.sessionSupplier.get();
    }
}

/*
 * Per-object bookkeeping for a database model object: its row, realm handle, schema info, a loaded
 * flag, a validity flag starting true, an observer pair container and an observer list. Setters
 * fill these in after construction, and invalidate marks the object unusable.
 */
package unnamed;

import io.realm.internal.OsObject;

import java.util.List;

public final class RealmObjectState {
    /**
     * Shared callback instance, created once at class load.
     */
    public static DefaultObserverCallback DEFAULT_LISTENER = new DefaultObserverCallback();
    public boolean valid = true;
    public io.realm.a realm;
    public SchemaInfo schemaInfo;
    public boolean loaded;
    public io.realm.internal.e observerPairs = new io.realm.internal.e();
    public ModelObject row;
    public List observers;

    public RealmObjectState(ModelObject row) {
        this.row = row;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public io.realm.a getRealm() {
        return realm;
    }

    public SchemaInfo getObjectSchema() {
        return schemaInfo;
    }

    public boolean isValid() {
        return valid;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void invalidate() {
        this.valid = false;
        // The observer list is dropped along with the validity flag, so an invalid state also has
        // a null list.
        observers = null;
    }

    public void setObservers(List observers) {
        this.observers = observers;
    }

    public void setRealm(io.realm.a realm) {
        this.realm = realm;
    }

    public void setObjectSchema(SchemaInfo schemaInfo) {
        this.schemaInfo = schemaInfo;
    }

    public static class DefaultObserverCallback implements io.realm.internal.e.a {
        public DefaultObserverCallback() {}

        @Override
        public void a(io.realm.internal.e.b change, Object observer) {
            // The casts narrow the change to OsObject.b and the observer to ModelObject; other
            // types throw ClassCastException.
            notifyChange((OsObject.b) change, observer);
        }

        public void notifyChange(OsObject.b change, Object listener) {
            change.a((ModelObject) listener, null);
        }
    }
}

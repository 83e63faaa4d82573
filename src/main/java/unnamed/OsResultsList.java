/*
 * Builds a results collection over an OsResults from a realm handle. The operator is chosen by
 * createOperator from either a Class or a class name, with the other left null, together with the
 * async flag.
 */
package unnamed;

import io.realm.internal.OsResults;

public class OsResultsList extends ResultsCollection {
    public OsResultsList(io.realm.a realm, OsResults osResults, Class clazz) {
        // The shorter constructors pass false for async.
        this(realm, osResults, clazz, false);
    }

    public OsResultsList(io.realm.a realm, OsResults osResults, Class clazz, boolean async) {
        super(realm, osResults, clazz, ResultsCollection.createOperator(async, realm, osResults, clazz, null));
    }

    public OsResultsList(io.realm.a realm, OsResults osResults, String className) {
        this(realm, osResults, className, false);
    }

    public OsResultsList(io.realm.a realm, OsResults osResults, String className, boolean async) {
        super(realm, osResults, className, ResultsCollection.createOperator(async, realm, osResults, null, className));
    }

    // Forces the underlying results to be loaded.
    public boolean load() {
        // Calls realm.e() before touching the results, and returns true whatever i() does.
        this.realm.e();
        this.results.i();
        return true;
    }

    @Override
    public boolean isLoaded() {
        this.realm.e();
        return (this.results.h());
    }
}

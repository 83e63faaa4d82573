/*
 * Source variant that redeclares subscribe, taking a SourceObserver.
 */
package unnamed;

public interface SubscriptionSource extends Source {
    @Override  // unnamed.Source
    void subscribe(SourceObserver observer);
}

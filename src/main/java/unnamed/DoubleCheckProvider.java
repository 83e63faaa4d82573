package unnamed;

public final class DoubleCheckProvider implements ProviderOf {

    /** Marks a value that has not been created yet. */
    public static final Object UNINITIALIZED = new Object();

    /**
     * volatile lets the unsynchronized first read in get() see a fully published value.
     */
    public volatile Object instance = UNINITIALIZED;
    public volatile ProviderOf delegate;

    public DoubleCheckProvider(ProviderOf delegate) {
        this.delegate = delegate;
    }

    /**
     * Wraps a {@code ProviderOf} in a {@code DoubleCheckProvider}, unless it's already a
     * {@code DoubleCheckProvider}.
     *
     * @param delegate the {@code ProviderOf} to wrap as a {@code DoubleCheckProvider}
     * @return a {@code DoubleCheckProvider} that wraps the provider, or {@code delegate} itself if
     *     it's already a {@code DoubleCheckProvider}
     */
    public static ProviderOf provider(ProviderOf delegate) {
        NullChecks.checkNotNull(delegate);
        if (delegate instanceof DoubleCheckProvider) {
            return delegate;
        }
        return new DoubleCheckProvider(delegate);
    }

    /**
     * Catches a delegate that, while creating the value, called get() again and stored a different
     * object. Returning the same object is allowed.
     */
    public static Object checkNotReentrant(Object currentValue, Object newValue) {
        if (currentValue != UNINITIALIZED && currentValue != newValue) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + currentValue
                            + " & "
                            + newValue
                            + ". This is likely due to a "
                            + "circular dependency.");
        }
        return newValue;
    }

    /** Returns the scoped object, creating it once with double-checked locking. */
    @Override
    public Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // The field is re-read because a reentrant get() made from inside
                    // delegate.get() on the same thread may already have stored a value.
                    instance = checkNotReentrant(instance, result);
                    // Dropping the delegate lets it be collected. Once a value is stored, the
                    // delegate is never called again.
                    delegate = null;
                }
            }
        }
        return result;
    }
}

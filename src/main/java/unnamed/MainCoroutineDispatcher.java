/*
 * Base for main-thread dispatchers, which name themselves by comparing their identity against the
 * dispatcher that DispatcherSource reports as main.
 */
package unnamed;

public abstract class MainCoroutineDispatcher extends ContextElement {
    public abstract MainCoroutineDispatcher getImmediate();

    /**
     * Returns the main dispatcher's name or its immediate variant's name, and null for any other
     * dispatcher; an UnsupportedOperationException from getImmediate() counts as no match.
     */
    public final String describe() {
        MainCoroutineDispatcher main = DispatcherSource.getMain();
        if (this == main) {
            return "Dispatchers.Main";
        }
        MainCoroutineDispatcher mainCoroutineDispatcher = null;
        try {
            mainCoroutineDispatcher = main.getImmediate();
        } catch (UnsupportedOperationException e) {
        }
        return this == mainCoroutineDispatcher ? "Dispatchers.Main.immediate" : null;
    }

    @Override
    public ContextElement limitedParallelism(int parallelism, String name) {
        DispatcherUtil.checkParallelism(parallelism);
        return DispatcherUtil.namedOrThis(this, name);
    }
}

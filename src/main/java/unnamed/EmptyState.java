package unnamed;

/**
 * Incomplete state that carries no result, only an active flag; toString prints Empty{Active} or
 * Empty{New} depending on that flag.
 */
public final class EmptyState implements IncompleteState {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    @Override
    public HandlerList getResult() {
        return null;
    }

    public String toString() {
        return "Empty{" + (isActive() ? "Active" : "New") + '}';
    }
}

/*
 * Tracks whether something has been released. The instance from create throws
 * IllegalStateException in checkNotReleased once setReleased(true) has been called, until the flag
 * is set back to false.
 */
package unnamed;

public abstract class ReleaseGuard {
    public abstract void checkNotReleased();

    public abstract void setReleased(boolean released);

    public ReleaseGuard() {
    }

    public static class DefaultReleaseGuard extends ReleaseGuard {
        /**
         * volatile, so a flag set on one thread is seen by checks on another without locking.
         */
        public volatile boolean released;

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void checkNotReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    public static ReleaseGuard create() {
        return new DefaultReleaseGuard();
    }
}

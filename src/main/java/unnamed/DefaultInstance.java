/*
 * Concrete InstanceHolder that adds nothing to its parent.
 */
package unnamed;

public final class DefaultInstance extends InstanceHolder {}

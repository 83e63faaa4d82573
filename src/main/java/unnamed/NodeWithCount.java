/*
 * Wraps another node together with an int count; its superclass gets null.
 */
package unnamed;

public final class NodeWithCount extends Node {
    public final Node node;
    public final int count;

    public NodeWithCount(Node node, int count) {
        super(null);
        this.node = node;
        this.count = count;
    }
}

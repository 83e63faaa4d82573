package unnamed;

import io.reactivex.internal.util.NotificationLite;

/**
 * Append-only queue whose values are kept in fixed-size blocks; the extra last slot
 * of each block links to the next block.
 */
public class BlockLinkedQueue {
    public final int blockSize;
    /**
     * Head is never replaced, so every walk starts at the first block.
     */
    public final Object[] head;
    public Object[] tail;
    /**
     * Counts the values in the tail block only, from 0 to blockSize, not in the whole queue.
     */
    public int size;

    public BlockLinkedQueue(int blockSize) {
        this.blockSize = blockSize;
        // Slot blockSize holds the link to the next block and is null in the last block.
        this.head = new Object[blockSize + 1];
        tail = head;
    }

    /**
     * Passes the queued values to the observer in order.
     *
     * @param observer the observer receiving the values
     * @return true as soon as passing a value returns true, false once all values are passed
     */
    public boolean contains(EventObserver observer) {
        Object[] currentArray = head;
        int index;
        Object item;
        int blockSize = this.blockSize;
        while (currentArray != null) {
            for (index = 0; index < blockSize; ++index) {
                item = currentArray[index];
                // Null ends the scan of this block, and the walk follows the link, so a null value
                // skips the rest of its block.
                if (item == null) {
                    break;
                }
                if (NotificationLite.e(item, observer)) {
                    return true;
                }
            }
            currentArray = (Object[]) currentArray[blockSize];
        }
        return false;
    }

    /**
     * Appends a value, linking a new block when the current one is full.
     */
    public void add(Object value) {
        int blockSize = this.blockSize;
        int curSize = this.size;
        if (curSize == blockSize) {
            // With blockSize 2, three adds give [a, b, link] and [c, null, null].
            Object[] temp = new Object[blockSize + 1];
            tail[blockSize] = temp;
            tail = temp;
            curSize = 0;
        }
        tail[curSize] = value;
        this.size = curSize + 1;
    }

    /**
     * Runs the predicate on the queued values until it returns true.
     *
     * @param predicate the predicate to run on the queued values, return true to stop running.
     */
    public void forEachWhile(Predicate predicate) {
        Object[] currentArray = head;
        int blockSize = this.blockSize;
        int i;
        Object item;
        while (currentArray != null) {
            for (i = 0; i < blockSize; ++i) {
                item = currentArray[i];
                if (item == null) {
                    break;
                }
                if (predicate.test(item)) {
                    return;
                }
            }
            currentArray = (Object[]) currentArray[blockSize];
        }
    }

    public void setFirstElement(Object value) {
        // Writes head[0] in place and leaves size unchanged; on an empty queue, the next add
        // overwrites this value.
        head[0] = value;
    }

    public interface Predicate extends PredicateBase {
        // the predicate should return true if the processing of the values should stop
        @Override
        boolean test(Object value);
    }
}

/*
 * Callbacks for removing, moving and swapping items by position, with a swap check.
 */
package unnamed;

public interface DragListener {

    void onItemRemoved(int itemPosition);

    void onItemMoved(int fromPosition, int toPosition);

    void onItemSwapped(int fromPosition, int toPosition);

    boolean canSwap(int fromPosition, int toPosition);

}

package unnamed;

public abstract class RecyclerViewAttrs {
  public static final int fastScrollEnabled = 2130969107;

  public static final int fastScrollHorizontalThumbDrawable = 2130969108;

  public static final int fastScrollHorizontalTrackDrawable = 2130969109;

  public static final int fastScrollVerticalThumbDrawable = 2130969110;

  public static final int fastScrollVerticalTrackDrawable = 2130969111;

  public static final int layoutManager = 2130969281;

  /**
   * Assigned in the static block, so unlike its neighbours it is not a compile-time constant and
   * is never inlined into callers.
   */
  public static final int recyclerViewStyle;

  public static final int reverseLayout = 2130969651;

  public static final int spanCount = 2130969740;

  public static final int stackFromEnd = 2130969758;

  static {
    recyclerViewStyle = 2130969642;
  }
}

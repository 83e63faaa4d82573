/*
 * Pairs int arrays of attribute ids with index constants into them; each index is 0, the position
 * of the single id each array holds.
 */
package unnamed;

public abstract class NavigatorAttributeIds {
  public static final int[] DialogFragmentNavigator = new int[] { 16842755 };
  
  public static final int DialogFragmentNavigator_android_name = 0;
  
  public static final int[] FragmentNavigator = new int[] { 16842755 };
  
  public static final int FragmentNavigator_android_name = 0;
  
  public static final int[] NavHostFragment;
  
  public static final int NavHostFragment_defaultNavHost = 0;
  
  static {
    NavHostFragment = new int[] { 2130968991 };
  }
}

/*
 * Abstract binding type that adds no members to AbstractViewBinding.
 */
package unnamed;

public abstract class BaseViewBinding extends AbstractViewBinding {}

package unnamed;

/**
 * Reports two separate flags; nothing here ties one to the other.
 */
public interface DualFeatureCheck {

    boolean isPrimaryEnabled();

    boolean isSecondaryEnabled();
}

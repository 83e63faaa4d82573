package unnamed;

/**
 * Single yes/no capability query; implementations decide what supported means.
 */
public interface FeatureCheck {

    boolean isSupported();
}

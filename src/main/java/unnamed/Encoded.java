package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime-visible marker carrying an {@code encoded} flag.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Encoded {
    /**
     * Runtime retention makes this readable through reflection; it is false when omitted.
     */
    boolean encoded() default false;
}

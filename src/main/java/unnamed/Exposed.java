/*
 * Runtime annotation with separate serialize and deserialize switches, both true by default.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Exposed {

    boolean deserialize() default true;

    boolean serialize() default true;

}

/*
 * Runtime annotation naming a converter class; Serializer2 is the default.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConvertedBy {

    Class with() default Serializer2.class;

}

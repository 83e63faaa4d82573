/*
 * Strategy that maps a reflected Field to a name string.
 */
package unnamed;

import java.lang.reflect.Field;

public interface FieldNamingStrategy {

    String translateName(Field field);

}

/*
 * Interface for setting a typed value under a Compose semantics property key; the type parameter
 * ties the value's type to the key's.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public interface SemanticsPropertySetter {
    <T> void setPropertyValue(SemanticsPropertyKey<T> semanticsPropertyKey, T value);
}

/*
 * Function-like contract: apply maps one object to another, and equals is redeclared.
 */
package unnamed;

public interface Mapper {
    @Override
    boolean equals(Object other);

    Object apply(Object input);

}

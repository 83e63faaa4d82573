/*
 * Contract to create arrays, find an object's index and report a size and tag.
 */
package unnamed;

public interface ArrayTagAdapter {

    public Object newArray(int length);

    public int indexOf(Object what);

    public int size();

    public String getTag();
}

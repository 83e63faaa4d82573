/*
 * Writes a brief identity description of any object into a StringBuilder: its class name, '{' and
 * its identity hash in hex.
 */
package unnamed;

public abstract class ObjectDescriber {

    public static void appendObjectSummary(Object o, StringBuilder sb) {
        if (o == null) {
            sb.append("null");
            return;
        }
        String name = o.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so a.b.Foo$1 becomes Foo$1.
        if (name.length() <= 0) {
            name = o.getClass().getName();
            int lastsep = name.lastIndexOf('.');
            if (lastsep > 0) {
                name = name.substring(lastsep + 1);
            }
        }
        sb.append(name);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(o)));
    }
}

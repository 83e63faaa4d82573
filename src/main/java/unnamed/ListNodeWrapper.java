/*
 * ListSource whose build call wraps the current items in a new RequestBuilder.
 */
package unnamed;

import java.util.List;

public class ListNodeWrapper extends ListSource {
    public ListNodeWrapper(List list) {
        super(list);
    }

    @Override
    public RequestBuilder build() {
        return new RequestBuilder(items);
    }
}

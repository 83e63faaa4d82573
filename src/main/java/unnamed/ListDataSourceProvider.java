/*
 * Builds a fresh DataSource over the inherited list on every createDataSource call.
 */
package unnamed;

import java.util.List;

public class ListDataSourceProvider extends ListSource {

    public ListDataSourceProvider(List list) {
        super(list);
    }

    @Override
    public Source createDataSource() {
        return new DataSource(list);
    }
}

/*
 * Breadcrumb listener that ignores each event's contents and logs one fixed error message instead.
 */
package unnamed;

public class BreadcrumbsErrorHandler implements BreadcrumbListener {
    public BreadcrumbsErrorHandler() {
    }

    @Override
    public void onBreadcrumb(BreadcrumbEvent breadcrumbEvent) {
        Logging.instance().error("Could not register handler for breadcrumbs events.");
    }
}

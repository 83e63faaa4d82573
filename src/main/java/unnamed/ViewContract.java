package unnamed;

/**
 * A view that sets itself up via initViews and exposes getPresenter.
 */
public interface ViewContract extends BaseView {
    void initViews();

    RealmObjectState getPresenter();
}

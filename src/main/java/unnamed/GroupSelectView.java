/*
 * The view side of the territory save screen: it takes the presenter, the group names and the name
 * to show, returns the entered name, and reports a bad name or a finished save.
 */
package unnamed;

import java.util.List;

/** The save step of a territory: its name, the group chosen from the spinner, and the save's outcome. */
public interface GroupSelectView {
    void setPresenter(GroupSelectPresenterContract presenter);

    /** Group names for the spinner; selectedPos is the row to preselect, -1 for none. */
    void setGroups(List<String> names, int selectedPos);

    void setName(String name);

    String getName();

    void showNameError();

    void onSaveSuccess();

    boolean isActive();
}

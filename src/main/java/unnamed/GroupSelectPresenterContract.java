/*
 * The presenter side of the territory save screen: start begins the work, and the spinner and the
 * save button take their listeners from here.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** Loads the territory groups and saves the territory when the save button is clicked. */
public interface GroupSelectPresenterContract {
    void start();

    AdapterView.OnItemSelectedListener getOnItemSelectedListener();

    View.OnClickListener getOnClickListener();
}

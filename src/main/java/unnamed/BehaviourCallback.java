/*
 * Callback contract a behaviour view uses to talk to its host: the host answers status queries by
 * object id, loads data for a Calendar range and answers through a listener, and is told of
 * selections, recorded events and changed details as ids, titles and time values.
 */
package unnamed;

import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model.BehaviourResponse;

import java.util.Calendar;

public interface BehaviourCallback {
  int getStatus(int objectId);

  void loadRange(Calendar fuelStart, Calendar fuelEnd, DateRangeCallback listener);

  void showBehaviour(BehaviourResponse data, int statusId, long fuelStart,
      long fuelEnd);

  void onSelectItem(int objectId, int statusId, SummaryDialog.DialogListener listener);

  void onEventRecorded(int objectId, String title, long timestamp, long start, int objectType);

  void onDetailsUpdated(int objectId, String title, String titleWithUrl, long start, long end, String fuelTypeCount);
}

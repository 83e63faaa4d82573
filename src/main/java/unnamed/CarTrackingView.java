/*
 * Declares the display operations a car tracking screen offers. It covers loading, empty and API
 * error states, clearing markers and showing a car on a GoogleMap, and date, period and history
 * ranges given as pairs of Calendar values. It also renders car details, in-bounds results and car
 * lists from backend responses.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.lanmenia.app.ui.car.car_detail.domain.model.InitialCarDetails;
import com.lanmenia.backend_api.ApiResult;
import com.lanmenia.backend_api.generated.socket.routes.struct.GetInBoundsRe;
import com.lanmenia.backend_api.generated.socket.routes.struct.GetListRe;

import java.util.Calendar;

public interface CarTrackingView {
    void showLoading();

    void hideLoading();

    void showEmptyState();

    MapStateHolder.MapState getMapState();

    void clearMarkers();

    void showCar(GoogleMap googleMap);

    void showDateRange(Calendar startCalendar, Calendar endCalendar);

    void showApiError(ApiResult apiResult);

    void showCarDetails(InitialCarDetails initialCarDetails);

    void showBounds(GetInBoundsRe getInBoundsRe);

    void showCarList(GetListRe getListRe);

    void showPeriod(Calendar calendar, Calendar calendar2);

    void showHistoryRange(Calendar calendar, Calendar calendar2);
}

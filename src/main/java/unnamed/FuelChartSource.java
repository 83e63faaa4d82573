/*
 * Contract for a source that takes a Calendar range and a GetFuelRe response, then reports whether
 * it has data, a selected index and a timestamp.
 */
package unnamed;

import com.lanmenia.backend_api.generated.socket.charts.struct.GetFuelRe;

import java.util.Calendar;

public interface FuelChartSource {
    boolean hasData();

    int getSelectedIndex();

    void setRange(Calendar calendar, Calendar calendar2, int i);

    void setFuelData(GetFuelRe resp);

    long getTimestamp();
}

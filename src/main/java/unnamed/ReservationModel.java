/*
 * Every value is a String, dates and colour included, so callers parse them themselves.
 */
package unnamed;

/**
 * A reservation as the reservation lists read it.
 */
public interface ReservationModel {
    String getStatus();
    String getReservationId();
    String getCustomerName();
    String getVehicleName();
    String getLocation();
    String getNotes();
    String getColorHex();
    String getStartDate();
    String getEndDate();
}

/*
 * Realm-stored model that holds a distributor's details alongside one reservation's fields, and
 * exposes the reservation side through the ReservationModel getters. All values, dates and colour
 * included, are kept as plain strings with no parsing or checks, so null passes through unchanged.
 * Each assign method routes through the matching public setter rather than writing the field, so a
 * subclass that overrides a setter still receives the write.
 */
package unnamed;

import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;

public class DistributorRealm extends RealmObject implements ReservationModel {

  /** The distributor's details, as RealmSync.saveDistributor writes them. */
  public String id;
  public String name;
  public String supportPhone;
  public String email;
  public String logoUrl;
  public String domain;
  public String sysurl;
  public String primaryKey;

  public void setPrimaryKey(String primaryKey) {
    this.primaryKey = primaryKey;
  }

  /**
   * Realm's generated proxy classes implement RealmObjectProxy, so the object context is injected
   * only when this runs as part of such a proxy; a plain unmanaged instance skips the call.
   */
  public DistributorRealm() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * These fields back the ReservationModel getters below; startDate and endDate stay raw strings,
   * so any format or ordering is up to whoever sets them.
   */
  public String status;
  public String reservationId;
  public String customerName;
  public String vehicleName;
  public String startDate;
  public String endDate;
  public String location;
  public String notes;
  public String colorHex;

  @Override
  public String getStatus() {
    return status;
  }

  @Override
  public String getReservationId() {
    return reservationId;
  }

  @Override
  public String getCustomerName() {
    return customerName;
  }

  @Override
  public String getVehicleName() {
    return vehicleName;
  }

  @Override
  public String getLocation() {
    return location;
  }

  @Override
  public String getNotes() {
    return notes;
  }

  @Override
  public String getColorHex() {
    return colorHex;
  }

  @Override
  public String getStartDate() {
    return startDate;
  }

  @Override
  public String getEndDate() {
    return endDate;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setReservationId(String reservationId) {
    this.reservationId = reservationId;
  }

  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  public void setVehicleName(String vehicleName) {
    this.vehicleName = vehicleName;
  }

  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }

  public void setEndDate(String endDate) {
    this.endDate = endDate;
  }

  public void setColorHex(String colorHex) {
    this.colorHex = colorHex;
  }

  /**
   * Declared final so subclasses cannot change it, while setLocation stays overridable and still
   * receives the value; the other assign methods follow the same pattern.
   */
  public final void assignLocation(String location) {
    this.setLocation(location);
  }

  public final void assignStatus(String status) {
    this.setStatus(status);
  }

  public final void assignReservationId(String reservationId) {
    this.setReservationId(reservationId);
  }

  public final void assignCustomerName(String customerName) {
    this.setCustomerName(customerName);
  }

  public final void assignVehicleName(String vehicleName) {
    this.setVehicleName(vehicleName);
  }

  public final void assignStartDate(String startDate) {
    this.setStartDate(startDate);
  }

  public final void assignEndDate(String endDate) {
    this.setEndDate(endDate);
  }

  public final void assignColorHex(String colorHex) {
    this.setColorHex(colorHex);
  }
}

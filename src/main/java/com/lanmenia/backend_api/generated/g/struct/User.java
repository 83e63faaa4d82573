/*
 * Builds a user record from a JSON object, copying scalar fields and handing nested objects to
 * Company, Distributor, Car.parse and File. The constructor stamps the type tag 1006 and class
 * label before populate runs, so the tag check inside populate compares against this class's own
 * value. Fields that are absent or JSON null stay null, except id and the Integer and Boolean
 * fields noted below.
 */
package com.lanmenia.backend_api.generated.g.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

/**
 * Basic user info
 */
public class User extends ApiStruct {
    public Company company;
    public Distributor distributor;
    public Integer distributorId;
    public Car driverCar;
    public String email;
    public Integer id;
    public Boolean isOnline;
    public String lastOnlineAt;
    /**
     * User&#39;s name
     */
    public String name;
    public String phone;
    public File profileImage;
    /**
     * User&#39;s surname
     */
    public String surname;
    public String title;
    public String type;
    public Car vehicleTypeCar;

    /**
     * When true, populate skips comparing the payload's _t tag with _T; the constructor always
     * runs with it false, so it only affects later direct calls to populate.
     */
    public boolean noCheck = false;

    public User(JSONObject jo) throws Exception {
        this._T = 1006;
        this._CL = "G__User";
        this.populate(jo);
    }

    public void populate(JSONObject jo) throws Exception {
        if (jo == null) {
            return;
        }
        if (!noCheck && jo.has("_t")) {
            int _t = jo.optInt("_t");
            if (_t != this._T) {
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
            }
        }
        if (jo.has("company") && !jo.isNull("company")) {
            this.company = new Company(jo.optJSONObject("company"));
        }
        if (jo.has("distributor") && !jo.isNull("distributor")) {
            this.distributor = new Distributor(jo.optJSONObject("distributor"));
        }
        // isNull is true both for a missing key and for JSON null, so either gives null here; a
        // value that is present but not numeric gives 0 from optInt.
        this.distributorId = jo.isNull("distributorId") ? null : jo.optInt("distributorId");
        if (jo.has("driverCar") && !jo.isNull("driverCar")) {
            this.driverCar = Car.parse(jo.optJSONObject("driverCar"));
        }
        if (jo.has("email") && !jo.isNull("email")) {
            this.email = jo.optString("email", null);
        }
        // Unlike distributorId, a missing or non-numeric id becomes 0, not null.
        this.id = jo.optInt("id");
        // A missing key or JSON null gives null; a value that is present but not a boolean gives
        // false.
        this.isOnline = jo.isNull("isOnline") ? null : jo.optBoolean("isOnline");
        if (jo.has("lastOnlineAt") && !jo.isNull("lastOnlineAt")) {
            this.lastOnlineAt = jo.optString("lastOnlineAt", null);
        }
        if (jo.has("name") && !jo.isNull("name")) {
            this.name = jo.optString("name", null);
        }
        if (jo.has("phone") && !jo.isNull("phone")) {
            this.phone = jo.optString("phone", null);
        }
        if (jo.has("profileImage") && !jo.isNull("profileImage")) {
            this.profileImage = new File(jo.optJSONObject("profileImage"));
        }
        if (jo.has("surname") && !jo.isNull("surname")) {
            this.surname = jo.optString("surname", null);
        }
        if (jo.has("title") && !jo.isNull("title")) {
            this.title = jo.optString("title", null);
        }
        if (jo.has("type") && !jo.isNull("type")) {
            this.type = jo.optString("type", null);
        }
        if (jo.has("vehicleTypeCar") && !jo.isNull("vehicleTypeCar")) {
            this.vehicleTypeCar = Car.parse(jo.optJSONObject("vehicleTypeCar"));
        }
    }
}

/*
 * Parses the result of stopping a live stream: an optional error object and a nullable success
 * flag, after checking the "_t" type code 2305. Checked exceptions from readJson escape through
 * sneakyThrow, so the constructor declares none.
 */
package com.lanmenia.backend_api.generated.cameras.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class StopLiveStreamRe extends ApiStruct {

    // General error, may be absent
    public com.lanmenia.backend_api.generated.g.struct.Error error;

    // True: success
    public Boolean status;

    public boolean noCheck = false;

    public StopLiveStreamRe(JSONObject json) {
        this._T = 2305;
        this._CL = "Cameras__StopLiveStreamRe";
        this.readJson(json);
    }

    public void readJson(JSONObject parent) {
        try {
            if (parent==null)
                return;
            if (!noCheck && parent.has("_t") && parent.optInt("_t")!=_T)
                throw new Exception("Undefined type "+_T+"; Check your API SDK version!!!");

            if (parent.has("error") && !parent.isNull("error"))
                this.error = new com.lanmenia.backend_api.generated.g.struct.Error(parent.optJSONObject("error"));

            // A missing or JSON-null status stays null, distinct from false. A present value that
            // is not a boolean reads as false.
            if (parent.isNull("status"))
                this.status = null;
            else
                this.status = parent.optBoolean("status");
        } catch (Throwable ex) {
            throw lombok.Lombok.sneakyThrow(ex);
        }
    }

}

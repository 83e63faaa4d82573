/*
 * Parses the response carrying live stream addresses: an optional error object and up to three
 * stream URLs, each copied only when present and not JSON null. The constructor sets type code
 * 2048 and then calls readJson.
 */
package com.lanmenia.backend_api.generated.cameras.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class GetLiveStreamUrlRe extends ApiStruct {

    // General error, may be absent
    public com.lanmenia.backend_api.generated.g.struct.Error error;

    // RTMP URL to stream
    public String rtmpUrl;

    // @Null # URL for open stream
    public String url;

    // @Null # WebRTC URL to open stream
    public String webRtcUrl;

    public boolean noCheck = false;

    /**
     * Declares no checked exception. Any failure from readJson, including the type mismatch or one
     * from the Error constructor, still reaches the caller through sneakyThrow.
     */
    public GetLiveStreamUrlRe(JSONObject json) {
        this._T = 2048;
        this._CL = "Cameras__GetLiveStreamUrlRe";
        this.readJson(json);
    }

    public void readJson(JSONObject parent) {
        try {
            if (parent==null)
                return;
            if (!noCheck && parent.has("_t") && parent.optInt("_t")!=_T)
                throw new Exception("Undefined type "+_T+"; Check your API SDK version!!!");

            // optJSONObject returns null when "error" is not an object, and the Error constructor
            // then receives null.
            if (parent.has("error") && !parent.isNull("error"))
                this.error = new com.lanmenia.backend_api.generated.g.struct.Error(parent.optJSONObject("error"));

            if (parent.has("rtmpUrl") && !parent.isNull("rtmpUrl"))
                this.rtmpUrl = parent.optString("rtmpUrl", null);

            if (parent.has("url") && !parent.isNull("url"))
                this.url = parent.optString("url", null);

            if (parent.has("webRtcUrl") && !parent.isNull("webRtcUrl"))
                this.webRtcUrl = parent.optString("webRtcUrl", null);
        } catch (Throwable ex) {
            // Rethrows the original throwable, checked or not, without wrapping, so callers see
            // the same exception type the parse raised.
            throw lombok.Lombok.sneakyThrow(ex);
        }
    }

}

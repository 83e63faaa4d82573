/*
 * Holds one toll road read from JSON: a distance, an encoded string and a toll id. Both
 * constructors set type code 1195 and a class label, and parseJson checks any "_t" in the input
 * against that code.
 */
package com.lanmenia.backend_api.generated.socket.routes.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class TollRoad extends ApiStruct{
    public Integer distance;
    public String encoded;
    public String toll_id;
    public boolean noCheck = false;

    public TollRoad(){
        _T = 1195;
        _CL = "Socket\\Routes__TollRoad";
    }

    public TollRoad(JSONObject json) throws Exception {
        _T = 1195;
        _CL = "Socket\\Routes__TollRoad";
        // noCheck is still false at this point, so this constructor always checks "_t".
        parseJson(json);
    }


    public void parseJson(JSONObject json) throws Exception {
        if (json == null){return;}
        if (!noCheck){
            if (json.has("_t") && json.optInt("_t") != _T){
                throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
            }
        }

        // optInt gives 0 when "distance" is missing or not numeric, so parsing never leaves
        // distance null.
        this.distance = json.optInt("distance");
        if (json.has("encoded") && !json.isNull("encoded")){
            this.encoded = json.optString("encoded", null);
        }

        if (json.has("toll_id") && !json.isNull("toll_id")){
            this.toll_id = json.optString("toll_id", null);
        }

    }
}

package com.lanmenia.backend_api.generated.messaging.channels.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetArrayRe extends ApiStruct {
    public boolean noCheck = false; //To skip checking for _t and making sure its proper ApiStruct
    /**  items	<p>  Conversation entries </p> */
	public List<Item> items = new ArrayList<Item>();

    /**
	* Initialize from a JSON object
	* @param json Json object
	* */
	public GetArrayRe(JSONObject json) {
        this._T = 1734;
        this._CL = "Messaging\\Channels__GetArrayRe";
        this.fillFromJson(json);
	}

	public void fillFromJson(JSONObject json) {
        try {
            if(json == null){
                return;
            }
            // A missing "_t" passes; only a present, different value fails, and noCheck skips even
            // that.
            if(!this.noCheck && json.has("_t") && (json.optInt("_t") != this._T)){
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
            }
            // An absent or null "items" leaves the list empty rather than null.
            if(json.has("items") && !json.isNull("items")) {
                JSONArray items = json.optJSONArray("items");
                for(int i=0; i < items.length(); i ++) {
                    // A non-object array entry gives null to optJSONObject, which yields an Item
                    // with every field left at its default instead of an error.
                    this.items.add(new Item(items.optJSONObject(i)));
                }
            }
        } catch (Throwable thrown) {
            // Item's constructor throws checked Exception; this rethrows it unchanged so the
            // constructor needs no throws clause.
            throw sneakyThrow(thrown);
        }
	}

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any Throwable passes through as is; the return
        // value is never reached.
        throw (T) thrown;
    }

}

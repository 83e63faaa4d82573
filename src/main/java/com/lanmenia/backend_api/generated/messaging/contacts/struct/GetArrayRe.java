package com.lanmenia.backend_api.generated.messaging.contacts.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetArrayRe extends ApiStruct {
    public boolean noCheck = false; //To skip checking for _t and making sure its proper ApiStruct
    /**  items	<p>  A list of contact users </p> */
	public List<Item> items = new ArrayList<Item>();
    /**  limit	<p>  Data output limit </p> */
	public Integer limit;
    /**  offset	<p>  Data output offset </p> */
	public Integer offset;
    /**  total	<p>  Total count </p> */
	public Integer total;

    /**
	* Initialize from a JSON object
	* @param json Json object
	* */
	public GetArrayRe(JSONObject json) {
        this._T = 2013;
        this._CL = "Messaging\\Contacts__GetArrayRe";
        this.fillFromJson(json);
	}

	public void fillFromJson(JSONObject json) {
        try {
            if(json == null){
                return;
            }
            // Only a present "_t" that differs fails; noCheck bypasses the check.
            if(!this.noCheck && json.has("_t") && (json.optInt("_t") != this._T)){
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
            }
            if(json.has("items") && !json.isNull("items")) {
                JSONArray items = json.optJSONArray("items");
                for(int i=0; i < items.length(); i ++) {
                    // Entries are appended, so calling fillFromJson twice on one object duplicates
                    // items.
                    this.items.add(new Item(items.optJSONObject(i)));
                }
            }
            // limit, offset and total read as 0 when missing or null, never null; e.g.
            // {"items":[]} gives total 0.
            this.limit = json.optInt("limit");
            this.offset = json.optInt("offset");
            this.total = json.optInt("total");
        } catch (Throwable thrown) {
            // Rethrows the checked Exception from Item or the type check without declaring it.
            throw sneakyThrow(thrown);
        }
	}

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

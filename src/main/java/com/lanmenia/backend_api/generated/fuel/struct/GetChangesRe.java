/*
 * Parses a response holding a list of fuel changes and a next_cursor string. Each list entry goes
 * through Change.fromJson, so its _t decides between Change and FuelChangesBlockDataItem.
 */
package com.lanmenia.backend_api.generated.fuel.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetChangesRe extends ApiStruct{
	public List<Change> items;
	public String next_cursor;
	public boolean noCheck=false;
	public GetChangesRe(JSONObject object){
		// The list is created before readFields so that entries can be appended to it.
		this.items=new ArrayList<Change>();
		_T=1101;
		_CL="Fuel__GetChangesRe";
		readFields(object);
	}

	@SneakyThrows
	public void readFields(JSONObject object){

		if(object==null) return;
		if(!this.noCheck && object.has("_t") && object.optInt("_t")!=this._T) throw new Exception("Undefined type "+this._T+"; Check your API SDK version!!!");
		if(object.has("items") && !object.isNull("items")){
			JSONArray arr=object.optJSONArray("items");
			// Entries that are not objects, lack _t or carry an unknown tag become null elements
			// in items.
			for(int i=0; i<arr.length(); i++)
				this.items.add(Change.fromJson(arr.optJSONObject(i)));
		}
		if(object.has("next_cursor") && !object.isNull("next_cursor")) this.next_cursor=object.optString("next_cursor",null);

	}
}

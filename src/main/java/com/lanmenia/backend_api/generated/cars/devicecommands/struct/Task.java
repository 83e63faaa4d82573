/*
 * Fills a Task from a JSONObject: after the "_t" check, each key is copied into its field, nested
 * dates are built as DateTime objects, and "result" is flattened into a string map. Unlike the
 * wrapper types, Task throws checked exceptions directly, which CreateTaskRe and GetTaskRe catch
 * and rethrow unchecked.
 */
package com.lanmenia.backend_api.generated.cars.devicecommands.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.g.struct.DateTime;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Task extends ApiStruct {
	public boolean noCheck = false;
	public Long carId;
	public DateTime createdAt;
	public String error;
	public String id;
	/**
	 * Created once and only added to, so repeated parseJson calls merge keys, with later values
	 * replacing earlier ones under the same key.
	 */
	public Map<String, String> result = new HashMap<>();
	public String status;
	public DateTime statusUpdatedAt;
	public String templateId;
	
	
	public Task(JSONObject o) throws Exception {
		super();
		_T = 2640;
		_CL = "Cars\\DeviceCommands__Task";
		parseJson(o);
	}
	
	public void parseJson(JSONObject o) throws Exception {
		if (o == null) {
			return;
		}
		
			if (!noCheck && o.has("_t") && o.optInt("_t") != _T) throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
			
			
			
			// optLong falls back to 0 when "carId" is absent, JSON null or not numeric, so carId
			// is never null after parsing a non-null object.
			this.carId = o.optLong("carId");
			
			
			
			if (o.has("createdAt") && !o.isNull("createdAt")) {
				this.createdAt = new DateTime(o.optJSONObject("createdAt"));
			}
			
			
			
			if (o.has("error") && !o.isNull("error")) {
				this.error = o.optString("error",null);
			}
			
			
			
			if (o.has("id") && !o.isNull("id")) {
				this.id = o.optString("id",null);
			}
			
			
			
			// "result" may arrive either as an object or as an array; array entries are keyed by index
			if (o.has("result") && !o.isNull("result")) {
			Object obj2 = o.opt("result");
			if (obj2 instanceof JSONObject) {
			JSONObject map2 = (JSONObject) obj2;
			for (Iterator<String> it=map2.keys(); it.hasNext();) {
				String mk2 = it.next();
				this.result.put(mk2, map2.optString(mk2,null));
			}
			} else if (obj2 instanceof JSONArray) {
			// For example, ["ok","done"] becomes {"0":"ok","1":"done"}; a value that is neither
			// object nor array leaves result untouched.
			JSONArray map2 = (JSONArray) obj2;
			for(int mi=0; mi < map2.length();mi++) {
				this.result.put(String.valueOf(mi), map2.optString(mi,null));
			}
			}
			}
			
			
			
			if (o.has("status") && !o.isNull("status")) {
				this.status = o.optString("status",null);
			}
			
			
			
			if (o.has("statusUpdatedAt") && !o.isNull("statusUpdatedAt")) {
				this.statusUpdatedAt = new DateTime(o.optJSONObject("statusUpdatedAt"));
			}
			
			
			
			if (o.has("templateId") && !o.isNull("templateId")) {
				this.templateId = o.optString("templateId",null);
			}
			
	}
	
}

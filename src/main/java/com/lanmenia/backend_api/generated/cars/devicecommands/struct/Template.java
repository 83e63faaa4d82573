/*
 * Fills a Template's id and name from a JSONObject after checking its "_t" against _T. A null
 * object leaves both fields null, which is also what a non-object array entry in GetTemplatesRe
 * produces.
 */
package com.lanmenia.backend_api.generated.cars.devicecommands.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class Template extends ApiStruct {
	public boolean noCheck = false;
	public String id;
	public String name;
	
	
	public Template(JSONObject o) throws Exception {
		super();
		_T = 2639;
		_CL = "Cars\\DeviceCommands__Template";
		parseJson(o);
	}
	
	public void parseJson(JSONObject o) throws Exception {
		if (o == null) {
			return;
		}
		
			if (!noCheck && o.has("_t") && o.optInt("_t") != _T) throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
			
			
			
			if (o.has("id") && !o.isNull("id")) {
				this.id = o.optString("id",null);
			}
			
			
			
			if (o.has("name") && !o.isNull("name")) {
				this.name = o.optString("name",null);
			}
			
	}
	
}

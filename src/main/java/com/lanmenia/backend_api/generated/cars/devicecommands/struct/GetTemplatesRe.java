/*
 * Fills a GetTemplatesRe from a JSONObject by turning each element of the "templates" array into a
 * Template, keeping array order.
 */
package com.lanmenia.backend_api.generated.cars.devicecommands.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetTemplatesRe extends ApiStruct {
	public boolean noCheck = false;
	/**
	 * Starts empty and is only ever appended to, so a second parseJson call on the same object
	 * adds the new templates after the old ones.
	 */
	public List<Template> templates = new ArrayList<>();
	
	
	public GetTemplatesRe(JSONObject o) {
		super();
		_T = 2643;
		_CL = "Cars\\DeviceCommands__GetTemplatesRe";
		parseJson(o);
	}
	
	public void parseJson(JSONObject o) {
		if (o == null) {
			return;
		}
		
		try {
			if (!noCheck && o.has("_t") && o.optInt("_t") != _T) {
			throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
			}
			
			
			
			if (o.has("templates") && !o.isNull("templates")) {
			JSONArray templatesArray = o.optJSONArray("templates");
			for (int i = 0; i < templatesArray.length(); i++) {
				// An element that is not an object gives null from optJSONObject, and Template
				// returns early on null, so the list gets a Template whose id and name are null.
				this.templates.add(new Template(templatesArray.optJSONObject(i)));
			}
			}
			
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
	 	throw (T) t;
	}
}

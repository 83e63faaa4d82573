/*
 * Fills a GetTaskRe from a JSONObject with an optional Task and an optional Template, each left
 * null when its key is absent or JSON null.
 */
package com.lanmenia.backend_api.generated.cars.devicecommands.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class GetTaskRe extends ApiStruct {
	public boolean noCheck = false;
	public Task task;
	public Template template;
	
	
	public GetTaskRe(JSONObject o) {
		super();
		_T = 2647;
		_CL = "Cars\\DeviceCommands__GetTaskRe";
		parseJson(o);
	}
	
	public void parseJson(JSONObject o) {
		if (o == null) {
			return;
		}
		
		// Task and Template declare throws Exception; catching Throwable and passing it to
		// sneakyThrow lets such failures propagate unchecked, along with the "_t" mismatch thrown
		// here.
		try {
			if (!noCheck && o.has("_t") && o.optInt("_t") != _T) {
			throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
			}
			
			
			
			if (o.has("task") && !o.isNull("task")) {
				this.task = new Task(o.optJSONObject("task"));
			}
			
			
			
			if (o.has("template") && !o.isNull("template")) {
				this.template = new Template(o.optJSONObject("template"));
			}
			
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
	 	throw (T) t;
	}
}

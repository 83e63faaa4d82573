/*
 * Fills a CreateTaskRe from a JSONObject, building an Error and a Task from their nested objects
 * when each key is present and non-null. An absent or null key leaves its field null.
 */
package com.lanmenia.backend_api.generated.cars.devicecommands.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class CreateTaskRe extends ApiStruct {
	public boolean noCheck = false;
	public com.lanmenia.backend_api.generated.g.struct.Error error;
	public Task task;
	
	
	public CreateTaskRe(JSONObject o) {
		super();
		_T = 2645;
		_CL = "Cars\\DeviceCommands__CreateTaskRe";
		parseJson(o);
	}
	
	public void parseJson(JSONObject o) {
		if (o == null) {
			return;
		}
		
		try {
			// noCheck is still false while the constructor parses, so there a mismatched "_t"
			// always throws; a missing "_t" passes the check.
			if (!noCheck && o.has("_t") && o.optInt("_t") != _T) {
			throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
			}
			
			
			
			if (o.has("error") && !o.isNull("error")) {
				this.error = new com.lanmenia.backend_api.generated.g.struct.Error(o.optJSONObject("error"));
			}
			
			
			
			if (o.has("task") && !o.isNull("task")) {
				this.task = new Task(o.optJSONObject("task"));
			}
			
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	/**
	 * Rethrows any Throwable, checked ones included, without declaring it, so parseJson needs no
	 * throws clause.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
	 	throw (T) t;
	}
}

/*
 * Builds an order-change event from JSON with an orderId and an optional routeId, rejecting the
 * message when a present _t differs from 1499.
 */
package com.lanmenia.backend_api.generated.socket.event.routeplanning.struct;

import com.lanmenia.backend_api.generated.socket.event.struct.Base;

import lombok.SneakyThrows;

import org.json.JSONObject;

// [type; id=1499]
public class OrderChanged extends Base {
	public boolean noCheck = false;
	// Order Id [integer]
	public Integer orderId;
	// Route Id [integer]
	public Integer routeId;
	public OrderChanged(JSONObject elem) {
		super.noCheck = true;
		super.populate(elem);
		this._T = 1499;
		this._CL = "Socket\\Event\\RoutePlanning__OrderChanged";
		populate(elem);
	}
	@Override
	@SneakyThrows
	public void populate(JSONObject elem) {
		if (elem == null)
			return;
		if (!this.noCheck) {
			if (elem.has("_t") && elem.optInt("_t") != this._T)
				throw new Exception("Undefined type "+_T+"; Check your API SDK version!!!"); 
		}
		// orderId uses plain optInt, so a missing key gives 0.
		this.orderId = elem.optInt("orderId");
		// isNull is true both for a JSON null and for a missing key, so {} and {"routeId":null}
		// both give null, while {"routeId":7} gives 7.
		this.routeId = elem.isNull("routeId")?null:elem.optInt("routeId");
	} // end populate
} // end OrderChanged class

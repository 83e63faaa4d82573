package com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models

/**
 * Holds one child row of a route group: its type name, text and timestamp.
 */
class RouteChild(val typeName: String, val text: String, val dateTime: Long)

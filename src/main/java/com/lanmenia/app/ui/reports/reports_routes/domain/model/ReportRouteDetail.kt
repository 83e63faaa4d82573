/*
 * Pairs one route report with its vehicle's detail, which may be null.
 */
package com.lanmenia.app.ui.reports.reports_routes.domain.model

import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail

class ReportRouteDetail(val reportRoute: ReportRoute, val detail: Detail?)

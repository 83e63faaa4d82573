/*
 * Holds the summed distance, driving time, fuel and car count.
 */
package com.lanmenia.app.ui.reports.reports_routes.domain.model

class SummaryData(val distance: Double, val drivingTime: Int, val fuel: Double, val carCount: Int)

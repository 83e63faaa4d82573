/*
 * Bundles a label, a tank string and an array of graph points.
 */
package com.lanmenia.app.ui.temperature.domain.model

class GraphData(val label: String, val tank: String, val graphDataValues: Array<GraphDataValue>)

package com.lanmenia.app.ui.behavior.behavior_detail.domain.model

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Root of the behavior payload: the selected period, a grade history series, and fleet-wide
 * overall figures; every field may be absent and stay null.
 */
class Behavior : Serializable {

    /**
     * period : {"performance":{"total_distance":"169.1 km","driving_time":320,"co2":29.4,"avg_co2":207.9,"fuel_consumed":"11.8 l","avg_fuel_consumption":"6.96 l/100km","excessive_idling_consumption":"0.45","stops":187,"avg_speed":"38.21 km/h"},"metrics":[{"id":"accelerations","title":"Accelerations","description":"Small acceleration - Higher rate factor +0.25; Moderate acceleration - Higher rate factor +0.5; Suboptimal acceleration - Lower rate factor -0.5; Wrong acceleration - Lower rate factor -1","unit_of_measurement":"events","value":0,"grade":"A"},{"id":"break","title":"Breaks","description":"Small break - Higher rate factor +0.25; Moderate break - Higher rate factor +0.5; Suboptimal break - Lower rate factor -0.5; Wrong break - Lower rate factor -1","unit_of_measurement":"events","value":0,"grade":"A"},{"id":"overspeed","title":"Overspeeding","description":"N1 <18000 kg - *6-10km/h - Higher rate factor +0.25; 10-20km/h - Higher rate factor +0.5; 20-50km/h - Lower rate factor -0.5; 50+km/h - Lower rate factor -1;\r  M1 <3500 kg - 11-20km/h - Higher rate factor +0.25; 21-30km/h - Higher rate factor +0.5; 31-50km/h - Lower rate factor -0.5; 51+km/h - Lower rate factor -1;","unit_of_measurement":"events","value":6,"grade":"D"},{"id":"corners","title":"Corners","description":"Small corner - Higher rate factor +0.25; Moderate corner - Higher rate factor +0.5; Suboptimal corner - Lower rate factor -0.5; Wrong corner - Lower rate factor -1","unit_of_measurement":"events","value":0,"grade":"A"}],"grade":"B","value":0.1081,"place":3}
     */

    @Expose
    @SerializedName("period")
    var period: Period? = null

    /**
     * grade_history : [{"grade":"A","value":0.0,"month":"January"},{"grade":"A","value":0.0,"month":"January"},{"grade":"A","value":0.0,"month":"January"},{"grade":"A","value":0.0,"month":"January"},{"grade":"C","value":0.1083,"month":"January"},{"grade":"A","value":0.0,"month":"January"},{"grade":"A","value":0.0,"month":"January"},{"grade":"A","value":0.0,"month":"January"},{"grade":"B","value":0.1724,"month":"January"},{"grade":"D","value":0.0,"month":"January"},{"grade":"C","value":0.0,"month":"January"},{"grade":"B","value":0.0,"month":"January"},{"grade":"A","value":0.0,"month":"January"},{"grade":"A","value":0.0,"month":"January"},{"grade":"B","value":0.0,"month":"January"},{"grade":"C","value":0.0,"month":"January"},{"grade":"B","value":0.0,"month":"January"},{"grade":"A","value":0.0,"month":"January"},{"grade":"A","value":0.0,"month":"January"},{"grade":"B","value":0.0433,"month":"January"},{"grade":"A","value":0.0,"month":"January"},{"grade":"A","value":0.0,"month":"January"},{"grade":"C","value":0.0,"month":"January"},{"grade":"A","value":0.0,"month":"January"},{"grade":"B","value":0.1905,"month":"January"},{"grade":"B","value":0.1081,"month":"February"}]
     */

    @Expose
    @SerializedName("grade_history")
    var gradeHistory: List<GradeHistory>? = null

    /**
     * Holds the fleet-wide summary, kept apart from the period figures.
     */
    @Expose
    @SerializedName("overall")
    var overall: Overall? = null

}

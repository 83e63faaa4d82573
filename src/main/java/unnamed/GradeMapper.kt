/*
 * Maps a grade letter to a colour resource or to a background drawable.
 */
package unnamed

import com.livegps.R

/**
 * Colours of the behaviour grades, A (best) to F. An unknown or missing grade gives null, so
 * callers keep the colour they had.
 */
object GradeMapper {
    /**
     * Matching is exact and case-sensitive: "B" gives behavior_B, while "b" or " B" gives null,
     * the same as an unknown grade.
     */
    fun getGradeColor(grade: String?): Int? = when (grade) {
        "A" -> R.color.behavior_A
        "B" -> R.color.behavior_B
        "C" -> R.color.behavior_C
        "D" -> R.color.behavior_D
        "E" -> R.color.behavior_E
        "F" -> R.color.behavior_F
        else -> null
    }

    /**
     * Uses the same letters as getGradeColor, so a grade that has a colour also has a background.
     */
    fun backgroundRes(grade: String?): Int? = when (grade) {
        "A" -> R.drawable.bg_behavior_a
        "B" -> R.drawable.bg_behavior_b
        "C" -> R.drawable.bg_behavior_c
        "D" -> R.drawable.bg_behavior_d
        "E" -> R.drawable.bg_behavior_e
        "F" -> R.drawable.bg_behavior_f
        else -> null
    }
}

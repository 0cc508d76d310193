package app.dialog

object ValueHelper {

    /**
     * Returns false when called with no arguments.
     */
    fun anyNull(vararg objects: Any?): Boolean {
        for (obj in objects) {
            if (obj == null) return true  // If any object is null, return true
        }
        return false  // If no null found, return false
    }

    /**
     * Maps short display labels to upper-case codes. Matching is case-sensitive, and unknown
     * labels pass through unchanged.
     */
    fun normalizeUnitType(shortUnitType: String): String {
        return when(shortUnitType) {
            "unit" -> "UNIT"
            "Sq.ft" -> "SQUARE_FOOT"
            "Hour" -> "HOUR"
            "Day" -> "DAY"
            "Month" -> "MONTH"
            "Person" -> "PERSON"
            "Project" -> "PROJECT"
            "Visit" -> "VISIT"
            else -> shortUnitType
        }
    }
}

/*
 * Copies the map into a new ResultMap with the same iteration order. Each copied T21 keeps C, Code
 * and Z, and its fourth argument is set to true. The source map's entries are not written to.
 */
package unnamed

class ResultMap(val map: LinkedHashMap<Any?, T21>) {

    fun copyAllMarked(): ResultMap {
        val targetMap = LinkedHashMap<Any?, T21>(MathUtils.mapCapacity(map.size))
        for ((key, value) in map) {
            val javaTypeQualifiers = value.C
            targetMap[key] = T21(javaTypeQualifiers, value.Code, value.Z, true)
        }
        return ResultMap(targetMap)
    }
}

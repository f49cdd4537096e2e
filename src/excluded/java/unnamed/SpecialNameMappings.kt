/*
 * Builds, once when the object loads, a fixed map from eight FqName keys to Name values, then
 * derives from it a grouping by value, the key set, and a set of names taken from the keys.
 */
package unnamed

object SpecialNameMappings {
    val nameMap: Map<FqName, Name>
    val builtinNamesByKey: Map<Name, List<Name>>
    val fqNames: Set<FqName>
    val simpleNames: Set<Name>

    init {
        val pair = Pair(Jy2.cON.d.C(Name.d("name")).a(), Jy2.L)
        val pair2 = Pair(Jy2.cON.d.C(Name.d("ordinal")).a(), Name.d("ordinal"))
        val pair3 = Pair(Jy2.cON.w.C(Name.d("size")), Name.d("size"))
        val pair4 = Pair(Jy2.cON.A.C(Name.d("size")), Name.d("size"))
        val pair5 = Pair(Jy2.cON.F.C(Name.d("length")).a(), Name.d("length"))
        val pair6 = Pair(Jy2.cON.A.C(Name.d("keys")), Name.d("keySet"))
        val pair7 = Pair(Jy2.cON.A.C(Name.d("values")), Name.d("values"))
        this.nameMap = bl1.N(
            arrayOf<Pair<FqName, Name>>(
                pair,
                pair2,
                pair3,
                pair4,
                pair5,
                pair6,
                pair7,
                Pair(Jy2.cON.A.C(Name.d("entries")), Name.d("entrySet"))
            )
        ) as Map<FqName, Name>
        // Each key is reduced with C.B() and grouped under its mapped value; the two keys mapped
        // to "size" share one list, which JO.f0 then processes.
        this.builtinNamesByKey = this.nameMap.entries
            .map { Pair(it.key.C.B(), it.value) }
            .groupBy({ it.second }, { it.first })
            .mapValues { JO.f0(it.value) }
        // Java-side names of the mapped properties; computed but not stored
        val list3 = LinkedHashSet<FqName>()
        for (entry in this.nameMap.entries) {
            // The !! throws NullPointerException when K21.B finds no class id for a key.
            val classId = K21.B(entry.key.Code().C)!!
            list3.add(classId.C().C(entry.value))
        }
        this.fqNames = this.nameMap.keys
        this.simpleNames = JO.Z0(this.fqNames.map { it.C.B() })
    }
}

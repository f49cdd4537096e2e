/*
 * Builds one wm1 for an index from the key that state.L gives and the list that measureScope.n0
 * returns for that index and constraints.
 */
package unnamed

object ItemFactory3 {
    fun createItem(
        measureScope: Ib1,
        index: Int,
        constraints: Long,
        state: sI1,
        key: Long,
        item: uF1,
        companion: V6.com9,
        pt: V6.lPt7,
        direction: M91,
        visible: Boolean,
        flags: Int
    ): wm1 {
        val itemKey = state.L(index)
        val list: List<ER1> = measureScope.n0(index, constraints)
        // The flags value goes second, ahead of the list.
        return wm1(
            index,
            flags,
            list,
            key,
            itemKey,
            item,
            companion,
            pt,
            direction,
            visible
        )
    }
}

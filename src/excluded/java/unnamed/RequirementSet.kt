package unnamed

/**
 * A set of [Requirement] items.
 *
 * @property requirements the requirements this set contains
 */
class RequirementSet(@JvmField val requirements: List<Requirement>) {

    /**
     * An empty table maps to the shared EMPTY instance. Otherwise the table's list is passed in
     * directly.
     */
    object Factory {
            @JvmStatic
            fun fromTable(table: RequirementsTable): RequirementSet =
                    if (table.requirementList.size == 0) RequirementSet.EMPTY
                    else RequirementSet(table.requirementList)
    }

    companion object {
        @JvmField
        val EMPTY = RequirementSet(listOf())
    }
}

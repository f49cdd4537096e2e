/*
 * Holds a template key and its variables, and compares and hashes on both.
 */
package com.sendbird.android.channel

import java.util.LinkedHashMap

class SimpleTemplateData(
    private val key: String,
    private val variables: LinkedHashMap<*, *>,
) {
    override fun toString(): String {
        return "SimpleTemplateData(key=$key, variables=$variables)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleTemplateData) return false

        if (key != other.key) return false
        // LinkedHashMap equality compares entries, not insertion order, so the same pairs added in
        // a different order still match.
        if (variables != other.variables) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + variables.hashCode()
        return result
    }
}

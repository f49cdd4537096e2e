/*
 * Serializable pair of legal hosts, default and ru, embedded in Hosts; EMPTY sets both to empty
 * strings.
 */
package com.ixratia.app

import kotlinx.serialization.Serializable

@Serializable
data class LegalHosts(val default: String, val ru: String) {

    companion object {
        val EMPTY = LegalHosts("", "")
    }
}

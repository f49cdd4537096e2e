/*
 * Pairs a nullable integer time offset with a nullable time zone string.
 */
package com.garsatia.core.model

data class TimezoneInfo(val timeOffset: Int?, val timeZone: String?)

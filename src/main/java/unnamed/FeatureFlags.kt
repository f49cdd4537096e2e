/*
 * Holds constant feature switches, all set to true, and a seconds time unit, exposed to Java as
 * static fields.
 */
package unnamed

import java.util.concurrent.TimeUnit

object FeatureFlags {

  @JvmField
  val TIMEOUT_UNIT: TimeUnit = TimeUnit.SECONDS

  @JvmField
  val FLAG_1 = true

  @JvmField
  val FLAG_2 = true

  @JvmField
  val FLAG_3 = true

  @JvmField
  val FLAG_4 = true

  @JvmField
  val FLAG_5 = true

  @JvmField
  val FLAG_6 = true

  @JvmField
  val FLAG_7 = true

  @JvmField
  val FLAG_8 = true
}

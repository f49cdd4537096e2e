/*
 * Wraps two raw Long values as AZ0 and hands them to the supplied combiner; isActive only reports
 * the flipped flag given at construction.
 */
package unnamed

 class ValuePairSpec(
     val flipped: Boolean,
     val combiner: (primary: AZ0, secondary: AZ0) -> MutableState2<AZ0>
 ) : TimedRequestSource {

     override fun isActive(): Boolean { return flipped }
     override fun combine(newPrimary: Long, newSecondary: Long): MutableState2<AZ0> {
         val src = AZ0(newPrimary)
         val target = AZ0(newSecondary)
         return combiner(src, target)
     }

 }

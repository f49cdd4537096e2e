/*
 * Implements I53 by adding, in each method, one field of first.F() to the matching field of
 * second.F(); the fa and m arguments are not used.
 */
package unnamed

data class PairSizeCalculator(
    private val first: Yc,
    private val second: Yc
) : I53 {
    override fun C(fa: fa0): Int = this.first.F().Code + this.second.F().Code
    override fun L(fa: fa0, m: M91): Int = this.first.F().C + this.second.F().C
    override fun Code(fa: fa0, m: M91): Int = this.first.F().Z + this.second.F().Z
    override fun Z(fa: fa0): Int = this.first.F().L + this.second.F().L
    override fun hashCode(): Int = this.second.hashCode() * 31 + this.first.hashCode()
    override fun toString() = "(${this.first} + ${this.second})"
}

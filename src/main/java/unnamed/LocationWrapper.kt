/*
 * Holds a mutable int location where Integer.MIN_VALUE marks that none is set.
 */
package unnamed

class LocationWrapper(var location: Int) {

    fun hasLocation(): Boolean {
        return this.location != Integer.MIN_VALUE
    }

    public override fun toString(): String {
        return super.toString() + "{ " + "location = " + this.location + " }"
    }
}

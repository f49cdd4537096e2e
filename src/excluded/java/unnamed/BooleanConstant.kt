/*
 * Holds a Boolean constant; C answers with module.g().m(AX1.BOOLEAN).
 */
package unnamed

class BooleanConstant (value: Boolean) : PV<Boolean>(value) {
    override fun C(module: Ns1): L81 {
        return module.g().m(AX1.BOOLEAN)
    }
}

/*
 * Compose function that emits one layout node, which draws painter inside modifier and can carry
 * an accessibility description. It first builds changed, which gives each parameter a three-bit
 * slot: painter 0x6, str 0x30, modifier 0x180, then 0xc00, 0x6000, 0x30000 and 0x180000. A slot
 * the caller already filled in i is kept, and an empty slot is set from a composer call. Bits of
 * i2 mark parameters that take defaults. If nothing changed, the body is skipped. Otherwise
 * defaults are resolved, the node is emitted with FillMeasurePolicy, and a recompose block reruns
 * the function.
 */
package unnamed

import androidx.compose.runtime.Composer

fun AnimatedPainter(
    painter: PainterSource,
    str: String?,
    modifier: androidx.compose.ui.cOm6,
    alignment: MotionSpec?,
    scaleFunction: ScaleFunction?,
    f: Float,
    colorFilterWrapper: ColorFilterWrapper?,
    composer: Composer,
    i: Int,
    i2: Int
) {
    var changed = i
    val impl = composer.j(1142754848)
    if ((i and 6) == 0) {
        // The slot gets 4 when impl.e(painter) is true and 2 otherwise. Each later slot follows
        // the same high-value or low-value pattern (32/16, 256/128 and so on).
        changed = (if (impl.e(painter)) 4 else 2) or i
    }
    if ((i and 0x30) == 0) {
        changed = changed or if (impl.E(str)) 32 else 16
    }
    if ((i and 0x180) == 0) {
        changed = changed or if (impl.E(modifier)) 256 else 128
    }
    val i4 = i2 and 8
    var alignment2 = alignment
    // A defaulted parameter sets both bits of its slot (here 0xc00). It is never compared, and
    // because its low bit is set it never blocks the skip.
    if (i4 != 0) {
        changed = changed or 0xc00
    } else if ((i and 0xc00) == 0) {
        changed = changed or if (impl.E(alignment)) 2048 else 1024
    }
    val i5 = i2 and 0x10
    var scaleFunction2 = scaleFunction
    if (i5 != 0) {
        changed = changed or 0x6000
    } else if ((i and 0x6000) == 0) {
        changed = changed or if (impl.E(scaleFunction)) 16384 else 8192
    }
    val i6 = i2 and 0x20
    var f2 = f
    if (i6 != 0) {
        changed = changed or 0x30000
    } else if ((0x30000 and i) == 0) {
        changed = changed or if (impl.a(f)) 131072 else 65536
    }
    val i7 = i2 and 0x40
    var colorFilterWrapper2 = colorFilterWrapper
    if (i7 != 0) {
        changed = changed or 0x180000
    } else if ((0x180000 and i) == 0) {
        changed = changed or if (impl.E(colorFilterWrapper)) 1048576 else 524288
    }
    // The mask 0x92493 picks bit 0 and the low bit of each slot. Equality with 0x92492 means bit 0
    // is clear and every slot holds its low value. If impl.m() is also true, only impl.q() runs
    // and no node is emitted.
    if ((0x92493 and changed) == 599186 && impl.m()) {
        impl.q()
    } else {
        if (i4 != 0) {
            // Defaults are applied only on the emitting path: standard alignment, standard scale,
            // 1.0f and no color filter.
            alignment2 = MotionSpec.Defaults.standard
        }
        if (i5 != 0) {
            scaleFunction2 = ScaleFunction.Defaults.standard
        }
        if (i6 != 0) {
            f2 = 1.0f
        }
        if (i7 != 0) {
            colorFilterWrapper2 = null
        }
        var base: androidx.compose.ui.cOm6 = androidx.compose.ui.cOm6.cON.C
        if (str != null) {
            impl.G(1040258775)
            // This is true when the str slot holds 32. The description lambda is then rebuilt;
            // otherwise the remembered one is reused unless impl.B() returned Composer.cON.C.
            val invalid = (changed and 0x70) == 32
            var o = impl.B()
            if (invalid || o === Composer.cON.C) {
                // Describes the image for accessibility
                o = object : LambdaBase(1), Func1<Any?, Any?> {
                    override fun invoke(o1: Any?): Any? {
                        val receiver = o1 as SemanticsReceiver
                        SemanticsProps.setContentDescription(receiver, str)
                        SemanticsProps.setRole(receiver, 5)
                        return UnitValue.INSTANCE
                    }
                }
                impl.w(o)
            }
            @Suppress("UNCHECKED_CAST")
            base = SemanticsModifiers.semantics(base, false, o as Func1<Any?, Any?>)
            impl.R(false)
        } else {
            // When str is null, an empty group with its own key is opened and closed instead.
            impl.G(1040398089)
            impl.R(false)
        }
        // The painter draw is applied on top of the clipped modifier chain, which already includes
        // any semantics added above.
        val painted = androidx.compose.ui.draw.com9.C(f2, 2, alignment2, colorFilterWrapper2, scaleFunction2, painter, ComposeUtils.clip(modifier.g(base)))
        val policy = FillMeasurePolicy
        val keyHash = impl.N
        val materialized = androidx.compose.ui.lPt7.Z(impl, painted)
        val locals = impl.N()
        val factory = UiNode.Setters.constructorRef
        impl.l()
        if (impl.M) {
            impl.f(factory)
        } else {
            impl.u()
        }
        ComposeUtils.updateNode(UiNode.Setters.measurePolicySetter, impl, policy)
        ComposeUtils.updateNode(UiNode.Setters.localsSetter, impl, locals)
        ComposeUtils.updateNode(UiNode.Setters.modifierSetter, impl, materialized)
        val keySetter = UiNode.Setters.keyHashSetter
        // The key hash is written only for a newly created node or when the stored value differs
        // from impl.N.
        if (impl.M || impl.B() != keyHash) {
            ComposeHelpers.updateKeyHash(keyHash, impl, keyHash, keySetter)
        }
        impl.R(true)
    }
    val scope = impl.T()
    if (scope != null) {
        // The resolved values are captured so the rerun receives them; i2 is passed unchanged, so
        // the same parameters are flagged as defaulted again.
        val alignment3 = alignment2
        val scaleFunction3 = scaleFunction2
        val f3 = f2
        val colorFilterWrapper3 = colorFilterWrapper2
        // Re-runs this function when the group is recomposed
        scope.block = object : LambdaBase(2), Func2<Any?, Any?, Any?> {
            override fun invoke(o1: Any?, o2: Any?): Any? {
                val composer1 = o1 as Composer
                val i1 = ChangedFlags.update(i or 1)
                AnimatedPainter(painter, str, modifier, alignment3, scaleFunction3, f3, colorFilterWrapper3, composer1, i1, i2)
                return UnitValue.INSTANCE
            }
        }
    }
}

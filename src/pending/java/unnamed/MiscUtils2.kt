/*
 * Collects unrelated helpers in one class whose instance side answers several interfaces and whose
 * companion side holds static utilities. The kind field picks the branch in getValue, and the
 * levelTwo, levelFive and levelTwentyFive instances and the Vt3 constructor (kind 28) fix kind
 * when the object is created. Companion helpers call each other: findSerializer falls back through
 * invokeSerializer, the resolveOverrides variants send null arguments to reportArgumentError, and
 * runOnPool submits work through the pool that getScheduler builds on first use. The companion's
 * mutable state is poolSize and scheduler, so poolSize must be set before the first getScheduler
 * call to have any effect.
 */
package unnamed

import android.graphics.Rect
import android.media.ImageReader
import android.os.Parcel
import android.os.RemoteException
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.common.api.Status
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified
import com.ixratia.commons.remote.errors.WheelyApiError
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import kotlinx.serialization.MissingFieldException

/**
 * Within this class, kind is read only by getValue, where 26 selects T() and every other value
 * selects z() on the same YU3Holder.Z value.
 */
class MiscUtils2(@JvmField val kind: Int) : Configurer, Converter3, Callback4, ValueSupplier5, PropertyReader {

    /**
     * Ignores the Vt3 argument and fixes kind at 28, which getValue treats like any value other
     * than 26.
     */
    constructor(vt: Vt3) : this(28)

    override fun convertValue(h: ScopeBinder): Any {
        val dependency = h.C(fr1::class.java)
        return zs1()
    }

    override fun getValue(): Any =
        when (kind) {
            26 -> (YU3Holder.Z.get() as YU3).T()
            else -> (YU3Holder.Z.get() as YU3).z()
        }

    override fun fetch(h: nH2): Any? {
        val api: com.google.android.gms.common.api.Api = ny3.e
        return null
    }

    // Sends transaction 2 to the SMS retriever service with a null string and the result callback binder.
    @Throws(RemoteException::class)
    override fun accept(a: Any, b: Any): Unit {
        // Both arguments arrive untyped and are cast here, so a caller passing anything other than
        // a Y24 client and a pH2 callback fails with ClassCastException before any parcel is
        // obtained.
        val client: fr = a as Y24
        val h = b as pH2<Any?>
        val service = client.p() as fJ3
        val callback = Lt3(h)
        val data = Parcel.obtain()
        // The interface token must be written first, because the receiving Binder stub checks it
        // before it reads the string and the binder that follow in this order.
        data.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService")
        data.writeString(null)
        val flag = Iz3.C
        data.writeStrongBinder(callback)
        val reply = Parcel.obtain()
        try {
            // Flag 0 makes this a blocking two-way transaction, so reply is filled before transact
            // returns, and readException then rethrows any exception the service wrote into it.
            service.F.transact(2, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    /**
     * Fills the registry with one entry per call, each keyed by a class literal and valued by the
     * C member of another type; nothing here checks for repeated keys, so adding a mapping means
     * adding one more register call.
     */
    override fun configure(ok: TypedRegistry): Unit {
        ok.register(kX3::class.java, eM3.C)
        ok.register(V04::class.java, eT3.C)
        ok.register(mX3::class.java, iM3.C)
        ok.register(IX3::class.java, mM3.C)
        ok.register(EX3::class.java, jM3.C)
        ok.register(GX3::class.java, qM3.C)
        ok.register(ZU3::class.java, NJ3.C)
        ok.register(WU3::class.java, KJ3.C)
        ok.register(AW3::class.java, uL3.C)
        ok.register(D04::class.java, XR3.C)
        ok.register(TU3::class.java, IJ3.C)
        ok.register(RU3::class.java, EJ3.C)
        ok.register(jZ3::class.java, XO3.C)
        ok.register(E14::class.java, IK3.C)
        ok.register(nW3::class.java, RK3.C)
        ok.register(MV3::class.java, EK3.C)
        ok.register(kZ3::class.java, aP3.C)
        ok.register(m04::class.java, NR3.C)
        ok.register(A04::class.java, RR3.C)
        ok.register(l04::class.java, JR3.C)
        ok.register(QX3::class.java, HM3.C)
        ok.register(D14::class.java, oI3.C)
        ok.register(SX3::class.java, KM3.C)
        ok.register(sZ3::class.java, DP3.C)
        ok.register(vZ3::class.java, MP3.C)
        ok.register(uZ3::class.java, KP3.C)
        ok.register(tZ3::class.java, HP3.C)
        ok.register(SZ3::class.java, mQ3.C)
        ok.register(TZ3::class.java, pQ3.C)
        ok.register(VZ3::class.java, vQ3.C)
        ok.register(UZ3::class.java, sQ3.C)
        ok.register(OX3::class.java, GM3.C)
        ok.register(WZ3::class.java, yQ3.C)
        ok.register(XZ3::class.java, VQ3.C)
        ok.register(YZ3::class.java, YQ3.C)
        ok.register(ZZ3::class.java, cR3.C)
        ok.register(d04::class.java, mR3.C)
        ok.register(c04::class.java, qR3.C)
        ok.register(RZ3::class.java, cQ3.C)
        ok.register(JW3::class.java, ML3.C)
        ok.register(PZ3::class.java, hQ3.C)
        ok.register(AZ3::class.java, fQ3.C)
        ok.register(QZ3::class.java, kQ3.C)
        ok.register(B04::class.java, UR3.C)
        ok.register(d14::class.java, vT3.C)
        ok.register(XT3::class.java, FI3.C)
        ok.register(QT3::class.java, yI3.C)
        ok.register(OT3::class.java, uI3.C)
        ok.register(TT3::class.java, BI3.C)
        ok.register(dU3::class.java, MI3.C)
        ok.register(aU3::class.java, JI3.C)
        ok.register(eU3::class.java, QI3.C)
        ok.register(xU3::class.java, TI3.C)
        ok.register(AU3::class.java, XI3.C)
        ok.register(DU3::class.java, mJ3.C)
        ok.register(GU3::class.java, qJ3.C)
        ok.register(rE3::class.java, aI3.C)
        ok.register(xE3::class.java, hI3.C)
        ok.register(uE3::class.java, eI3.C)
        ok.register(FW3::class.java, EL3.C)
        ok.register(cV3::class.java, RJ3.C)
        ok.register(wB3::class.java, DE3.C)
        ok.register(uB3::class.java, UE3.C)
        ok.register(HV3::class.java, yK3.C)
        ok.register(BB3::class.java, XE3.C)
        ok.register(zB3::class.java, ZE3.C)
        ok.register(sC3::class.java, FF3.C)
        ok.register(oC3::class.java, NF3.C)
        ok.register(JB3::class.java, bF3.C)
        ok.register(FB3::class.java, eF3.C)
        ok.register(fD3::class.java, jG3.C)
        ok.register(JC3::class.java, mG3.C)
        ok.register(rD3::class.java, uG3.C)
        ok.register(oD3::class.java, MG3.C)
        ok.register(nE3::class.java, UH3.C)
        ok.register(iE3::class.java, XH3.C)
        ok.register(xD3::class.java, QG3.C)
        ok.register(uD3::class.java, lH3.C)
        ok.register(DD3::class.java, oH3.C)
        ok.register(AD3::class.java, sH3.C)
        ok.register(y14::class.java, gS3.C)
        ok.register(r14::class.java, UJ3.C)
        ok.register(v14::class.java, CM3.C)
        ok.register(u14::class.java, zM3.C)
        ok.register(s14::class.java, LK3.C)
        ok.register(x14::class.java, dS3.C)
        ok.register(w14::class.java, aS3.C)
        ok.register(z14::class.java, jS3.C)
        ok.register(t14::class.java, yL3.C)
        ok.register(C14::class.java, BT3.C)
        ok.register(B14::class.java, ET3.C)
        ok.register(A14::class.java, yT3.C)
        ok.register(G04::class.java, oS3.C)
        ok.register(DW3::class.java, CL3.C)
        ok.register(MW3::class.java, PL3.C)
        ok.register(MT3::class.java, rI3.C)
        ok.register(pW3::class.java, kL3.C)
        ok.register(HW3::class.java, IL3.C)
        ok.register(KV3::class.java, CK3.C)
        ok.register(iV3::class.java, bK3.C)
        ok.register(lV3::class.java, fK3.C)
        ok.register(fV3::class.java, XJ3.C)
        ok.register(oV3::class.java, hK3.C)
        ok.register(MX3::class.java, wM3.C)
        ok.register(KX3::class.java, tM3.C)
        ok.register(sB3::class.java, AE3.C)
        ok.register(a14::class.java, mT3.C)
        ok.register(c14::class.java, sT3.C)
        ok.register(b14::class.java, pT3.C)
        ok.register(JT3::class.java, lI3.C)
        ok.register(PU3::class.java, AJ3.C)
        ok.register(MU3::class.java, xJ3.C)
        ok.register(JU3::class.java, uJ3.C)
        ok.register(eZ3::class.java, xO3.C)
        ok.register(iZ3::class.java, EO3.C)
        ok.register(gZ3::class.java, AO3.C)
        ok.register(kC3::class.java, zF3.C)
        ok.register(gC3::class.java, CF3.C)
        ok.register(lZ3::class.java, eP3.C)
        ok.register(oZ3::class.java, oP3.C)
        ok.register(mZ3::class.java, hP3.C)
        ok.register(nZ3::class.java, kP3.C)
        ok.register(zC3::class.java, QF3.C)
        ok.register(wC3::class.java, TF3.C)
        ok.register(M04::class.java, RS3.C)
        ok.register(L04::class.java, PS3.C)
        ok.register(W04::class.java, gT3.C)
        ok.register(Y04::class.java, iT3.C)
        ok.register(wZ3::class.java, QP3.C)
        ok.register(zZ3::class.java, YP3.C)
        ok.register(xZ3::class.java, SP3.C)
        ok.register(yZ3::class.java, VP3.C)
        ok.register(tW3::class.java, qL3.C)
        ok.register(lD3::class.java, pG3.C)
        ok.register(iD3::class.java, rG3.C)
        ok.register(rW3::class.java, nL3.C)
        ok.register(OV3::class.java, PK3.C)
        ok.register(pZ3::class.java, sP3.C)
        ok.register(rZ3::class.java, zP3.C)
        ok.register(qZ3::class.java, vP3.C)
        ok.register(GC3::class.java, eG3.C)
        ok.register(CC3::class.java, gG3.C)
        ok.register(uY3::class.java, NN3.C)
        ok.register(wY3::class.java, QN3.C)
        ok.register(yY3::class.java, UN3.C)
        ok.register(WB3::class.java, nF3.C)
        ok.register(TB3::class.java, qF3.C)
        ok.register(oY3::class.java, DN3.C)
        ok.register(qY3::class.java, FN3.C)
        ok.register(sY3::class.java, JN3.C)
        ok.register(PB3::class.java, hF3.C)
        ok.register(MB3::class.java, kF3.C)
        ok.register(AY3::class.java, YN3.C)
        ok.register(CY3::class.java, cO3.C)
        ok.register(UY3::class.java, fO3.C)
        ok.register(WY3::class.java, kO3.C)
        ok.register(cC3::class.java, tF3.C)
        ok.register(ZB3::class.java, wF3.C)
        ok.register(J04::class.java, rS3.C)
        ok.register(I04::class.java, uS3.C)
        ok.register(PW3::class.java, SL3.C)
        ok.register(VW3::class.java, XL3.C)
        ok.register(SW3::class.java, WL3.C)
        ok.register(YW3::class.java, aM3.C)
        ok.register(e04::class.java, tR3.C)
        ok.register(f04::class.java, wR3.C)
        ok.register(PD3::class.java, FH3.C)
        ok.register(MD3::class.java, IH3.C)
        ok.register(N04::class.java, VS3.C)
        ok.register(a04::class.java, gR3.C)
        ok.register(b04::class.java, jR3.C)
        ok.register(JD3::class.java, yH3.C)
        ok.register(GD3::class.java, BH3.C)
        ok.register(K04::class.java, wS3.C)
        ok.register(mY3::class.java, aN3.C)
        ok.register(kY3::class.java, BN3.C)
        ok.register(eY3::class.java, sN3.C)
        ok.register(cY3::class.java, oN3.C)
        ok.register(gY3::class.java, vN3.C)
        ok.register(iY3::class.java, yN3.C)
        ok.register(aY3::class.java, kN3.C)
        ok.register(UX3::class.java, YM3.C)
        ok.register(YX3::class.java, gN3.C)
        ok.register(WX3::class.java, dN3.C)
        ok.register(aZ3::class.java, pO3.C)
        ok.register(xV3::class.java, sK3.C)
        ok.register(YY3::class.java, mO3.C)
        ok.register(cZ3::class.java, tO3.C)
        ok.register(uV3::class.java, pK3.C)
        ok.register(AV3::class.java, vK3.C)
        ok.register(F04::class.java, mS3.C)
        ok.register(h04::class.java, zR3.C)
        ok.register(R04::class.java, bT3.C)
        ok.register(j04::class.java, GR3.C)
        ok.register(i04::class.java, CR3.C)
        ok.register(O04::class.java, XS3.C)
        ok.register(WD3::class.java, MH3.C)
        ok.register(SD3::class.java, QH3.C)
        ok.register(P04::class.java, ZS3.C)
        ok.register(rV3::class.java, lK3.C)
    }

    companion object {

        /**
         * Thread count for the pool that getScheduler creates; it is read only while scheduler is
         * still null, so a later change does not resize an existing pool.
         */
        @JvmField var poolSize = 2

        /**
         * Stays null until the first getScheduler call, which fills it; runOnPool reuses that same
         * pool on every call after.
         */
        @JvmField var scheduler: ScheduledExecutorService? = null

        @JvmField val startCode: ByteArray = byteArrayOf(0, 0, 0, 1)

        /**
         * Indexed by the first argument of buildHevcCodecString, so index 0 adds no prefix, and
         * any index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
         */
        @JvmField val profileSpaceLabels: Array<String> = arrayOf("", "A", "B", "C")

        /**
         * Shared instances for kinds 2, 5 and 25; all three take the else branch of getValue.
         */
        @JvmField val levelTwo: MiscUtils2 = MiscUtils2(2)

        @JvmField val levelFive: MiscUtils2 = MiscUtils2(5)

        @JvmField val levelTwentyFive: MiscUtils2 = MiscUtils2(25)

        fun pairOf(a: Any?, b: Number) = Pair2(a, b)

        /**
         * Always throws. The code selects the parameter name, the owner class path and the method
         * name that fill the message template. For example, 13 gives 'membersFromSupertypes', the
         * DescriptorResolverUtils path and resolveOverrides, and is thrown as
         * IllegalArgumentException. Code 18 alone uses the return-value template and throws
         * IllegalStateException.
         */
        fun reportArgumentError(n: Int): Nothing {
            val s: String = if (n != 18) {
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            } else {
                "@NotNull method %s.%s must not return null"
            }
            // The array size matches the template's placeholder count: three for argument errors
            // and two for code 18. For that reason the second when leaves slot 2 alone for 18.
            val vararg = arrayOfNulls<Any>(if (n != 18) 3 else 2)
            // Codes come in blocks of six per method: 0 to 5 for the non-static variant, 6 to 11
            // for the static one, 12 to 17 for resolveOverrides, and 19 and 20 for
            // getAnnotationParameterByName. Any code not listed, such as 0, 6, 12 or 19, names the
            // parameter 'name'.
            when (n) {
                1, 7, 13 -> {
                    vararg[0] = "membersFromSupertypes"
                }
                2, 8, 14 -> {
                    vararg[0] = "membersFromCurrent"
                }
                3, 9, 15 -> {
                    vararg[0] = "classDescriptor"
                }
                4, 10, 16 -> {
                    vararg[0] = "errorReporter"
                }
                5, 11, 17 -> {
                    vararg[0] = "overridingUtil"
                }
                18 -> {
                    vararg[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
                }
                20 -> {
                    vararg[0] = "annotationClass"
                }
                else -> {
                    vararg[0] = "name"
                }
            }
            if (n != 18) {
                vararg[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
            } else {
                vararg[1] = "resolveOverrides"
            }
            // For code 3 the else branch applies, so the message reads 'Argument for @NotNull
            // parameter 'classDescriptor' of
            // …/DescriptorResolverUtils.resolveOverridesForNonStaticMembers must not be null'.
            when (n) {
                18 -> {
                }
                6, 7, 8, 9, 10, 11 -> {
                    vararg[2] = "resolveOverridesForStaticMembers"
                }
                12, 13, 14, 15, 16, 17 -> {
                    vararg[2] = "resolveOverrides"
                }
                19, 20 -> {
                    vararg[2] = "getAnnotationParameterByName"
                }
                else -> {
                    vararg[2] = "resolveOverridesForNonStaticMembers"
                }
            }
            val format = java.lang.String.format(s, *vararg)
            throw (if (n != 18) IllegalArgumentException(format) else IllegalStateException(format))
        }

        /**
         * Tests the candidates in the fixed order 5, 6, 3, 4, 1, 2 and returns the code of the
         * first match, or null when none matches. fromIndex is the mirror table, so the 5 check
         * answering 33 pairs with fromIndex(33) building wB0(5).
         */
        fun toFlagValue(i: Int): Int? =
            when {
                wB0.C(i, 5) -> 33
                wB0.C(i, 6) -> 130
                wB0.C(i, 3) -> 17
                wB0.C(i, 4) -> 66
                wB0.C(i, 1) -> 2
                wB0.C(i, 2) -> 1
                else -> null
            }

        /**
         * Any code outside the six listed, including 0, returns null rather than throwing.
         */
        fun fromIndex(i: Int): wB0? =
            when (i) {
                1 -> wB0(2)
                2 -> wB0(1)
                17 -> wB0(3)
                33 -> wB0(5)
                66 -> wB0(4)
                130 -> wB0(6)
                else -> null
            }

        /**
         * The value that Qk0.r reads from the context goes into NonCancellableHandler, and that
         * element is added to the same context before zZ.C builds the scope.
         */
        fun createScope(context: jZ): VX {
            val i = Qk0.r(context)
            return zZ.C(context.plus(NonCancellableHandler(i)))
        }

        /**
         * Settles h from status. When status.f() holds, a goes to h.C.o; otherwise q70.i turns the
         * status into the value passed to h.Z.
         */
        @ResultIgnorabilityUnspecified
        fun handleResult(status: Status, a: Any?, h: pH2<Any?>) {
            if (status.f()) h.C.o(a)
            else h.Z(q70.i(status))
        }

        fun createDefaultScope(): VX {
            val job = lX.b()
            val dispatcher = Wd0.C
            return zZ.C(jZ.cON.cON_2.Z(job, Lj1.C.p1()))
        }

        /**
         * Builds an 'hvc1.' codec string from these parts: the profile-space label for i, i1 in
         * decimal, i2 in uppercase hex, a character chosen by z through %c, i3 in decimal, and
         * then one '.XX' group per constraint value. For example, i=1, i1=2, i2=4, i3=120 and
         * is=[0x90, 0, 0] give 'hvc1.A2.4.', then the z character, then '120.90'.
         */
        fun buildHevcCodecString(i: Int, z: Boolean, i1: Int, i2: Int, `is`: IntArray, i3: Int): String {
            val ignored = UW2.C
            // Locale.US keeps the digits and hex letters ASCII whatever the device locale is.
            val format = java.lang.String.format(
                Locale.US,
                "hvc1.%s%d.%X.%c%d",
                profileSpaceLabels[i],
                i1,
                i2,
                if (z) 72 else 76,
                i3
            )
            val builder = StringBuilder(format)
            // After trimming, an all-zero array adds no groups, while zeros before the last
            // non-zero value still print as '.00'.
            var length = `is`.size
            // trailing zero constraint bytes are omitted
            while (length > 0 && `is`[length - 1] == 0) length--
            for (i5 in 0 until length) {
                // %02X pads to at least two digits but does not cap the width, so only values 0 to
                // 255 give exactly two; a negative value prints eight hex digits.
                builder.append(
                    java.lang.String.format(
                        ".%02X",
                        `is`[i5]
                    )
                )
            }
            return builder.toString()
        }

        /**
         * Writes the window position into the shared EY0.B array and builds left, top, right and
         * bottom from it. A view at (10, 20) sized 100 by 50 gives 10, 20, 110, 70. Each call
         * overwrites that array, so its values are read straight away.
         */
        fun getViewRectInWindow(view: View): u52 {
            val `is` = EY0.B
            view.getLocationInWindow(`is`)
            val s = `is`[0].toFloat()
            return u52(s, `is`[1].toFloat(), view.width + s, `is`[1] + view.height.toFloat())
        }

        /**
         * Tries serializer sources in a fixed order and returns the first non-null hit: plain
         * enums, the Companion field, a unique static INSTANCE with a unique serializer(), a
         * nested class marked Yv1 used as a companion, a unique nested $serializer class, and
         * finally an HT1 built for the class. args reach the companion serializer() calls, so
         * generic classes get their type-argument serializers. Null means no source matched.
         */
        fun findSerializer(c: Class<*>, vararg args: g71<*>): g71<*>? {
            // Enums get um0 from their constants only when neither cn2 nor ET1 is present; an
            // annotated enum goes on through the normal lookup.
            if (c.isEnum &&
                c.getAnnotation(cn2::class.java) == null &&
                c.getAnnotation(ET1::class.java) == null)
            {
                val values = c.enumConstants
                return um0(c.canonicalName, values as Array<Enum<*>>)
            }
            val serializerParametrized = Arrays.copyOf(args, args.size)

            // serializer() on the default companion object
            val companion: Any? = try {
                val companionField = c.getDeclaredField("Companion")
                companionField.isAccessible = true
                // Any failure, including a missing Companion field, becomes null, so the lookup
                // moves on to the next source.
                companionField.get(null)
            } catch (e: Throwable) {
                null
            }
            val companionFactory = if (companion != null) {
                invokeSerializer(companion, *Arrays.copyOf(serializerParametrized, serializerParametrized.size))
            } else null
            if (companionFactory != null) {
                return companionFactory
            }
            // serializer() on a single static INSTANCE of an object declaration
            val simpleSerializer = c.canonicalName
            // Classes whose canonical name matches the eC2.V checks against 'java.' or 'kotlin.'
            // skip the INSTANCE search. Local and anonymous classes, whose canonicalName is null,
            // skip it too.
            val objectInstance = if (simpleSerializer != null && !eC2.V(simpleSerializer, "java.", false) && !eC2.V(simpleSerializer, "kotlin.", false)) {
                val fields = c.declaredFields
                var declaredInstanceField: Field? = null
                var found = false
                for (field in fields) {
                    if (field.name == "INSTANCE" && field.type == c && Modifier.isStatic(field.modifiers)) {
                        // A second INSTANCE match clears the choice and stops the loop, so an
                        // ambiguous class counts as no match rather than picking one.
                        if (found) {
                            declaredInstanceField = null
                            break
                        }
                        found = true
                        declaredInstanceField = field
                    }
                }
                if (declaredInstanceField != null) {
                    val instance = declaredInstanceField.get(null)
                    var declaredSerializerMethod: Method? = null
                    var foundMethod = false
                    for (m in c.methods) {
                        // c.methods lists public methods, inherited ones included. The method must
                        // take no arguments and declare exactly g71 as its return type, and a
                        // second match again clears the result.
                        if (m.name == "serializer" && m.parameterTypes.isEmpty() && m.returnType == g71::class.java) {
                            if (foundMethod) {
                                declaredSerializerMethod = null
                                break
                            }
                            foundMethod = true
                            declaredSerializerMethod = m
                        }
                    }
                    if (declaredSerializerMethod != null) {
                        val objectFactory = declaredSerializerMethod.invoke(instance)
                        if (objectFactory is g71<*>) {
                            objectFactory
                        } else null
                    } else null
                } else null
            } else null
            if (objectInstance != null) {
                return objectInstance
            }
            // serializer() on a companion object with a custom name
            val serializerParametrized2 = Arrays.copyOf(args, args.size)
            // Only the first nested class that carries Yv1 is used, and its field is looked up by
            // that class's simple name.
            val namedCompanionClass = c.declaredClasses.firstOrNull { it.getAnnotation(Yv1::class.java) != null }
            val namedCompanion: Any? = if (namedCompanionClass != null) {
                try {
                    val companionField = c.getDeclaredField(namedCompanionClass.simpleName)
                    companionField.isAccessible = true
                    companionField.get(null)
                } catch (e: Throwable) {
                    null
                }
            } else null
            var serializerMethod = if (namedCompanion != null) {
                invokeSerializer(namedCompanion, *Arrays.copyOf(serializerParametrized2, serializerParametrized2.size))
            } else null
            if (serializerMethod == null) {
                // generated nested $serializer object
                serializerMethod = try {
                    var serializerClass: Class<*>? = null
                    var foundClass = false
                    for (nested in c.declaredClasses) {
                        if (nested.simpleName == "\$serializer") {
                            if (foundClass) {
                                serializerClass = null
                                break
                            }
                            foundClass = true
                            serializerClass = nested
                        }
                    }
                    serializerClass?.getField("INSTANCE")?.get(null) as? g71<*>
                } catch (e: NoSuchFieldException) {
                    null
                }
            }
            if (serializerMethod != null) {
                return serializerMethod
            }
            // Without ET1, the class must carry cn2 whose with class equals HT1 as compared
            // through F62.C.Code; a missing annotation or any other with class ends in null. With
            // ET1 this check is skipped and HT1 is built.
            if (c.getAnnotation(ET1::class.java) == null) {
                val annotation = c.getAnnotation(cn2::class.java) ?: return null
                val with = annotation.with
                val reflection = F62.C
                if (reflection.Code(with.java) != reflection.Code(HT1::class.java)) {
                    return null
                }
            }
            return HT1(Qk0.s(c))
        }

        /**
         * Arguments pass straight to ImageReader.newInstance as width, height, image format and
         * maximum image count.
         */
        fun createImageReader(i: Int, i1: Int, i2: Int, i3: Int): db {
            return db(ImageReader.newInstance(i, i1, i2, i3))
        }

        fun enumEntries(values: Array<Enum<*>>) = rm0(values)

        /**
         * True for the same reference, including both null. Otherwise x must be non-null and equal
         * to y, so equals is never called on a null x.
         */
        fun equalsNullSafe(x: Any?, y: Any?): Boolean {
            return x === y || x != null && x == y
        }

        /**
         * Wraps r with qn in ka and submits it to the shared pool. Only exceptions thrown by
         * execute itself, such as a rejected submission, reach qn.C; anything r throws later runs
         * on a pool thread outside this try.
         */
        fun runOnPool(z: Boolean, s: String, r: Runnable) {
            val qn = Qn0(z, s)
            val scheduler: Executor = getScheduler()
            try {
                scheduler.execute(ka(r, 2, qn))
            } catch (e: Exception) {
                qn.C(e)
            }
        }

        fun copy(zVar: Z63): z63 = z63(zVar.C, zVar.n)

        /**
         * Both arguments are required, and codes 19 and 20 name them in the thrown message.
         * Returns null unless annotationClass.e() has exactly one entry. It then returns the first
         * parameter of that entry, cast to wM, whose getName() equals name, or null when none
         * does.
         */
        fun getAnnotationParameterByName(name: Tv1?, annotationClass: BM?): FY2? {
            if (name == null) {
                reportArgumentError(19)
            }
            if (annotationClass == null) {
                reportArgumentError(20)
            }
            val descriptors = annotationClass.e()
            if (descriptors.size != 1) {
                return null
            }
            for (parameter in (descriptors.iterator().next() as wM).b()) {
                if (parameter.getName() == name) {
                    return parameter
                }
            }
            return null
        }

        /**
         * Synchronized on the companion so that concurrent first calls cannot create two pools.
         * The first caller creates a scheduled pool with poolSize threads, and every later caller
         * gets that same instance.
         */
        @Synchronized
        fun getScheduler(): ExecutorService =
            (scheduler ?: Executors.newScheduledThreadPool(poolSize)
                .also { scheduler = it })

        /**
         * Calls a static no-argument getNoop on the named class through reflection. A missing
         * class, a missing or non-static method, or an exception inside getNoop all return
         * defaultValue.
         */
        fun getNoopOrDefault(defaultValue: Any?, className: String): Any? =
            try {
                Class.forName(className)
                    .getDeclaredMethod("getNoop")
                    .invoke(null)
            } catch (e: Exception) {
                defaultValue
            }

        /**
         * Looks up a declared serializer method whose parameter count equals args.size and whose
         * parameters are all g71, so two type arguments select serializer(g71, g71). A missing
         * method returns null, and so does a result that is not a g71.
         */
        fun invokeSerializer(serializableObject: Any, vararg args: g71<*>): g71<*>? {
            var factorySerializer: g71<*>? = null

            try {
                factorySerializer = serializableObject.javaClass.getDeclaredMethod("serializer", *Array<Class<*>>(args.size) { g71::class.java }).invoke(
                    serializableObject, *Arrays.copyOf(args, args.size)) as? g71<*>
            } catch (e: NoSuchMethodException) {
            } catch (e: InvocationTargetException) {
                // An exception thrown inside serializer() is rewrapped around its own cause, with
                // the cause's message when it has one. With no cause, the original exception is
                // rethrown.
                val ex = e.cause
                if (ex != null) {
                    throw InvocationTargetException(ex, ex.message ?: e.message)
                }
                throw e
            }

            return factorySerializer
        }

        fun wrapArray(a: Array<Any?>) = sj(a)

        /**
         * The holder is created first so that ng1.f can receive it twice, and ng1.f's result is
         * stored in its B field before the holder is returned.
         */
        fun createHolder(initialValue: KE0) = Hm2<Any?>().apply { B = ng1.f(this, this, initialValue) }

        /**
         * Builds a vZ from the arguments and hands it to q.C. By default q is a new Yw0(0) and the
         * context is jk0.C.
         */
        fun launchWithStrategy(
            z: uZ,
            receiver: wE0,
            q: q31 = Yw0(0),
            g: jZ = jk0.C,
            h: KE0
        ): Unit =
            q.C(vZ(z, g, receiver, h))

        /**
         * Same shape as launchWithStrategy, but the context is fixed to jk0.C and a wZ is built
         * around pz.
         */
        fun collectWithStrategy(pz: Pz0, z: uZ, e: wE0, q: q31 = Yw0(0)): Unit {
            val context = jk0.C
            q.C(wZ(z, context, pz, e))
        }

        /**
         * Handles the simple cases first. A null direction uses a plain requestFocus. A view that
         * is not a group, or a focusable view with no focus inside it, asks for focus itself. A
         * view that already has focus answers true without moving focus. A cON view handles the
         * request itself. Only a ViewGroup that reaches the last two branches searches its
         * children with FocusFinder.
         */
        fun requestFocusCompat(view: View, heme: Int?, skin: Rect?): Boolean =
            when {
                heme == null -> view.requestFocus()

                view !is ViewGroup -> {
                    view.requestFocus(heme, skin)
                }

                view.isFocused -> {
                    true
                }

                view.isFocusable && !view.hasFocus() -> {
                    view.requestFocus(heme, skin)
                }

                view is androidx.compose.ui.platform.cON -> {
                    view.requestFocus(heme, skin)
                }

                // Without a rect, the search starts from the focused descendant, or from nothing
                // when none has focus. The group falls back to itself only when FocusFinder
                // returns null; a candidate that refuses focus yields false.
                skin == null -> {
                    val findFocus = if (view.hasFocus()) view.findFocus() else null
                    FocusFinder.getInstance().findNextFocus(view, findFocus, heme)?.requestFocus(heme) ?: view.requestFocus(heme)
                }

                else -> {
                    // With a rect, the candidate is chosen relative to that rect and receives it
                    // too, and again the group asks for focus itself only when no candidate is
                    // found.
                    val findNextFocusFromRect = FocusFinder.getInstance().findNextFocusFromRect(view, skin, heme)
                    findNextFocusFromRect?.requestFocus(heme, skin) ?: view.requestFocus(heme, skin)
                }
            }

        /**
         * Checks required arguments with codes 12, 13, 15, 16 and 17, then lets overridingUtil.b
         * do the resolution. Its last argument is an eb0 built from errorReporter, the result set
         * and filterOutOverridden. Whatever is added to result during that call is returned, in
         * insertion order and without duplicates.
         */
        fun resolveOverrides(
            name: Tv1?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: BM?,
            errorReporter: Vm0?,
            overridingUtil: OverrideBinder?,
            filterOutOverridden: Boolean
        ): LinkedHashSet<Any> {

            if (name == null) {
                reportArgumentError(12)
            }

            if (membersFromSupertypes == null) {
                reportArgumentError(13)
            }
            if (classDescriptor == null) {
                reportArgumentError(15)
            }

            if (errorReporter == null) {
                reportArgumentError(16)
            }
            if (overridingUtil == null) {
                reportArgumentError(17)
            }

            val result = LinkedHashSet<Any>()

            overridingUtil.b(name, membersFromSupertypes, membersFromCurrent, classDescriptor, eb0(errorReporter, result, filterOutOverridden))

            return result
        }

        /**
         * Checks its own arguments with codes 0, 3, 4 and 5 and forwards with filterOutOverridden
         * set to false. A null membersFromSupertypes is caught inside resolveOverrides, so that
         * error names resolveOverrides with code 13.
         */
        fun resolveOverridesForNonStaticMembers(
            name: Tv1?,
            membersFromSupertypes: AbstractCollection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: BM?,
            errorReporter: Vm0?,
            overridingUtil: OverrideBinder?
        ): LinkedHashSet<Any> {
            if (name == null) {
                reportArgumentError(0)
            }

            if (classDescriptor == null) {
                reportArgumentError(3)
            }

            if (errorReporter == null) {
                reportArgumentError(4)
            }
            if (overridingUtil == null) {
                reportArgumentError(5)
            }
            return resolveOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false)
        }

        /**
         * Same forwarding, but with filterOutOverridden set to true and checks under codes 6, 7,
         * 9, 10 and 11.
         */
        fun resolveOverridesForStaticMembers(
            name: Tv1?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: AbstractCollection<*>?,
            classDescriptor: ClassContext?,
            errorReporter: MiscHelpers?,
            overridingUtil: OverrideBinder?
        ): LinkedHashSet<Any> {

            if (name == null) {
                reportArgumentError(6)
            }
            if (membersFromSupertypes == null) {
                reportArgumentError(7)
            }
            if (classDescriptor == null) {
                reportArgumentError(9)
            }
            if (errorReporter == null) {
                reportArgumentError(10)
            }
            if (overridingUtil == null) {
                reportArgumentError(11)
            }

            return resolveOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true)
        }

        /**
         * Same status split as handleResult, but it calls h.Code and h.C directly.
         */
        fun dispatchResult(status: Status, a: Any?, h: pH2<Any?>) {
            if (status.f()) {
                h.Code(a)
            } else {
                h.C(q70.i(status))
            }
        }

        fun errorResult(a: WheelyApiError): ApiErrorWrapper {
            return ApiErrorWrapper(a, null)
        }

        /**
         * Bit 4 of i drops vy2. For i = 5, 5 and 4 is 4, so null is passed; for i = 3 the result
         * is 0 and vy2 is kept. sp and vy1 are always passed, and the kind is fixed to
         * iU1.ACTIVITY.
         */
        fun activityRequest(sp: Message3, vy1: DialogButton?, vy2: DialogButton?, i: Int): ComponentHolder =
            ComponentHolder(sp, vy1, vy2.takeUnless { i and 4 != 0 }, iU1.ACTIVITY)

        fun emptyResult(): XT1 = XT1(null)

        /**
         * Always throws, even when no bit is missing. Each word covers 32 fields, and a field is
         * missing when its bit is set in expected but clear in seen. For example, expected[1] =
         * 0b101 and seen[1] = 0b001 leave 0b100, which is bit 2, so descriptor.a(34) names the
         * field. seen must have at least expected.size entries.
         */
        fun throwMissingFields(seen: IntArray, expected: IntArray, descriptor: Sm2) {
            val result = ArrayList<String>()
            val length = expected.size
            for (index in 0 until length) {
                var missing = expected[index] and seen[index].inv()
                if (missing == 0) {
                    continue
                }
                for (bit in 0 until 32) {
                    if (missing and 1 != 0) {
                        result.add(descriptor.a(index * 32 + bit))
                    }
                    // ushr shifts in zeros, so a missing top bit does not spread across the
                    // remaining positions during the fixed 32 steps.
                    missing = missing ushr 1
                }
            }
            throw MissingFieldException(result, descriptor.C())
        }

        /**
         * Single-word form of throwMissingFields, where field indexes are the bit positions 0 to
         * 31. Expected 0b110 with seen 0b010 reports only descriptor.a(2).
         */
        fun throwMissingField(seen: Int, expected: Int, descriptor: Sm2) {
            val result = ArrayList<String>()
            var missing = expected and seen.inv()
            for (bit in 0 until 32) {
                if (missing and 1 != 0) {
                    result.add(descriptor.a(bit))
                }
                missing = missing ushr 1
            }
            throw MissingFieldException(result, descriptor.C())
        }
    }
}

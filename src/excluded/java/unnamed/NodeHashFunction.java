/*
 * One-argument Kotlin function that casts its argument to CpuInfo and returns true only when it
 * equals CpuInfo.EMPTY. INSTANCE is created with arity 1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NodeHashFunction extends Lambda implements Function1 {
	public static final NodeHashFunction INSTANCE = new NodeHashFunction(1);

	@Override
	public final Object invoke(Object it) {
		CpuInfo cpuInfo = (CpuInfo) it;
		return Intrinsics.areEqual((Object) cpuInfo, (Object) CpuInfo.EMPTY);
	}

	public NodeHashFunction(int arity) {
		super(arity);
	}
}

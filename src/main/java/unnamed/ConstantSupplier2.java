/*
 * Function with no arguments whose result depends on kind: 0 and 1 return Unit, and any other
 * value returns ErrorMapper.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantSupplier2 implements Function0 {

  public final int kind;

  public ConstantSupplier2(int i) {
    this.kind = i;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return Unit.INSTANCE;
      case 1:
        return Unit.INSTANCE;
      default:
        return ErrorMapper.INSTANCE;
    }
  }
}

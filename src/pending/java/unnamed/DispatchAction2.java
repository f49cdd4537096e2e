/*
 * Zero-argument function whose behaviour is chosen by type: 0 applies the target function to the
 * argument's current value, 1 detaches a layout listener from a view, and any other value returns
 * an enum serializer's descriptor.
 */
package unnamed;

import kotlin.Unit;
import android.view.View;

public final class DispatchAction2 implements NoArgFunction {
    public final int type;
    public final Object target;
    public final Object argument;

    public DispatchAction2(Object target, int type, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                Object value = ((MutableValue)this.argument).getValue();
                return ((OneArgFunction)this.target).invoke(value);
            }
            case 1: {
                ((View)this.target).removeOnLayoutChangeListener((LayoutChangeWatcher)this.argument);
                return Unit.INSTANCE;
            }
            default: {
                EnumValueSerializer serializer = (EnumValueSerializer)this.target;
                FunctionSignature signature = serializer.descriptor;
                // With no stored descriptor, a new ObjectBuffer named by argument is filled with
                // one parameter per enum constant in array order, each flagged false; it is
                // returned without being stored on the serializer.
                if (signature == null) {
                    Enum[] values = serializer.values;
                    int length = values.length;
                    String name = (String)this.argument;
                    signature = new ObjectBuffer(name, length);
                    for (Enum value : values) {
                        ((ObjectBuffer)signature).addParameter(value.name(), false);
                    }
                }

                return signature;
            }
        }
    }
}

/*
 * A Producer whose invoke result depends on the kind fixed at construction, with input cast to
 * whatever that kind expects. Kind 0 returns the input as an ArrayList, any kind other than 0 or 1
 * returns a two-element TypeNode list built from a TypeHolder, and kind 1 builds the parameter
 * list of a CallableMember. In that list, unless the receiver is bound, a dispatch receiver and
 * then an extension receiver come first, and value parameters follow. One running position number
 * runs across all entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class ListProvider implements Producer {
    public final int kind;
    public final Object input;

    public ListProvider(int i, Object obj) {
        this.kind = i;
        this.input = obj;
    }

    @Override
    public final Object invoke() {
        // Counts value parameters only, unlike paramIndex, which also counts receiver entries.
        int index = 0;
        int i = this.kind;
        Object obj = this.input;
        switch (i) {
            case 0:
                return (ArrayList) obj;
            case 1:
                Parameters parameters = (Parameters) obj;
                CallableMember member = parameters.getMember();
                ArrayList list = new ArrayList<>();
                int paramIndex;
                // A bound receiver adds no instance or extension entries, so value parameters
                // start at position 0.
                if (!parameters.hasBoundReceiver()) {
                    ReceiverParameter dispatchReceiverParameter = ReceiverUtils.dispatchReceiver(member);
                    if (dispatchReceiverParameter != null) {
                        // Example: with a dispatch receiver, an extension receiver and two value
                        // parameters, positions are 0 instance, 1 extension, then 2 and 3 for the
                        // values.
                        list.add(new Parameter(parameters, 0, ParameterKind.Kind.INSTANCE, new ReceiverProvider(1, dispatchReceiverParameter)));
                        paramIndex = 1;
                    } else {
                        paramIndex = 0;
                    }
                    ReceiverParameter extensionReceiverParameter = member.getExtensionReceiver();
                    if (extensionReceiverParameter != null) {
                        list.add(new Parameter(parameters, paramIndex, ParameterKind.Kind.EXTENSION_RECEIVER, new ExtensionProvider(1, extensionReceiverParameter)));
                        paramIndex++;
                    }
                } else {
                    paramIndex = 0;
                }
                int size = ((Collection) member.getValueParameters()).size();
                while (index < size) {
                    // The provider is given the value-parameter index, not the overall position,
                    // so in the example above it gets 0 and 1 while the positions are 2 and 3.
                    list.add(new Parameter(parameters, paramIndex, ParameterKind.Kind.VALUE, new ListElementProvider(member, index)));
                    index++;
                    paramIndex++;
                }
                // Sorting happens only when all three conditions hold; a list with one entry or
                // none is left as built.
                if (parameters.shouldSortParameters() && (member instanceof ChainedBuilder) && list.size() > 1) {
                    ListExtensions.sortWith(list, new Parameters.ParameterComparator<>());
                }
                // The list's final size is known here, so spare capacity is released before
                // returning.
                list.trimToSize();
                return list;
            default:
                TypeHolder typeHolder = (TypeHolder) obj;
                return ListHelper.listOf(new TypeNode[]{TypeFactory.primary(typeHolder.type), TypeFactory.secondary(typeHolder.type)});
        }
    }
}

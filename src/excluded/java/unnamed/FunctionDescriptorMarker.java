/*
 * Declares no members of its own; it only extends FunctionDescriptor2.
 */
package unnamed;

public interface FunctionDescriptorMarker extends FunctionDescriptor2 {
}

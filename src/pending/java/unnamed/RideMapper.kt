/*
 * Declares a TypeMapping from SourceModel to TargetModel using MappingContext.
 */
package unnamed

class RideMapper : TypeMapping<SourceModel, TargetModel, MappingContext>

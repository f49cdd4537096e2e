/*
 * Declares an empty final subclass of MetadataCharacter with no added members.
 */
package unnamed;

public final class MessageSchemaStub extends MetadataCharacter {
}

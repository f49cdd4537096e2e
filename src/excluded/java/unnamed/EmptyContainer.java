package unnamed;

public final class EmptyContainer extends MetadataCharacter {
}

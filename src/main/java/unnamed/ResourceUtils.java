package unnamed;

/**
 * Declares no members; only the implicit constructor is available.
 */
public final class ResourceUtils {
}

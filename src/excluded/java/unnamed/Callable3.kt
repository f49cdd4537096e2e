package unnamed

/**
 * A function handle that can be invoked through call or callBy and described through the
 * properties below.
 */
public interface Callable3<R> : Annotated {
    public fun call(vararg args: Any?): R

    /**
     * Arguments are keyed by parameter here, unlike call, which takes them by position.
     */
    public fun callBy(args: Map<ParameterKind, Any?>): R

    /**
     * The name of this function.
     */
    public val name: String

    /**
     * The parameters of this function.
     */
    public val parameters: List<ParameterKind>

    /**
     * The return value type of this function.
     */
    public val returnType: ConfigSnapshot

    /**
     * The list of type parameters declared for this function.
     */
    public val typeParameters: List<TypeParameterInfo>

    /**
     * How this function is visible in its sources.
     */
    public val visibility: VisibilityInfo?

    /**
     * Whether this function is abstract or not.
     */
    public val isAbstract: Boolean

    /**
     * Whether this function is final or not.
     */
    public val isFinal: Boolean

    /**
     * Whether this function is open or not.
     */
    public val isOpen: Boolean

    /**
     * Whether this function is a suspend function or not.
     */
    public val isSuspend: Boolean
}

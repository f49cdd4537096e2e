/*
 * Describes families of function classes by a package name and a class-name prefix. Each of the
 * four nested kinds exposes one shared instance through its companion. numberedClassId appends an
 * arity to the prefix to form a class name, and toString names the whole family generically.
 */
package unnamed

public abstract class FunctionClassKind(
        val packageFqName: FqName,
        val classNamePrefix: String
) {
    /**
     * For example, SuspendFunction.instance with arity 2 yields the identifier "SuspendFunction2".
     */
    fun numberedClassId(arity: Int) = Name.identifier(classNamePrefix + arity)

    public class Function2(packageFqName: FqName, classNamePrefix: String) :
        FunctionClassKind(packageFqName, classNamePrefix) {
        companion object {
            val instance = Function2(StandardNames.KOTLIN, "Function")
        }
    }

    public class SuspendFunction(packageFqName: FqName, classNamePrefix: String) :
        FunctionClassKind(packageFqName, classNamePrefix) {
        companion object {
            val instance = SuspendFunction(StandardNames.KOTLIN_COROUTINES, "SuspendFunction")
        }
    }

    public class KFunction(packageFqName: FqName, classNamePrefix: String) :
        FunctionClassKind(packageFqName, classNamePrefix) {
        companion object {
            val instance = KFunction(StandardNames.KOTLIN_REFLECT, "KFunction")
        }
    }

    public class KSuspendFunction(packageFqName: FqName, classNamePrefix: String) :
        FunctionClassKind(packageFqName, classNamePrefix) {
        companion object {
            val instance = KSuspendFunction(StandardNames.KOTLIN_REFLECT, "KSuspendFunction")
        }
    }

    /**
     * For Function2.instance this prints the StandardNames.KOTLIN package name followed by
     * ".FunctionN".
     */
    final override fun toString(): String = "$packageFqName.${classNamePrefix}N"
}

/*
 * Mapper that ignores its input and always returns jA.F(0, 0).
 */
package unnamed

object TimestampMapper : (AZ0) -> AZ0 {

    override fun invoke(source: AZ0): AZ0 {
        return jA.F(0, 0)
    }
}

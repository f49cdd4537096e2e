/*
 * Runs one write through a shared SQL statement: acquire it, let the subclass bind the entity,
 * execute it, then release it.
 */
package unnamed

abstract class TransactionalWriter(database: Database): SharedSqlStatement(database) {
    open fun execute(entity: Any?) {
        val statement = acquire()
        try {
            write(statement, entity)
            statement.execute()
        } finally {
            release(statement)
        }
    }

    abstract fun write(statement: TimestampedValue2, entity: Any?)
}

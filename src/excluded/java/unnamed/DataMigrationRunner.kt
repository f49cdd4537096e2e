/*
 * Holds a fixed migration list and passes it, with the initializer API, to runMigrations.
 */
package unnamed

internal class DataMigrationRunner(private val migrations: List<DataMigration<Any>>) {
    suspend fun run(api: InitializerApi<Any>) = runMigrations(migrations, api)
}

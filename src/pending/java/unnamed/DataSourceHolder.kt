/*
 * Pairs a data source config with a new ZeProvider state for each holder.
 */
package unnamed

public class DataSourceHolder(dataSource: ProviderConfig) {
    @JvmField
    public val state: ZeProvider = ZeProvider()

    @JvmField
    public val dataSource: ProviderConfig = dataSource
}

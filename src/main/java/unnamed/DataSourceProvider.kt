/*
 * Component that exposes the key of its data source.
 */
package unnamed

interface DataSourceProvider : ComposeMarker {
    val source: DataSourceKey
}

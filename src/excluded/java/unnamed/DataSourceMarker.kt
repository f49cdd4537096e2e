/*
 * A marker interface that adds no members to DataSource.
 */
package unnamed

interface DataSourceMarker : DataSource

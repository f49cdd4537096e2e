/*
 * Declares a data source type that adds nothing to DataSourceBase.
 */
package unnamed;

public interface DataSource2 extends DataSourceBase {
}

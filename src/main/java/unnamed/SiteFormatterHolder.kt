/*
 * Holds a single ClientService, exposed as siteFormatter, with no further behaviour.
 */
package unnamed

class SiteFormatterHolder(val siteFormatter: ClientService)

// The rest of RegularCatalogContent (src/main/java/.../catalog/RegularCatalogContent.kt): in the observer of the
// render data, before the rows' collector (CatalogStateCollector) gets it, the breadcrumb's render. It waits for
// CatalogRippleBreadcrumbRenderer, a view no file holds (view_catalog_content_regular has a plain View as breadcrumb).
package com.ixratia.app.architecture.screens.home.ride.catalog

//            with(rootView.findViewById<CatalogRippleBreadcrumbRenderer>(R.id.breadcrumb)) {
//                renderBreadCrumb(
//                    data.favoriteLocations,
//                    resources,
//                    data.resolvingSite
//                )
//            }

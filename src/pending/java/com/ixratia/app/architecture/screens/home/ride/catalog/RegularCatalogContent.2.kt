// The rest of RegularCatalogContent (src/main/java/.../catalog/RegularCatalogContent.kt): in the observer of the
// render data, before the rows' collector (CatalogStateCollector) gets it, the breadcrumb's render. It waits for
// CatalogRippleBreadcrumbRenderer, a view no file holds (view_catalog_content_regular has a plain View as breadcrumb).
// The line is reached (every catalog's regular content), but nothing in the tree says what the breadcrumb draws from
// the favourites and the site being resolved (no class, switch case or resource of it; nothing reads what it shows),
// so it is not written from a guess; the rows already mark the place being resolved (CatalogSiteItem.selected).
package com.ixratia.app.architecture.screens.home.ride.catalog

//            with(rootView.findViewById<CatalogRippleBreadcrumbRenderer>(R.id.breadcrumb)) {
//                renderBreadCrumb(
//                    data.favoriteLocations,
//                    resources,
//                    data.resolvingSite
//                )
//            }

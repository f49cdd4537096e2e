package unnamed

// The rest of SiteSelectorSheet: the first commit's lines that name members no file holds (the selector context's
// showSelectAnother and searchMode: RideCatalogState, written from its callers, has neither, and nothing says what
// they are for a route point or the favourite picker). They go back into SiteSelectorSheet's init once those exist.

// In the sites' loop, the divider test (instead of `index != sites.size - 1`):
//             when (siteSelectorContext.showSelectAnother || index != sites.size - 1) {

// After the loop, last in init:
//        if (siteSelectorContext.showSelectAnother) {
//            // Without a searchMode no extra row is added, even when showSelectAnother is set; the
//            // last site row then keeps its divider.
//            siteSelectorContext.searchMode?.also { searchMode ->
//                (LayoutInflater.from(siteList.context)
//                    .inflate(R.layout.item_bottomsheet_other, siteList, false) as Cell).apply {
//                    setTitle(context.getString(R.string.location_picker_choose_another_address))
//
//                    setOnClickListener { dispatch(searchMode) }
//
//                    findViewById<ImageView>(R.id.trail_icon).setImageResource(R.drawable.search_m)
//
//                    // This row is always last, so it never shows a divider.
//                    setBottomDividerVisible(false)
//                }.also { siteList.addView(it) }
//            }
//        }

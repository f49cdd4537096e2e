package unnamed

import com.ixratia.app.design.BottomSheet

/**
 * mapper accepts S or any supertype of it, producing the sheet's view model.
 */
class SheetHolder<S>(
    @JvmField val bottomSheet: BottomSheet,
    @JvmField val mapper: Function1<in S, BottomSheetViewModel>
)

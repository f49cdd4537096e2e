package unnamed

/**
 * The activity's sheet holder: its bottom sheet with the presenter that maps the app state's sheet (Action4) to the
 * sheet's view model (SwitchSupplier2 case 3 builds it as SheetBinder).
 */
typealias BottomSheetStack = SheetHolder<Action4>

/*
 * Compose callback that renders one picker field as a list row, given a scope and an item index.
 * It takes the field at that index and draws it with ListItemRow.Content. The row gets an optional
 * title icon from IconResources, the selected option's title as detail text and an up-down arrow
 * as trailing content. One position object, kept through composer.B and composer.w, is shared by
 * OptionClickHandler for taps and by RowPositionCallback, which goes into the row's modifier with
 * index.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.ixratia.wheely.R

class OptionRowContent(
    val pickerItems: List<PickerField>,
    val onOptionSelected: Dispatcher,
    val index: Int
) : (Ia1, Int, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Ia1, itemIndex: Int, composer: Composer, changed: Int) {
        // The scope bits (mask 6) and index bits (mask 0x30) are added only when the caller left
        // them unset. composer.E gives 4 or 2 for the scope, and composer.b gives 32 or 16 for the
        // index.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.E(scope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.b(itemIndex)) 32 else 16)
        }
        // The row is skipped when neither the scope nor the index changed.
        if ((dirty and 0x93) != 146 || !composer.m()) {
            // itemIndex must lie inside pickerItems, or this read throws
            // IndexOutOfBoundsException.
            val item = pickerItems[itemIndex]
            composer.G(550370056)
            val iconRes = IconResources.drawableRes(item.icon)
            composer.G(-1783361412)
            // When IconResources.drawableRes returns null, the row has no title icon and
            // hasTitleIcon is false. Otherwise the resource is tinted with the theme's primary
            // icon color.
            val titleIcon = if (iconRes == null) {
                null
            } else {
                IconSpec.Resource(iconRes.toInt(), AppTheme.get(composer).colors.icons.primary)
            }
            composer.v()
            // This takes the title of the first option whose key equals selected_option_key. If
            // none matches, the detail text is empty and hasSelection is false.
            val selectedOption = item.options.firstOrNull {
                it.key == item.selected_option_key
            }?.title

            composer.G(-1783350035)
            var rememberedPosition = composer.B()
            // A new position from ng1.j(0) is made and passed to composer.w only when composer.B
            // returns Composer.cON.C. Otherwise the value composer.B returned is used.
            if (rememberedPosition === Composer.cON.C) {
                rememberedPosition = ng1.j(0)
                composer.w(rememberedPosition)
            }
            val position = rememberedPosition as Pu1
            composer.v()

            composer.G(-1783347269)
            val dispatcher = onOptionSelected
            // The non-short-circuit or runs both composer.e calls every time. The handler is
            // rebuilt when either call returns true, or when composer.B returns Composer.cON.C.
            val clickKeysChanged = composer.e(dispatcher) or composer.e(item)
            var rememberedClick = composer.B()
            if (clickKeysChanged || rememberedClick === Composer.cON.C) {
                rememberedClick = OptionClickHandler(dispatcher, item, position)
                composer.w(rememberedClick)
            }
            val onSelect = rememberedClick as () -> Unit
            composer.v()

            composer.G(-1783335723)
            // RowPositionCallback depends only on index and position. It is rebuilt when
            // composer.b returns true for index, or when composer.B returns Composer.cON.C.
            val targetIndex = index
            val indexChanged = composer.b(targetIndex)
            var rememberedCallback = composer.B()
            if (indexChanged || rememberedCallback === Composer.cON.C) {
                rememberedCallback = RowPositionCallback(targetIndex, position)
                composer.w(rememberedCallback)
            }
            val setSelectedIndex = rememberedCallback as (Any?) -> Unit
            composer.v()

            // Modifier and setSelectedIndex go through lPt7.C, and the result becomes the row's
            // modifier.
            val modifier = androidx.compose.ui.layout.lPt7.C(Modifier, setSelectedIndex)
            val title = item.title
            val hasTitleIcon = titleIcon != null
            val arrowIcon = IconSpec.Resource(
                R.drawable.ic_arrow_disclosure_up_down_s,
                AppTheme.get(composer).colors.icons.secondary
            )
            val detailImage = TrailingContent.Icon(arrowIcon)
            val hasSelection = selectedOption != null
            val detailText = selectedOption ?: ""
            val iconColors = AppTheme.get(composer).colors.icons
            // Arguments are positional: title, title icon with its flag, detail text with its
            // flag, the arrow, onSelect and the secondary icon color wrapped by MO. The four
            // trailing integers are passed through unchanged.
            ListItemRow.Content(
                modifier, false, title, null, null, null, null, false, null, true,
                hasTitleIcon, titleIcon, hasSelection, detailText, true, detailImage, false, null, onSelect,
                MO(iconColors.secondary), composer, 805306368, 286720, 0, 197114
            )
            composer.v()
        } else {
            // Reached only when dirty masked with 0x93 equals 146 and composer.m() returns true.
            composer.q()
        }
    }
}

/*
 * Value type for a select button's state, compared field by field over isEnabled, title,
 * onClickAction and showIcon.
 */
package unnamed

class SelectButtonViewModel(
    val isEnabled: Boolean,
    val title: String,
    val onClickAction: Action,
    val showIcon: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelectButtonViewModel) {
            return false
        }
        val that = other
        val otherEnabled = that.isEnabled
        if (this.isEnabled != otherEnabled) {
            return false
        }
        if (this.title != that.title) {
            return false
        }
        if (this.onClickAction != that.onClickAction) {
            return false
        }
        return this.showIcon == that.showIcon
    }

    override fun hashCode(): Int {
        // hashCode draws on the same four fields that equals checks, so models that are equal hash
        // alike. title enters through HashHelper.hashCombine, and the running value is scaled by
        // 31 before onClickAction's hash joins.
        val titleHash = HashHelper.hashCombine(this.isEnabled.hashCode() * 31, 31, this.title)
        val actionHash = (this.onClickAction.hashCode() + titleHash) * 31
        return this.showIcon.hashCode() + actionHash
    }

    override fun toString(): String {
        return "SelectButtonViewModel(isEnabled=" + this.isEnabled + ", title=" + this.title + ", onClickAction=" + this.onClickAction + ", showIcon=" + this.showIcon + ")"
    }
}

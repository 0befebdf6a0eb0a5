/*
 * Holds one tool entry: a fixed type, name and icon resource, plus mutable display texts and
 * state. equals and hashCode cover all eight properties. Changing title, unit, tip, btnText or
 * state after the item is placed in a hash-based set or map changes its hash, so it can no longer
 * be found there. toString joins the properties with labels from StringDecoder.decode and closes
 * with ")".
 */
package unnamed

import com.xm.wifi.toolmodel.type.ItemState
import com.xm.wifi.toolmodel.type.ToolType

class ToolItem constructor(
    val type: ToolType,
    val toolName: String,
    val iconRes: Int,
    var title: String,
    var unit: String,
    var tip: String,
    var btnText: String,
    var state: ItemState
) {
    /**
     * Compares properties in declaration order and returns false at the first difference. Only
     * another ToolItem can be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToolItem) {
            return false
        }
        if (this.type != other.type) {
            return false
        }
        if (this.toolName != other.toolName) {
            return false
        }
        if (this.iconRes != other.iconRes) {
            return false
        }
        if (this.title != other.title) {
            return false
        }
        if (this.unit != other.unit) {
            return false
        }
        if (this.tip != other.tip) {
            return false
        }
        if (this.btnText != other.btnText) {
            return false
        }
        return this.state == other.state
    }

    override fun hashCode(): Int {
        // Folds each property's hash with multiplier 31 in declaration order. Int overflow wraps
        // silently, which is harmless for hashing.
        return (((((((this.type.hashCode() * 31 + this.toolName.hashCode()) * 31 + this.iconRes) * 31 + this.title.hashCode()) * 31 + this.unit.hashCode()) * 31 + this.tip.hashCode()) * 31 + this.btnText.hashCode()) * 31 + this.state.hashCode())
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // Each property is preceded by its own decoded label, and only the closing ")" is a
        // literal.
        sb.append(StringDecoder.decode(""))
        sb.append(this.type)
        sb.append(StringDecoder.decode(""))
        sb.append(this.toolName)
        sb.append(StringDecoder.decode(""))
        sb.append(this.iconRes)
        sb.append(StringDecoder.decode(""))
        sb.append(this.title)
        sb.append(StringDecoder.decode(""))
        sb.append(this.unit)
        sb.append(StringDecoder.decode(""))
        sb.append(this.tip)
        sb.append(StringDecoder.decode(""))
        sb.append(this.btnText)
        sb.append(StringDecoder.decode(""))
        sb.append(this.state)
        sb.append(")")
        return sb.toString()
    }
}

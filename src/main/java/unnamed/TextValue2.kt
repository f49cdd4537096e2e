/*
 * Gives read and write access to a nullable text value.
 */
package unnamed

interface TextValue2 {
    
    fun getText(): String?
    
    fun setText(value: String?)
}

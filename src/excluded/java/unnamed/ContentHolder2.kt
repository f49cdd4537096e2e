/*
 * Wraps a HeldContent as a ContentHolder, keeping it unchanged as delegate.
 */
package unnamed

class ContentHolder2(val delegate: HeldContent) : ContentHolder

package unnamed

object LayoutDefaults2 {
  /**
   * Reading ZERO initialises this object, which also loads DefaultDimensions.
   */
  val ZERO: Int = 0

  init {
    // Initializes the default dimensions together with this object.
    DefaultDimensions.base
  }
}

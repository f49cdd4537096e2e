package unnamed

/** The popup navigator's animator; the popups animate through their own window style. */
class PopupAnimator

package unnamed

/**
 * Receives a pair of float values.
 */
interface FloatPairListener
{

    // Both offsets arrive together in a single call.
    fun onFloatPair(xOff: Float, yOff: Float)
}

package unnamed

internal object TransitionTable {
    // Each key holds one id in the low six bits and the other id shifted left by six
    @JvmField
    val transitions: Nu1<GV> = Nu1<GV>().apply {
        c(
            ColorSpaceConstants.Z.Z or (ColorSpaceConstants.Z.Z shl 6),
            FV(ColorSpaceConstants.Z, ColorSpaceConstants.Z, 1)
        )
        // In every entry the low-six-bit id is passed first to the value and the shifted id
        // second.
        c(
            ColorSpaceConstants.n.Z shl 6 or ColorSpaceConstants.Z.Z,
            GV(ColorSpaceConstants.Z, ColorSpaceConstants.n, 0)
        )
        c(
            ColorSpaceConstants.Z.Z shl 6 or ColorSpaceConstants.n.Z,
            GV(ColorSpaceConstants.n, ColorSpaceConstants.Z, 0)
        )
    }
}

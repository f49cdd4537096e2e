package unnamed

suspend fun Hp.rightClickDown(owner: `BX$cON`) {
    val down = Qk0.L(this)
    down.C()

    // The status is published before the release is awaited. A null up is skipped.
    val openStatus = HX.cON.com9(down.Z)
    owner.`val$C`.C.setValue(openStatus)

    val up = YG2.F(this, eT1.Main)
    up?.C()
}

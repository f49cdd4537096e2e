package unnamed

class TextInputConfig(
    val formatter: Function1<String, String>,
    val lengthCounter: Function3<Int, Int, Int, Int>,
    val validator: Function1<String, Boolean>,
    val maxLength: Int,
) {
    /**
     * maxLength stays 0 unless set; the default functions are built with this builder
     */
    class Builder {
        var formatter: Function1<String, String> = ActionHandler4(6, this)
        var lengthCounter: Function3<Int, Int, Int, Int> = TripleArgSelector(this)
        var validator: Function1<String, Boolean> = DispatchFunction2(7, this)
        var maxLength: Int = 0
    }
}

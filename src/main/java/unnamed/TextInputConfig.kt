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
        // The defaults stand in the pending lambdas ActionHandler4 case 6 (the input unchanged),
        // TripleArgSelector (its second argument) and DispatchFunction2 case 7 (every string).
        var formatter: Function1<String, String> = { input -> input }
        var lengthCounter: Function3<Int, Int, Int, Int> = { _, before, _ -> before }
        var validator: Function1<String, Boolean> = { true }
        var maxLength: Int = 0
    }
}

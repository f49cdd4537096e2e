package unnamed

object BoxMeasurePolicy : pm1 {
    val measureLambda = ConstantUnitLambda.instance

    override fun b(
        measureScope: LayoutMeasureScope,
        measurables: List<Measurable2>,
        constraints: Long
    ): ResultSource5 {
        // Both dimensions come from the packed constraints and measurables are ignored, so nothing
        // gets placed.
        return measureScope.layoutWithAlignment(
            fW.b(constraints),
            fW.a(constraints),
            EmptyMapHolder.instance,
            measureLambda
        )
    }
}

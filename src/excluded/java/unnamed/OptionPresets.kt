package unnamed

abstract class OptionPresets {
    companion object OptionsBuilder {
        /**
         * Init blocks and property initializers run top to bottom on first companion access, so
         * these builds precede defaultOptions. Their Renderers are discarded.
         */
        init {
            build(FirstPresetSetup)
            build(SecondPresetSetup)
            build(ThirdPresetSetup)
            build(FourthPresetSetup)
            build(FifthPresetSetup)
            build(SixthPresetSetup)
        }

        val defaultOptions: Renderer =
            build(DefaultOptionsSetup)

        init {
            build(EighthPresetSetup)
        }

        val ninthPresetOptions: Renderer =
            build(NinthPresetSetup)

        val tenthPresetOptions: Renderer =
            build(TenthPresetSetup)

        init {
            build(EleventhPresetSetup)
        }

        /**
         * Each call starts from fresh RendererOptions, so setups never share state.
         */
        fun build(changeOptions: (RendererOptions) -> Unit): Renderer {
            // isRoot is set after changeOptions runs, so a setup cannot clear it.
            val db = RendererOptions().apply(changeOptions).apply { isRoot = true }
            return Renderer(db)
        }
    }

    /**
     * Writes a list of parameters into a [StringBuilder].
     */
    interface ParameterFormatter {
        /**
         * Appends the separator after a parameter unless it is the last one.
         *
         * @param parameter Formatted parameter
         * @param index Index of the parameter in comma separated list.
         * @param count Total no of parameters.
         * @param builder StringBuilder
         */
        fun appendSeparator(
            parameter: ValueParameter,
            index: Int,
            count: Int,
            builder: StringBuilder,
        )

        /**
         * Append closing of a list of parameters
         * @param builder StringBuilder
         */
        fun appendClose(builder: StringBuilder)

        /**
         * Appends a single parameter.
         * @param parameter Formatted parameter
         * @param builder StringBuilder
         */
        fun appendParameter(
            parameter: ValueParameter,
            builder: StringBuilder,
        )

        /**
         * Append opening parenthesis of a list of parameters
         * @param builder StringBuilder
         */
        fun appendOpen(builder: StringBuilder)

        /** Wraps the parameters in parentheses and separates them with commas. */
        object DefaultParameterFormatter : ParameterFormatter {
            override fun appendSeparator(
                parameter: ValueParameter,
                index: Int,
                count: Int,
                builder: StringBuilder,
            ) {
                // With count 3, ", " follows indices 0 and 1 but not 2.
                if (index != count - 1) {
                    builder.append(", ")
                }
            }

            override fun appendClose(builder: StringBuilder) {
                builder.append(")")
            }

            override fun appendParameter(
                parameter: ValueParameter,
                builder: StringBuilder,
            ) {
            }

            override fun appendOpen(builder: StringBuilder) {
                builder.append("(")
            }
        }
    }
}

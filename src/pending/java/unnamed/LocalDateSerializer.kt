package unnamed

import java.time.LocalDate
import java.time.format.DateTimeParseException

import kotlinx.datetime.DateTimeFormatException

public object LocalDateSerializer : g71<Vf1> {

    override val descriptor: zX1 = Xm2.C("kotlinx.datetime.LocalDate", wX1.LPt4.C)

    override fun serialize(encoder: Mk0, value: Vf1) {
        // Written as the value's string form, which deserialize reads back.
        encoder.z(value.toString())
    }

    override fun deserialize(decoder: Z40): Vf1 {
        val input = decoder.q()
        val format = Yf1.C()
        // Only the default format parses with java.time; its DateTimeParseException is rethrown as
        // DateTimeFormatException.
        return if (format === Yf1.C()) {
            try {
                Vf1(LocalDate.parse(input))
            } catch (e: DateTimeParseException) {
                throw DateTimeFormatException(e)
            }
        } else {
            format.C(input)
        }
    }
}

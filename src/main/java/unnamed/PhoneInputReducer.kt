package unnamed

import android.telephony.PhoneNumberUtils

class PhoneInputReducer(
    private val phoneValidator: PhoneNumberValidator,
) : ReduxComponent<Action, AppState>() {
    override fun isRelevant(
        action: Action,
        state: AppState,
    ): Boolean {
        // PhoneNumberChanged validates, but returns false. Confirm checks the sheet's typed phone (the first commit
        // handed it the sheet's analytics; Mapper2.getLocalSubState is the build's getLocalSubState).
        return when (action) {
            is PhoneScreenAction.Confirm -> {
                // A null sub-state throws IllegalArgumentException.
                val localUiState = state.getLocalSubState() ?: throw IllegalArgumentException("Required value was null.")
                submitPhone(localUiState.phoneNumber)
                true
            }
            is FieldAction.PhoneNumberChanged -> {
                submitPhone(action.phoneNumber)
                false
            }

            else -> false
        }
    }

    /**
     * Every call emits PhoneValidated. Blank input or an unfixable number emits null.
     */
    private fun submitPhone(input: String) {
        val normalized =
            input.trim().takeIf { it.isNotEmpty() }?.let {
                // 1. Убираем все разделители (пробелы, тире и т.д.)
                val cleaned = PhoneNumberUtils.stripSeparators(input)

                // 2. Валидация сразу обработанного номера
                val validated =
                    when {
                        // Если номер сразу валиден, оставляем исходный ввод
                        phoneValidator.isValid(cleaned) -> input

                        // Номер начинается с 8, преобразуем для РФ
                        cleaned.length == 11 && cleaned.startsWith("8") -> {
                            // For example, "8 916 123-45-67" is stripped to "89161234567", which
                            // becomes "+79161234567".
                            val converted = "+7${cleaned.substring(1)}"
                            converted.takeIf { phoneValidator.isValid(it) }
                        }

                        // Номер начинается с 0, преобразуем в формат +44
                        cleaned.length == 11 && cleaned.startsWith("0") -> {
                            // For example, "02071234567" becomes "+442071234567". The result is
                            // kept only if the validator accepts it.
                            val converted = "+44${cleaned.substring(1)}"
                            converted.takeIf { phoneValidator.isValid(it) }
                        }

                        // Пробуем добавить "+" перед номером
                        phoneValidator.isValid("+$cleaned") -> "+$cleaned"

                        else -> null // Если номер нельзя исправить или он не валиден
                    }

                // 3. Возвращаем результат, если номер стал валидным
                validated
            }?.let { PhoneNumber(it).format() } // Форматируем номер телефона

        // 4. Подтверждаем результат
        dispatch(FieldAction.PhoneValidated(normalized))
    }
}

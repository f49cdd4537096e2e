/*
 * Holds twenty-six Long values copied from Palette, which Java code reads as plain static fields
 * through @JvmField; each name matches the Palette property of the same name.
 */
package unnamed

object ThemeTokens {
	/**
	 * Every field is a val, so its value cannot change after the object's init runs.
	 */
	@JvmField
	val token1: Long
	@JvmField
	val token2: Long
	@JvmField
	val token3: Long
	@JvmField
	val token4: Long
	@JvmField
	val token5: Long
	@JvmField
	val token6: Long
	@JvmField
	val token7: Long
	@JvmField
	val token8: Long
	@JvmField
	val token9: Long
	@JvmField
	val token10: Long
	@JvmField
	val token11: Long
	@JvmField
	val token12: Long
	@JvmField
	val token13: Long
	@JvmField
	val token14: Long
	@JvmField
	val token15: Long
	@JvmField
	val token16: Long
	@JvmField
	val token17: Long
	@JvmField
	val token18: Long
	@JvmField
	val token19: Long
	@JvmField
	val token20: Long
	@JvmField
	val token21: Long
	@JvmField
	val token22: Long
	@JvmField
	val token23: Long
	@JvmField
	val token24: Long
	@JvmField
	val token25: Long
	@JvmField
	val token26: Long

	/**
	 * Assigns each tokenN from Palette.tokenN exactly once, when ThemeTokens is first initialized;
	 * a new token needs both a field above and a line here.
	 */
	init {
		token1 =
			Palette.token1
		token2 =
			Palette.token2
		token3 =
			Palette.token3
		token4 =
			Palette.token4
		token5 =
			Palette.token5
		token6 =
			Palette.token6
		token7 =
			Palette.token7
		token8 =
			Palette.token8
		token9 =
			Palette.token9
		token10 =
			Palette.token10
		token11 =
			Palette.token11
		token12 =
			Palette.token12
		token13 =
			Palette.token13
		token14 =
			Palette.token14
		token15 =
			Palette.token15
		token16 =
			Palette.token16
		token17 =
			Palette.token17
		token18 =
			Palette.token18
		token19 =
			Palette.token19
		token20 =
			Palette.token20
		token21 =
			Palette.token21
		token22 =
			Palette.token22
		token23 =
			Palette.token23
		token24 =
			Palette.token24
		token25 =
			Palette.token25
		token26 =
			Palette.token26
	}
}

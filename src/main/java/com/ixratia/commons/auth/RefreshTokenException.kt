/*
 * IOException subclass that carries a Retrofit response for callers to inspect.
 */
package com.ixratia.commons.auth

import java.io.IOException
import retrofit2.Response

public class RefreshTokenException(
    @JvmField public val response: Response<*>
) : IOException()

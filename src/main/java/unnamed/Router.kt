/*
 * Declares a suspending contract that returns a Serializable for a given screen key, using the
 * supplied Context.
 */
package unnamed

import android.content.Context

import java.io.Serializable

interface Router {
    // Метод загрузки сериализуемых данных
    suspend fun loadSerializable(hostActivity: Context, screenKey: String): Serializable
}

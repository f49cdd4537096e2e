/*
 * Adapts two untyped values, source and helper, to four interfaces. Each method casts them to what
 * it needs: a CharSequence and TextPaint for cursor moves, a work database and inserter for attach
 * and search, a Context and logger for debug metadata, and an Environment2 with a String key for
 * building requests. Which methods an instance can serve depends on the pair it was built with,
 * and any other pairing fails those casts with ClassCastException.
 */
package unnamed

import android.content.Context
import android.text.TextPaint
import androidx.work.impl.WorkDatabase_Impl
import io.sentry.ILogger
import io.sentry.SentryLevel
import java.io.BufferedInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Collections
import java.util.Properties

internal class TextAndWorkAdapter(val source: Any, val helper: Any) : TextBoundaries, SearchProvider, io.sentry.internal.debugmeta.IDebugMetaLoader, RequestMapper {
    /**
     * The inserter is built from the same database, so attach writes through the database this
     * adapter wraps.
     */
    constructor(impl: WorkDatabase_Impl) : this(impl, NamedValueInserter(impl))

    override fun rawNext(i: Int): Int {
        val charSequence = source as CharSequence
        val length = charSequence.length
        val textPaint = helper as TextPaint
        // Moves from i using the whole text as context, left-to-right, and returns the lookup as
        // is, -1 included.
        return textPaint.getTextRunCursor(charSequence, 0, length, false, i, 2)
    }

    public override fun attach(k: NamedValue) {
        val database = source as WorkDatabase_Impl
        database.Code()
        database.Z()
        try {
            (helper as NamedValueInserter).insert(k)
            database.h()
        } finally {
            database.d()
        }
    }

    override fun precedingBoundary(i: Int): Int {
        val charSequence = source as CharSequence
        val length = charSequence.length
        val textPaint = helper as TextPaint
        val preceding = textPaint.getTextRunCursor(charSequence, 0, length, false, i, 0)
        // The first lookup moves from i and the second moves from its result, so the first result
        // is returned only when both succeed, otherwise -1.
        if (preceding == -1) {
            return -1
        }
        val length2 = charSequence.length
        return if (textPaint.getTextRunCursor(charSequence, 0, length2, false, preceding, 0) == -1) {
            -1
        } else preceding
    }

    override fun loadDebugMeta(): List<Properties>? {
        val logger = helper as ILogger
        val assets = (source as Context).assets
        try {
            BufferedInputStream(assets.open("sentry-debug-meta.properties")).use { stream ->
                val properties = Properties()
                properties.load(stream)
                // use closes the stream before the single-element list is returned.
                return Collections.singletonList(properties)
            }
        } catch (e: FileNotFoundException) {
            logger.log(SentryLevel.INFO, e, "%s file was not found.", "sentry-debug-meta.properties")
            return null
        } catch (e: IOException) {
            logger.log(SentryLevel.ERROR, "Error getting Proguard UUIDs.", e)
            return null
        } catch (e: RuntimeException) {
            logger.log(SentryLevel.ERROR, e, "%s file is malformed.", "sentry-debug-meta.properties")
            return null
        }
    }

    public override fun buildWorkRequest(jw: ExpressionValue): Environment2 {
        val workRequestBuilder = (source as Environment2).copy()
        workRequestBuilder.put(helper as String, jw)
        return workRequestBuilder
    }

    override fun nextBoundary(i: Int): Int {
        val charSequence = source as CharSequence
        val length = charSequence.length
        val textPaint = helper as TextPaint
        val next = textPaint.getTextRunCursor(charSequence, 0, length, false, i, 2)
        if (next == -1) {
            return -1
        }
        val length2 = charSequence.length
        return if (textPaint.getTextRunCursor(charSequence, 0, length2, false, next, 2) == -1) {
            -1
        } else next
    }

    override fun followingBoundary(i: Int): Int {
        val charSequence = source as CharSequence
        val length = charSequence.length
        val textPaint = helper as TextPaint
        return textPaint.getTextRunCursor(charSequence, 0, length, false, i, 0)
    }

    public override fun search(s: String): ArrayList<String> {
        val statementHandle = SqlStatement.acquire(1, "SELECT name FROM workname WHERE work_spec_id=?")
        statementHandle.bindString(1, s)
        val d = source as WorkDatabase_Impl
        d.Code()
        val workSpec = d.f(statementHandle, null)
        try {
            // Sized to the cursor's row count, and each row adds its column 0, so no matches give
            // an empty list.
            val arrayList = ArrayList<String>(workSpec.count)
            while (workSpec.moveToNext()) {
                arrayList.add(workSpec.getString(0))
            }
            return arrayList
        } finally {
            // Doing this in finally closes the cursor and releases the statement even when reading
            // a row fails.
            workSpec.close()
            statementHandle.release()
        }
    }
}

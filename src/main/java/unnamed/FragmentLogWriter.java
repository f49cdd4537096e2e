/*
 * Writer that collects characters into lines and sends each finished line to Log.d under the
 * FragmentManager tag.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class FragmentLogWriter extends Writer {
    public final String tag = "FragmentManager";

    public final StringBuilder buffer = new StringBuilder(128);  // 日志缓存

    public void flushBuffer() {
        if (buffer.length() > 0) {
            Log.d(tag, buffer.toString());
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public void close() {
        flushBuffer();  // 关闭时刷新缓存
    }

    @Override
    public void flush() {
        flushBuffer();  // 当调用 flush 时刷新缓存
    }

    @Override
    public void write(char[] chars, int start, int length) {
        // Each newline ends a line, and empty lines log nothing. Text after the last newline waits
        // for flush or close, so writing a, newline, newline, b logs only a until then.
        for (int i = 0; i < length; i++) {
            char c = chars[start + i];
            if (c == '\n') {
                flushBuffer();
            } else {
                buffer.append(c);
            }
        }
    }
}

package unnamed;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.Serializable;

/** Common I/O utilities */
public final class IoUtils {
	/**
	 * Closes the given closeable if it is not null, ignoring checked exceptions
	 * and rethrowing runtime exceptions.
	 * @param closeable {@link Closeable}
	 */
	public static void closeQuietly(Closeable closeable) {
		//noinspection EmptyCatchBlock
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (RuntimeException rethrown) {
			throw rethrown;
		} catch (Exception ignored) {
		}
	}

	/**
	 * Converts an int array to a long array; a long array is returned as is.
	 *
	 * @param primitiveArray int or long array
	 * @return long array, or null for any other input
	 */
	public static long[] toLongArray(Serializable primitiveArray) {
		if (primitiveArray instanceof int[]) {
			int[] input = (int[]) primitiveArray;
			long[] output = new long[input.length];
			for (int i = 0; i < input.length; i++) {
				output[i] = input[i];
			}
			return output;
		} else if (primitiveArray instanceof long[]) {
			return (long[]) primitiveArray;
		}

		return null;
	}

	public static final class MediaRetrieverCompat {
		/**
		 * Sets a {@link MediaDataSource} as the retriever's data source
		 *
		 * @param retriever the retriever
		 * @param mds the data source to set
		 * @see MediaMetadataRetriever#setDataSource(MediaDataSource)
		 */
		public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource mds) {
			retriever.setDataSource(mds);
		}
	}

	public static final class FileDescriptorCompat {
		/**
		 * Close a file descriptor
		 *
		 * @see android.system.Os#close(FileDescriptor)
		 */
		public static void close(FileDescriptor fd) throws ErrnoException {
			android.system.Os.close(fd);
		}

		/**
		 * Reposition read/write file offset
		 *
		 * @see android.system.Os#lseek(FileDescriptor,long,int)
		 */
		public static long seek(FileDescriptor fd, long offset, int whence) throws ErrnoException {
			return android.system.Os.lseek(fd, offset, whence);
		}

		/**
		 * Duplicate a file descriptor
		 *
		 * @see android.system.Os#dup(FileDescriptor)
		 */
		public static FileDescriptor dup(FileDescriptor oldFd) throws ErrnoException {
			return android.system.Os.dup(oldFd);
		}
	}
}

/*
 * Keeps ByteArrayOutputStream's buffer in memory taken from a BufferPool. Each write grows the
 * buffer through ensureCapacity before the superclass copies in the data, and replaced buffers go
 * back to the pool.
 */
package app.ads;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A {@link java.io.ByteArrayOutputStream} that uses a {@link BufferPool}.
 */
public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {
	public final BufferPool pool;

	public PooledByteArrayOutputStream(BufferPool bufferPool, int i) {
		super();
		this.pool = bufferPool;
		// At least 256 bytes are requested, even for smaller size hints.
		this.buf = bufferPool.getBuffer(Math.max(i, 256));
	}

	public final void ensureCapacity(int additionalCapacity) {
		if (this.count + additionalCapacity > this.buf.length) {
			// Grows to twice the needed size: 200 bytes held in a 256-byte buffer plus 100 more
			// requests 600.
			byte[] buffer = this.pool.getBuffer(
					(this.count + additionalCapacity) * 2);
			System.arraycopy(this.buf, 0, buffer, 0, this.count);
			// The old buffer goes back to the pool only after its bytes have been copied.
			this.pool.releaseBuffer(this.buf);
			this.buf = buffer;
		}
	}

	@Override
	public final void close() throws IOException {
		this.pool.releaseBuffer(this.buf);
		this.buf = null;
		super.close();
	}

	@Override
	public final void finalize() {
		this.pool.releaseBuffer(this.buf);
	}

	@Override
	public final synchronized void write(int i) {
		// Growing first means the superclass never has to enlarge the buffer itself.
		ensureCapacity(1);
		super.write(i);
	}

	@Override
	public final synchronized void write(byte[] bArr, int i, int i2) {
		ensureCapacity(i2);
		super.write(bArr, i, i2);
	}
}

/*
 * Encodes protobuf wire-format fields straight into a caller-supplied byte array and reports
 * overflow as OutOfSpaceException. Each field writer emits its tag through writeTag, then hands
 * the value to a matching NoTag primitive. Ints, longs and bools become varints, fixed32 and
 * fixed64 become little-endian bytes, and strings and byte strings become a length prefix followed
 * by the payload. position is the only mutable state, and the primitives read and advance it with
 * no locking, so fields must be written in wire order by one caller at a time.
 */
package app.ads;

import java.io.IOException;
import java.util.logging.Level;

import text.Strings;

/** An {@link CodedOutput} that writes directly to a byte array. */
public final class ArrayEncoder extends CodedOutput {
	public final byte[] buffer;
	/**
	 * Index of the next byte to write; writeString moves it back temporarily to fill in a length
	 * prefix it reserved.
	 */
	public int position;
	/**
	 * End bound given to the UTF-8 codec, tested before the unchecked 64-bit varint loop, and
	 * reported in overflow messages.
	 */
	public final int limit;

	public ArrayEncoder(byte[] bArr, int i, int i2) {
		super(null);
		int length = bArr.length;
		// (length - i2 | i2) is negative exactly when i2 < 0 or i2 > length, because OR keeps a
		// sign bit from either operand: for length 10 and i2 12, -2 | 12 is negative and the
		// constructor throws.
		if ((length - i2 | i2) >= 0) {
			this.buffer = bArr;
			this.position = 0;
			this.limit = i2;
			return;
		}
		throw new IllegalArgumentException(
				String.format(Strings.decode(""),
						new Object[] {length, 0, i2}));
	}

	@Override
	public final void writeTag(int i, int i2) throws IOException {
		// A tag packs the field number above three wire-type bits, so field 1 with wire type 2
		// gives (1 << 3) | 2 = 10, a one-byte varint.
		writeUInt32NoTag((i << 3) | i2);
	}

	@Override
	public final void writeInt32(int i, int i2) throws IOException {
		writeTag(i, 0);
		// Negative ints are sign-extended to 64 bits, as the protobuf int32 encoding requires, so
		// -1 takes ten bytes; non-negative values use the shorter 32-bit varint.
		if (i2 >= 0) {
			writeUInt32NoTag(i2);
		} else {
			writeUInt64NoTag((long) i2);
		}
	}

	@Override
	public final void writeUInt32(int i, int i2) throws IOException {
		writeTag(i, 0);
		writeUInt32NoTag(i2);
	}

	@Override
	public final void writeFixed32(int i, int i2) throws IOException {
		// Wire type 5 marks a four-byte fixed field.
		writeTag(i, 5);
		writeFixed32NoTag(i2);
	}

	@Override
	public final void writeUInt64(int i, long j) throws IOException {
		writeTag(i, 0);
		writeUInt64NoTag(j);
	}

	@Override
	public final void writeFixed64(int i, long j) throws IOException {
		// Wire type 1 marks an eight-byte fixed field.
		writeTag(i, 1);
		writeFixed64NoTag(j);
	}

	@Override
	public final void writeBool(int i, boolean z) throws IOException {
		writeTag(i, 0);
		// A bool is written as a one-byte varint, 1 or 0.
		writeRawByte(z ? (byte) 1 : (byte) 0);
	}

	@Override
	public final void writeString(int i, String str) throws IOException {
		writeTag(i, 2);
		// Wire type 2 is length-delimited, but the byte length is unknown until the string is
		// encoded; i2 remembers the position just after the tag.
		int i2 = this.position;
		try {
			// A UTF-16 char encodes to at most three UTF-8 bytes. If str.length() * 3 and
			// str.length() need the same varint size, the prefix size is known before encoding: 20
			// chars give 60 and 20, both one byte.
			int computeUInt32SizeNoTag =
					computeUInt32SizeNoTag(str.length() * 3);
			int computeUInt32SizeNoTag2 = computeUInt32SizeNoTag(str.length());
			if (computeUInt32SizeNoTag2 == computeUInt32SizeNoTag) {
				// Skip the reserved prefix and encode in place, then move back to write the real
				// length. encodeUtf8 returns the end index, so end minus start minus prefix size
				// is the byte count.
				int i3 = i2 + computeUInt32SizeNoTag2;
				this.position = i3;
				int encodeUtf8 =
						Utf8Codec.encodeUtf8(str, this.buffer, i3, this.limit - i3);
				this.position = i2;
				writeUInt32NoTag(
						(encodeUtf8 - i2) - computeUInt32SizeNoTag2);
				this.position = encodeUtf8;
				return;
			}
			// Here the sizes differ (50 chars: 150 needs two varint bytes, 50 needs one), so the
			// exact encoded length is computed and written first, then the string is encoded after
			// it.
			writeUInt32NoTag(Utf8Codec.encodedLength(str));
			byte[] bArr = this.buffer;
			int i4 = this.position;
			this.position =
					Utf8Codec.encodeUtf8(str, bArr, i4, this.limit - i4);
		} catch (InvalidRangeException e) {
			// When the codec rejects the string, anything written for the value is dropped by
			// moving back to just after the tag, and the string is encoded again through
			// String.getBytes.
			this.position = i2;
			logger.logp(Level.WARNING, Strings.decode(""), Strings.decode(""),
					Strings.decode(""), e);
			byte[] bytes = str.getBytes(ProtoUtil.UTF_8);
			try {
				int length = bytes.length;
				writeUInt32NoTag(length);
				writeRawBytesAtStart(bytes, 0, length);
			} catch (IndexOutOfBoundsException e2) {
				throw new OutOfSpaceException(e2);
			} catch (OutOfSpaceException e3) {
				throw e3;
			}
		} catch (IndexOutOfBoundsException e4) {
			throw new OutOfSpaceException(e4);
		}
	}

	@Override
	public final void writeBytes(int i, ByteString byteString)
			throws IOException {
		writeTag(i, 2);
		// The size prefix goes first, then the ByteString writes its contents into this same
		// encoder.
		writeUInt32NoTag(byteString.size());
		byteString.writeTo(this);
	}

	@Override
	public final void writeRawByte(byte b) throws IOException {
		try {
			byte[] bArr = this.buffer;
			int i = this.position;
			this.position = i + 1;
			bArr[i] = b;
		} catch (IndexOutOfBoundsException e) {
			throw new OutOfSpaceException(String.format(
					Strings.decode(""),
					new Object[] {this.position, this.limit, 1}), e);
		}
	}

	@Override
	public final void writeInt32NoTag(int i) throws IOException {
		// Same sign rule as writeInt32: negative values take the 64-bit varint path.
		if (i >= 0) {
			writeUInt32NoTag(i);
		} else {
			writeUInt64NoTag((long) i);
		}
	}

	@Override
	public final void writeUInt32NoTag(int i) throws IOException {
		if (CodedOutput.useUnsafe) {
			// Reading the field makes sure its class is initialized.
			int unused = com.google.android.gms.internal.ads.t1_2.a;
		}
		while (true) {
			try {
				// A value below 128 ends the varint in one byte. Otherwise the low seven bits go
				// out with the continuation bit set and the rest shifts down, so 300 becomes 0xAC
				// then 0x02.
				if ((i & -128) == 0) {
					byte[] bArr = this.buffer;
					int i3 = this.position;
					this.position = i3 + 1;
					bArr[i3] = (byte) i;
					return;
				}
				byte[] bArr2 = this.buffer;
				int i4 = this.position;
				this.position = i4 + 1;
				bArr2[i4] = (byte) ((i & 127) | 128);
				// An unsigned shift lets a negative int, read as unsigned, reach zero after five
				// bytes instead of looping forever.
				i >>>= 7;
			} catch (IndexOutOfBoundsException e) {
				throw new OutOfSpaceException(String.format(
						Strings.decode(""),
						new Object[] {this.position, this.limit, 1}), e);
			}
		}
	}

	@Override
	public final void writeFixed32NoTag(int i) throws IOException {
		try {
			byte[] bArr = this.buffer;
			int i2 = this.position;
			this.position = i2 + 1;
			// Little-endian order, lowest byte first: 0x01020304 is written as 04 03 02 01.
			bArr[i2] = (byte) (i & 255);
			byte[] bArr2 = this.buffer;
			int i3 = this.position;
			this.position = i3 + 1;
			bArr2[i3] = (byte) ((i >> 8) & 255);
			byte[] bArr3 = this.buffer;
			int i4 = this.position;
			this.position = i4 + 1;
			bArr3[i4] = (byte) ((i >> 16) & 255);
			byte[] bArr4 = this.buffer;
			int i5 = this.position;
			this.position = i5 + 1;
			bArr4[i5] = (byte) ((i >> 24) & 255);
		} catch (IndexOutOfBoundsException e) {
			throw new OutOfSpaceException(String.format(
					Strings.decode(""),
					new Object[] {this.position, this.limit, 1}), e);
		}
	}

	@Override
	public final void writeUInt64NoTag(long j) throws IOException {
		// The checked loop runs unless the fast path is enabled and at least ten bytes remain, ten
		// being the longest a 64-bit varint can be.
		if (!CodedOutput.useUnsafe || this.limit - this.position < 10) {
			while (true) {
				try {
					if ((j & -128) == 0) {
						byte[] bArr2 = this.buffer;
						int i2 = this.position;
						this.position = i2 + 1;
						bArr2[i2] = (byte) ((int) j);
						return;
					}
					byte[] bArr = this.buffer;
					int i = this.position;
					this.position = i + 1;
					bArr[i] = (byte) (((j & 127) | 128));
					j >>>= 7;
				} catch (IndexOutOfBoundsException e) {
					throw new OutOfSpaceException(
							String.format(Strings.decode(""),
									new Object[] {this.position, this.limit, 1}),
							e);
				}
			}
		}
		// With that headroom already confirmed, this loop has no IndexOutOfBoundsException
		// handling and writes the same varint bytes as the checked loop.
		while ((j & -128) != 0) {
			byte[] bArr3 = this.buffer;
			long j2 = this.position++;
			com.google.android.gms.internal.ads.b2_2.c.a(bArr3,
					com.google.android.gms.internal.ads.b2_2.f + j2,
					(byte) ((((int) j) & 127) | 128));
			j >>>= 7;
		}
		byte[] bArr4 = this.buffer;
		long j3 = this.position++;
		com.google.android.gms.internal.ads.b2_2.c.a(bArr4,
				com.google.android.gms.internal.ads.b2_2.f + j3, (byte) ((int) j));
	}

	@Override
	public final void writeFixed64NoTag(long j) throws IOException {
		try {
			byte[] bArr = this.buffer;
			int i = this.position;
			this.position = i + 1;
			// Same little-endian order, spread over eight bytes.
			bArr[i] = (byte) (((int) j) & 255);
			byte[] bArr2 = this.buffer;
			int i2 = this.position;
			this.position = i2 + 1;
			bArr2[i2] = (byte) (((int) (j >> 8)) & 255);
			byte[] bArr3 = this.buffer;
			int i3 = this.position;
			this.position = i3 + 1;
			bArr3[i3] = (byte) (((int) (j >> 16)) & 255);
			byte[] bArr4 = this.buffer;
			int i4 = this.position;
			this.position = i4 + 1;
			bArr4[i4] = (byte) (((int) (j >> 24)) & 255);
			byte[] bArr5 = this.buffer;
			int i5 = this.position;
			this.position = i5 + 1;
			bArr5[i5] = (byte) (((int) (j >> 32)) & 255);
			byte[] bArr6 = this.buffer;
			int i6 = this.position;
			this.position = i6 + 1;
			bArr6[i6] = (byte) (((int) (j >> 40)) & 255);
			byte[] bArr7 = this.buffer;
			int i7 = this.position;
			this.position = i7 + 1;
			bArr7[i7] = (byte) (((int) (j >> 48)) & 255);
			byte[] bArr8 = this.buffer;
			int i8 = this.position;
			this.position = i8 + 1;
			bArr8[i8] = (byte) (((int) (j >> 56)) & 255);
		} catch (IndexOutOfBoundsException e) {
			throw new OutOfSpaceException(String.format(
					Strings.decode(""),
					new Object[] {this.position, this.limit, 1}), e);
		}
	}

	public final void writeRawBytes(byte[] bArr, int i, int i2)
			throws IOException {
		try {
			// position moves only after arraycopy succeeds, so a failed copy leaves it unchanged,
			// and the error reports the requested length i2.
			System.arraycopy(bArr, i, this.buffer, this.position, i2);
			this.position += i2;
		} catch (IndexOutOfBoundsException e) {
			throw new OutOfSpaceException(String.format(
					Strings.decode(""),
					new Object[] {this.position, this.limit, i2}), e);
		}
	}

	public final void writeRawBytesAtStart(byte[] bArr, int i, int i2)
			throws IOException {
		writeRawBytes(bArr, 0, i2);
	}

	public final int spaceLeft() {
		// Remaining room before limit, the same quantity writeUInt64NoTag tests against ten.
		return this.limit - this.position;
	}
}

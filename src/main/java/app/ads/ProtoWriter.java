/*
 * Writes protobuf fields through a CodedOutput. Doubles and floats are written as raw fixed-width
 * bits, and signed ints use ZigZag varints. Nested messages are written either length-delimited or
 * as start/end groups. The constructor sets a back-reference from the CodedOutput to this writer,
 * which is what the schema's writeTo calls receive, so nested fields go through the same writer.
 */
package app.ads;

import java.io.IOException;
import java.nio.charset.Charset;

import app.ads.StringDecoder;

public final class ProtoWriter {
  public final CodedOutput output;

  public final void writeDouble(int i, double d) throws IOException {
    // The raw bits keep every NaN pattern exactly as given, and the value is written as 8
    // little-endian bytes via writeFixed64.
    this.output.writeFixed64(i, Double.doubleToRawLongBits(d));
  }

  public final void writeSInt32(int i, int i2) throws IOException {
    // ZigZag encoding
    this.output.writeUInt32(i, (i2 >> 31) ^ (i2 + i2));
  }

  public final void writeSInt64(int i, long j) throws IOException {
    // ZigZag encoding
    this.output.writeUInt64(i, (j >> 63) ^ (j + j));
  }

  public final void writeFloat(int i, float f) throws IOException {
    this.output.writeFixed32(i, Float.floatToRawIntBits(f));
  }

  /**
   * Precondition: output must be an ArrayEncoder and obj a GeneratedMessage, or the casts throw
   * ClassCastException.
   */
  public final void writeMessage(int i, Object obj, MessageSchema messageSchema) throws IOException {
    CodedOutput codedOutput = this.output;
    Key2 key2 = (Key2) obj;
    ArrayEncoder arrayEncoder = (ArrayEncoder) codedOutput;
    // Tag with wire type 2 (length-delimited); field 5 gives (5 << 3) | 2 = 42.
    arrayEncoder.writeUInt32NoTag((i << 3) | 2);
    GeneratedMessage messageBase = (GeneratedMessage) key2;
    int size = messageBase.getMemoizedSize();
    // -1 means the size has not been computed yet
    if (size == -1) {
      size = messageSchema.getSerializedSize(messageBase);
      messageBase.setMemoizedSize(size);
    }
    // The length prefix must precede the body and match the bytes writeTo produces, which is why
    // the memoized size is computed first.
    arrayEncoder.writeUInt32NoTag(size);
    messageSchema.writeTo(key2, arrayEncoder.output);
  }

  public final void writeGroup(int i, Object obj, MessageSchema messageSchema) throws IOException {
    CodedOutput codedOutput = this.output;
    Key2 key2 = (Key2) obj;
    // Wire type 3 opens the group and wire type 4 closes it, both with the same field number; no
    // length is written.
    codedOutput.writeTag(i, 3);
    messageSchema.writeTo(key2, codedOutput.output);
    codedOutput.writeTag(i, 4);
  }

  public ProtoWriter(CodedOutput codedOutput) {
    StringDecoder.decode("");
    Charset charset = ProtoUtil.UTF_8;
    this.output = codedOutput;
    // This back-reference must be set before any write, because writeMessage and writeGroup hand
    // codedOutput.output to the schema.
    codedOutput.output = this;
  }
}

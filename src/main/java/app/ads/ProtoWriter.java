package app.ads;

import java.nio.charset.Charset;

import app.ads.StringDecoder;

public final class ProtoWriter {
  public final CodedOutput output;

  public final void writeDouble(int i, double d) {
    this.output.writeInt64(i, Double.doubleToRawLongBits(d));
  }

  public final void writeSInt32(int i, int i2) {
    // ZigZag encoding
    this.output.writeUInt32(i, (i2 >> 31) ^ (i2 + i2));
  }

  public final void writeSInt64(int i, long j) {
    // ZigZag encoding
    this.output.writeUInt64(i, (j >> 63) ^ (j + j));
  }

  public final void writeFloat(int i, float f) {
    this.output.writeInt32(i, Float.floatToRawIntBits(f));
  }

  public final void writeMessage(int i, Object obj, MessageSchema messageSchema) {
    CodedOutput codedOutput = this.output;
    Key2 key2 = (Key2) obj;
    ArrayEncoder arrayEncoder = (ArrayEncoder) codedOutput;
    arrayEncoder.writeRawVarint32((i << 3) | 2);
    GeneratedMessage messageBase = (GeneratedMessage) key2;
    int size = messageBase.getMemoizedSize();
    // -1 means the size has not been computed yet
    if (size == -1) {
      size = messageSchema.getSerializedSize(messageBase);
      messageBase.setMemoizedSize(size);
    }
    arrayEncoder.writeRawVarint32(size);
    messageSchema.writeTo(key2, arrayEncoder.output);
  }

  public final void writeGroup(int i, Object obj, MessageSchema messageSchema) {
    CodedOutput codedOutput = this.output;
    Key2 key2 = (Key2) obj;
    codedOutput.writeFixed32(i, 3);
    messageSchema.writeTo(key2, codedOutput.output);
    codedOutput.writeFixed32(i, 4);
  }

  public ProtoWriter(CodedOutput codedOutput) {
    StringDecoder.decode("");
    Charset charset = ProtoCharsets.CHARSET;
    this.output = codedOutput;
    codedOutput.output = this;
  }
}

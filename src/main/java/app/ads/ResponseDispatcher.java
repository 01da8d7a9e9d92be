/*
 * Serves three unrelated roles, chosen by the constructor through what it stores in backend; each
 * method casts backend to the one type it needs, so callers must pair constructors with methods.
 * parseId3Tag needs the mode 3 constructor's 10-byte reader: it peeks successive tags at the
 * input's position, parses the first into Metadata through parseId3TagBody, and then consumes
 * every tag's bytes. postResponse and postError need the Handler constructor and post a
 * WorkItemRunnable to that handler. getPayload reads the payload of a PayloadHolder backend.
 */
package app.ads;

import android.os.Handler;
import android.util.Log;

import app.ads2.WorkItemRunnable;
import app.media.FrameHeader;
import app.util.TagAppender;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ResponseDispatcher implements PayloadSource {
    public final Object backend;

    public ResponseDispatcher(int mode) {
        // Mode 3 creates the 10-byte scratch reader that parseId3Tag needs; any other mode creates
        // BackendState(1).
        if (mode != 3) {
            this.backend = new BackendState(1);
            return;
        }
        this.backend = new ByteArrayReader(10, 0);
    }

    public ResponseDispatcher(ExecutorSource executorSource) {
        this.backend = executorSource;
    }

    public ResponseDispatcher(Handler handler) {
        this.backend = new HandlerExecutor(handler);
    }

    /**
     * Parses only the first tag body and skips any later tags. It returns null when there is no
     * tag or the first cannot be parsed.
     */
    public Metadata parseId3Tag(ExtractorInput extractorInput, Marker2 marker) {
        int tagLength;
        Metadata metadata = null;
        int totalBytesRead = 0;
        while (true) {
            // Peeks the fixed 10-byte header; reaching the end of input stops the loop.
            try {
                byte[] tagBuffer = ((ByteArrayReader) this.backend).buffer;
                ((PeekableInput) extractorInput).peekFullyAllowEnd(tagBuffer, 0, 10, false);
            } catch (EOFException e) {
                break;
            }

            ((ByteArrayReader) this.backend).setPosition(0);
            // The first three header bytes, read as one 24-bit value, must equal the tag
            // identifier, or scanning stops.
            if (((ByteArrayReader) this.backend).readUnsignedMedium() != 4801587) {
                break;
            }

            ((ByteArrayReader) this.backend).skip(3);
            // The size is sync-safe with 7 bits per byte: bytes 00 00 02 01 give 2 × 128 + 1 =
            // 257, so the tag spans 267 bytes with its header.
            final int bodyLength = ((ByteArrayReader) this.backend).readSyncSafeInt();
            tagLength = 10 + bodyLength;

            // Later tags are skipped but still counted, so the final skip moves past them too.
            if (metadata == null) {
                byte[] fullTag = new byte[tagLength];
                // The header already peeked is copied in front, so the parser sees the whole tag
                // from its identifier on.
                System.arraycopy((byte[]) ((ByteArrayReader) this.backend).buffer, 0, fullTag, 0, 10);
                ((PeekableInput) extractorInput).peekFullyAllowEnd(fullTag, 10, bodyLength, false);
                metadata = parseId3TagBody(fullTag, tagLength, marker);
            } else {
                ((PeekableInput) extractorInput).skipFully(bodyLength, false);
            }

            totalBytesRead += tagLength;
        }

        // Resets peeking and then consumes totalBytesRead bytes; with no tag this skips zero
        // bytes.
        extractorInput.resetPeekPosition();
        ((PeekableInput) extractorInput).skipFully(totalBytesRead, false);
        return metadata;
    }

    /**
     * Logs and returns null when the data is shorter than 10 bytes, the identifier is wrong, the
     * version is not 2, 3 or 4, a version 2 tag has flag bit 64 set, or frame validation fails.
     */
    private static Metadata parseId3TagBody(byte[] rawData, int dataSize, Marker2 marker) {
        List<Id3Frame2> frames = new ArrayList<>();
        ByteArrayReader reader = new ByteArrayReader(rawData, dataSize);
        FrameHeader idEffectsFrame = null;

        int headerSize;
        int frameSize;
        if (reader.bytesLeft() < 10) {
            Log.w(Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
        } else {
            headerSize = reader.readUnsignedMedium();
            if (headerSize != 4801587) {
                Object[] args = new Object[]{headerSize};
                String formatted = String.valueOf(String.format(Strings.StringDecoder.decode(""), args));
                String prefix = Strings.StringDecoder.decode("");
                String message = formatted.length() != 0 ? prefix.concat(formatted) : new String(prefix);
                Log.w(Strings.StringDecoder.decode(""), message);
            } else {
                int majorVersion = reader.readUnsignedByteOrShort();
                if (majorVersion != 2 && majorVersion != 3 && majorVersion != 4) {
                    StringBuilder sb = new StringBuilder(57);
                    Log.w(TagAppender.appendLabelledPair("", sb, majorVersion, ""), sb.toString());
                } else {
                    // Skips the revision byte.
                    reader.skip(1);
                    int flags = reader.readUnsignedByteOrShort();
                    // Starts as the tag body size and is reduced by any extended header and
                    // footer.
                    frameSize = reader.readSyncSafeInt();
                    if (majorVersion == 2) {
                        if ((flags & 64) != 0) {
                            Log.w(Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
                            return null;
                        }
                    } else if (majorVersion == 3) {
                        if ((flags & 64) != 0) {
                            // Version 3 uses a plain 4-byte size that does not count itself; a
                            // size of 6 skips 6 bytes and removes 10 from the frame data size.
                            headerSize = reader.readInt();
                            reader.skip(headerSize);
                            frameSize -= headerSize + 4;
                        }
                    } else {
                        if ((flags & 64) != 0) {
                            // Version 4 uses a sync-safe size that includes its own 4 bytes, so
                            // only the size minus 4 is skipped.
                            headerSize = reader.readSyncSafeInt();
                            reader.skip(headerSize - 4);
                            frameSize -= headerSize;
                        }

                        // Bit 16 marks a 10-byte footer, which is excluded from the frame data.
                        if ((flags & 16) != 0) {
                            frameSize -= 10;
                        }
                    }

                    // Bit 128 counts as the unsynchronisation flag only below version 4.
                    idEffectsFrame = new FrameHeader(majorVersion, majorVersion < 4 && (flags & 128) != 0, frameSize);
                }
            }
        }

        if (idEffectsFrame != null) {
            // headerSize is reused as the start of the frame data, and frameSize as the frame
            // header length: 6 bytes for version 2 and 10 otherwise.
            headerSize = reader.getPosition();
            frameSize = idEffectsFrame.version == 2 ? 6 : 10;
            int frameDataSize = idEffectsFrame.size;
            if (idEffectsFrame.unsync) {
                frameDataSize = FrameUtils.removeUnsynchronization(reader, frameDataSize);
            }

            // The limit keeps frame decoding inside the tag's data.
            reader.setLimit(headerSize + frameDataSize);
            boolean isCandidateIdUniform;
            // Frames are first validated with the version's own rules. A version 4 tag that fails
            // gets a second try with the last argument true, and which check passed is handed to
            // every decodeFrame call.
            if (!FrameUtils.validateFrames(reader, idEffectsFrame.version, frameSize, false)) {
                if (idEffectsFrame.version != 4 || !FrameUtils.validateFrames(reader, 4, frameSize, true)) {
                    int majorVersion = idEffectsFrame.version;
                    StringBuilder sbVersion = new StringBuilder(56);
                    Log.w(TagAppender.appendLabelledPair("", sbVersion, majorVersion, ""), sbVersion.toString());
                    return null;
                }

                isCandidateIdUniform = true;
            } else {
                isCandidateIdUniform = false;
            }

            // Decodes while a whole frame header remains and drops null frames; the loop relies on
            // decodeFrame advancing the reader.
            while (reader.bytesLeft() >= frameSize) {
                Id3Frame2 parsedFrame = FrameUtils.decodeFrame(idEffectsFrame.version, reader, isCandidateIdUniform, frameSize, marker);
                if (parsedFrame != null) {
                    frames.add(parsedFrame);
                }
            }

            return new Metadata(frames);
        }

        return null;
    }

    public void postResponse(Request<?> request, RequestResult<?> result, Runnable runnable) {
        // The delivered flag is set under the request's lock before the result is posted.
        synchronized (request.lock) {
            request.delivered = true;
        }

        request.addMarker(Strings.StringDecoder.decode(""));
        Executor executor = (Executor) this.backend;
        ((HandlerExecutor) executor).handler.post(new WorkItemRunnable(request, result, runnable));
    }

    public void postError(Request<?> request, BaseRequestHandler errorHandler) {
        request.addMarker(Strings.StringDecoder.decode(""));
        // The error is wrapped in a RequestResult and posted the same way, with no runnable and
        // without setting delivered.
        RequestResult<Object> result = new RequestResult<>(errorHandler);
        Executor executor = (Executor) this.backend;
        ((HandlerExecutor) executor).handler.post(new WorkItemRunnable(request, result, null));
    }

    @Override
    public Object getPayload() {
        // Requires backend to be a PayloadHolder.
        return ((PayloadHolder) this.backend).payload;
    }
}

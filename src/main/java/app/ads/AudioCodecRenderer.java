/*
 * Drives a MediaCodec audio decoder into an AudioSink and acts as the playback clock for its own
 * track. Decoded output buffers go from processOutputBuffer into the sink. The sink owns the
 * AudioTrack, the position tracker, the playhead smoothing state and the parameter checkpoints,
 * and this renderer reads and writes those fields directly. getPositionUs turns that state into a
 * media position that never moves backwards, except that onPositionReset sets pendingPositionReset
 * so the next reading can jump to an earlier time. Format queries return capability flags, and
 * lifecycle callbacks start, pause, reset and release the sink and post counters and format events
 * to a Handler.
 */
package app.ads;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import events.DecoderInitializedTask;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import text.Strings;
import appending.FieldAppender;
import app.util.ParseUtils;

/**
 * Decodes and renders audio using {@link MediaCodec} and {@link AudioSink}.
 */
@TargetApi(16)
public final class AudioCodecRenderer extends BaseRenderer implements MediaClock {

  /**
   * Built from the constructor's handler and listener; the enable, decoder-initialized and
   * format-changed callbacks post their tasks to the Handler it holds.
   */
  public final androidx.appcompat.widget.z_2 eventDispatcher;
  /**
   * Owns all audio output state; the methods below reach into its fields instead of going through
   * accessors, so renaming or reordering sink state affects this class.
   */
  public final AudioSink audioSink;

  /**
   * Set in configureCodec and read in onOutputFormatChanged to decide whether a channel map is
   * built.
   */
  public boolean codecNeedsWorkaround;
  /**
   * Taken from the input format when its MIME type matches a fixed string, otherwise 2; handed to
   * the sink on every output format change.
   */
  public int pcmEncoding;
  /**
   * Channel count of the latest input format, compared with the codec's reported output channel
   * count in onOutputFormatChanged.
   */
  public int channelCount;

  /**
   * When true, the next valid position replaces currentPositionUs outright instead of being max-ed
   * with it, so a seek backwards takes effect.
   */
  public boolean pendingPositionReset;
  /**
   * Last reported position; it is returned unchanged whenever the sink cannot produce a position.
   */
  public long currentPositionUs;

  /**
   * Calls the base constructor with track type 1; the sink starts with an empty processor array
   * and a listener bound to this renderer.
   */
  public AudioCodecRenderer(FormatHolder format, CodecSelector dc, boolean pcmEncoding, Handler evh, EventListener listener) {
	super(1, format);
    this.audioSink = new AudioSink(new AudioProcessor[0], new SinkListener(this));
    eventDispatcher = new androidx.appcompat.widget.z_2(evh, listener);
  }

  @Override
  public final boolean processOutputBuffer(
      long positionUs,
      long elapsedRealtimeUs,
      
      MediaCodec codec,
      ByteBuffer buffer,
      int bufferIndex,
      int bufferFlags,
      long presentationTimeUs,
      boolean shouldSkip)
      throws WrappedException2 {
    // Skipped buffers are released without rendering and counted, and true reports the buffer as
    // consumed.
    if (shouldSkip) {
      codec.releaseOutputBuffer(bufferIndex, false);
      decoderCounters.epsilon++;
      AudioSink sink = audioSink;
      // Marks the start media time for resynchronization.
      if (sink.startMediaTimeState == 1) {
        sink.startMediaTimeState = 2;
      }
      return true;
    }

    try {
      // When handleBuffer returns false the codec buffer is left unreleased and false is returned,
      // so the same buffer index remains outstanding.
      if (audioSink.handleBuffer(buffer, presentationTimeUs)) {
        codec.releaseOutputBuffer(bufferIndex, false);
        decoderCounters.delta++;
        return true;
      }
    } catch (ValueRangeException | ErrorCodeException e) {
      // Sink failures surface as the renderer's checked exception.
      throw new WrappedException2(e);
    }

    return false;
  }

  @Override
  public final void handleEndOfStream() throws WrappedException2 {
    try {
      AudioSink sink = audioSink;
      // Runs once per stream because handledEndOfStream guards it; while drainToEndOfStream
      // returns false nothing is stopped and a later call tries again.
      if (!sink.handledEndOfStream && sink.isInitialized() && sink.drainToEndOfStream()) {
        PositionTracker tracker = sink.positionTracker;
        long writtenFrames = sink.getWrittenFrames();
        // The stop state is recorded before stop(); onStopped later checks stopTimestampUs to
        // decide whether a pause is still needed.
        tracker.stopPlaybackHeadPosition = tracker.getPlaybackHeadPosition();
        // elapsedRealtime is in milliseconds, so multiplying by 1000 stores microseconds.
        tracker.stopTimestampUs = SystemClock.elapsedRealtime() * 1000L;
        tracker.endPlaybackHeadPosition = writtenFrames;
        tracker.audioTrack.stop();
        sink.handledEndOfStream = true;
      }
    } catch (ErrorCodeException e) {
      throw new WrappedException2(e);
    }
  }

  @Override
  public final MediaClock getMediaClock() {
    // The renderer is its own clock, so media time comes from getPositionUs.
    return this;
  }

  @Override
  public final long getPositionUs() {
    AudioSink sink = audioSink;
    // Read up front because latency is subtracted only while playback has not ended.
    boolean ended = isEnded();
    long newCurrentPositionUs;
    // Without an initialized sink or a set start media time the new position is Long.MIN_VALUE,
    // and the cached value is returned.
    if (sink.isInitialized() && sink.startMediaTimeState != 0) {
      // 3 is AudioTrack.PLAYSTATE_PLAYING.
      if (sink.audioTrack.getPlayState() == 3) {
        PositionTracker tracker = sink.positionTracker;
        // Frames to microseconds, for example 88200 frames at 44100 Hz give 2,000,000 us.
        long playbackPositionUs = tracker.getPlaybackHeadPosition() * 1000000L / tracker.sampleRate;
        // A zero head position adds no sample, so smoothing only starts once playback has
        // advanced.
        if (playbackPositionUs != 0L) {
          long systemTimeUs = System.nanoTime() / 1000L;
          // Keeps a rolling average over the last ten playhead offsets.
          if (systemTimeUs - sink.lastPlayheadSampleTimeUs >= 30000L) {
            long[] offsets = sink.playheadOffsets;
            int index = sink.nextPlayheadOffsetIndex;
            // Offset is playhead minus wall clock; adding it to a later wall-clock time predicts
            // the playhead then.
            offsets[index] = playbackPositionUs - systemTimeUs;
            // Ten-slot ring buffer, so index 9 wraps back to 0.
            sink.nextPlayheadOffsetIndex = (index + 1) % 10;
            int count = sink.playheadOffsetCount;
            if (count < 10) {
              count++;
              sink.playheadOffsetCount = count;
            }
            sink.lastPlayheadSampleTimeUs = systemTimeUs;
            sink.smoothedPlayheadOffsetUs = 0L;
            for (int i = 0; i < sink.playheadOffsetCount; i++) {
              // Each offset is divided before summing, which truncates: offsets 7 and 8 with count
              // 2 give 3 + 4 = 7, not 7.5.
              sink.smoothedPlayheadOffsetUs =
                  sink.playheadOffsets[i] / sink.playheadOffsetCount + sink.smoothedPlayheadOffsetUs;
            }
          }
          // Timestamp and latency polling runs at most every 500,000 us and never in passthrough.
          if (!sink.usesPassthrough() && systemTimeUs - sink.lastTimestampSampleTimeUs >= 500000L) {
            sink.audioTimestampSet = sink.positionTracker.updateTimestamp();
            if (sink.audioTimestampSet) {
              long timestampUs = sink.positionTracker.getTimestampNanoTime() / 1000L;
              long timestampFrames = sink.positionTracker.getTimestampFramePosition();
              // A timestamp taken before the last resume is discarded.
              if (timestampUs < sink.resumeSystemTimeUs) {
                sink.audioTimestampSet = false;
              } else if (Math.abs(timestampUs - systemTimeUs) > 5000000L) {
                StringBuilder builder = new StringBuilder(136);
                FieldAppender.appendFields("", builder, timestampFrames, "", timestampUs);
                FieldAppender.appendFields("", builder, systemTimeUs, "", playbackPositionUs);
                Log.w(Strings.decode(""), builder.toString());
                sink.audioTimestampSet = false;
              } else if (Math.abs(sink.framesToDurationUs(timestampFrames) - playbackPositionUs) > 5000000L) {
                StringBuilder builder = new StringBuilder(138);
                FieldAppender.appendFields("", builder, timestampFrames, "", timestampUs);
                FieldAppender.appendFields("", builder, systemTimeUs, "", playbackPositionUs);
                Log.w(Strings.decode(""), builder.toString());
                sink.audioTimestampSet = false;
              }
            }
            Method method = sink.getLatencyMethod;
            if (method != null && !sink.passthrough) {
              try {
                // The reflected method's result is multiplied by 1000 before the sink buffer
                // duration is subtracted, e.g. 120 returned with a 100,000 us buffer gives 20,000
                // us; negatives are clamped to 0.
                sink.latencyUs = ((Integer) method.invoke(sink.audioTrack, (Object[]) null)).intValue() * 1000L
                    - sink.bufferSizeUs;
                long latencyUs = Math.max(sink.latencyUs, 0L);
                sink.latencyUs = latencyUs;
                // Latencies over 5 s are logged and replaced by 0.
                if (latencyUs > 5000000L) {
                  Log.w(Strings.decode(""),
                      new StringBuilder(61)
                          .append(Strings.decode(""))
                          .append(latencyUs).toString());
                  sink.latencyUs = 0L;
                }
              } catch (Exception e) {
                // Any failure clears the method so it is not invoked again.
                sink.getLatencyMethod = null;
              }
            }
            sink.lastTimestampSampleTimeUs = systemTimeUs;
          }
        }
      }
      long systemTimeUs = System.nanoTime() / 1000L;
      long positionUs;
      // With a usable timestamp, the position is the timestamp's frame plus the wall time elapsed
      // since it, converted to frames and back to microseconds.
      if (sink.audioTimestampSet) {
        long framesDiff = sink.durationUsToFrames(systemTimeUs - sink.positionTracker.getTimestampNanoTime() / 1000L);
        positionUs = sink.framesToDurationUs(sink.positionTracker.getTimestampFramePosition() + framesDiff);
      } else {
        long playheadUs;
        // Before any offset sample exists the raw head position is used; afterwards the smoothed
        // prediction.
        if (sink.playheadOffsetCount == 0) {
          PositionTracker tracker = sink.positionTracker;
          playheadUs = tracker.getPlaybackHeadPosition() * 1000000L / tracker.sampleRate;
        } else {
          playheadUs = systemTimeUs + sink.smoothedPlayheadOffsetUs;
        }
        positionUs = !ended ? playheadUs - sink.latencyUs : playheadUs;
      }
      long startMediaTimeUs = sink.startMediaTimeUs;
      // Parameter checkpoints apply once the output position reaches them, and each one applied
      // rebases the parameter position and the media-time offset.
      while (!sink.checkpoints.isEmpty() && positionUs >= sink.checkpoints.getFirst().positionUs) {
        ParametersCheckpoint checkpoint = sink.checkpoints.remove();
        sink.playbackParameters = checkpoint.parameters;
        sink.playbackParametersPositionUs = checkpoint.positionUs;
        sink.playbackParametersOffsetUs = checkpoint.mediaTimeUs - sink.startMediaTimeUs;
      }
      long mediaDurationUs;
      if (sink.playbackParameters.speed == 1.0F) {
        // At speed 1 output and media time advance together, e.g. position 3,000,000, checkpoint
        // position 1,000,000 and offset 500,000 give 2,500,000 us.
        mediaDurationUs = positionUs + sink.playbackParametersOffsetUs - sink.playbackParametersPositionUs;
      } else if (sink.checkpoints.isEmpty() && sink.speedAdjuster.outputBytes >= 1024L) {
        SpeedAdjuster adjuster = sink.speedAdjuster;
        mediaDurationUs = DeviceUtils2.scaleTimestamp(positionUs - sink.playbackParametersPositionUs,
            adjuster.inputBytes, adjuster.outputBytes) + sink.playbackParametersOffsetUs;
      } else {
        mediaDurationUs = (long) ((double) sink.playbackParameters.speed
            * (double) (positionUs - sink.playbackParametersPositionUs)) + sink.playbackParametersOffsetUs;
      }
      newCurrentPositionUs = startMediaTimeUs + mediaDurationUs;
    } else {
      newCurrentPositionUs = Long.MIN_VALUE;
    }
    if (newCurrentPositionUs != Long.MIN_VALUE) {
      // Valid readings never move the clock backwards except the first one after a position reset.
      currentPositionUs = !pendingPositionReset
          ? Math.max(currentPositionUs, newCurrentPositionUs)
          : newCurrentPositionUs;
      pendingPositionReset = false;
    }
    return currentPositionUs;
  }

  @Override
  public final PlaybackParameters applyPlaybackParameters(PlaybackParameters playbackParamters) {
    // The sink decides which parameters are actually applied and returns them.
    return audioSink.setPlaybackParams(playbackParamters);
  }

  @Override
  public final PlaybackParameters getPlaybackParameters() {
    return audioSink.playbackParameters;
  }

  @Override
  public final int supportsFormat(FormatHolder drmSessionManager, TrackFormat format)
      throws DecoderQueryException {
    String mimeType = format.mimeType;
    // Formats failing ParseUtils.isRootPackage get 0.
    if (!ParseUtils.isRootPackage(mimeType)) {
      return 0;
    }
    // Flag 16 is set from SDK 21 on and is part of every later non-zero result.
    int tunnelingSupport = DeviceUtils2.sdkVersion >= 21 ? 16 : 0;
    DecoderInfo decoderInfo = MediaCodecUtil.getDecoderInfo(mimeType, false);
    if (decoderInfo == null) {
      // 1 when no decoder exists for the MIME type.
      return 1;
    }
    // Sample-rate and channel checks need SDK 21 capabilities; a value of -1 in the format skips
    // the check.
    if (DeviceUtils2.sdkVersion >= 21) {
      int sampleRate = format.sampleRate;
      if (sampleRate != -1) {
        boolean sampleRateSupported = false;
        MediaCodecInfo.CodecCapabilities capabilities = decoderInfo.capabilities;
        if (capabilities == null) {
          decoderInfo.logUnsupported(Strings.decode(""));
        } else {
          MediaCodecInfo.AudioCapabilities audioCapabilities = capabilities.getAudioCapabilities();
          if (audioCapabilities == null) {
            decoderInfo.logUnsupported(Strings.decode(""));
          } else if (audioCapabilities.isSampleRateSupported(sampleRate)) {
            sampleRateSupported = true;
          } else {
            decoderInfo.logUnsupported(new StringBuilder(31).append(Strings.decode("")).append(sampleRate)
                .toString());
          }
        }
        if (!sampleRateSupported) {
          // A failed check gives 16 | 4 | 2 = 22 on SDK 21 and above, while full support below
          // gives 16 | 4 | 3 = 23.
          return tunnelingSupport | 4 | 2;
        }
      }
      int channelCount = format.channelCount;
      if (channelCount != -1) {
        boolean channelCountSupported = false;
        MediaCodecInfo.CodecCapabilities capabilities = decoderInfo.capabilities;
        if (capabilities == null) {
          decoderInfo.logUnsupported(Strings.decode(""));
        } else {
          MediaCodecInfo.AudioCapabilities audioCapabilities = capabilities.getAudioCapabilities();
          if (audioCapabilities == null) {
            decoderInfo.logUnsupported(Strings.decode(""));
          } else if (audioCapabilities.getMaxInputChannelCount() < channelCount) {
            decoderInfo.logUnsupported(new StringBuilder(33).append(Strings.decode("")).append(channelCount)
                .toString());
          } else {
            channelCountSupported = true;
          }
        }
        if (!channelCountSupported) {
          return tunnelingSupport | 4 | 2;
        }
      }
    }
    return tunnelingSupport | 4 | 3;
  }

  @Override
  public final DecoderInfo getDecoderInfo(FormatHolder drmSessionManager,
      TrackFormat format, boolean requiresSecureDecoder) throws DecoderQueryException {
    // The lookup passes false as its flag and does not use the DRM or requiresSecureDecoder
    // arguments.
    return MediaCodecUtil.getDecoderInfo(format.mimeType, false);
  }

  @Override
  public final void configureCodec(DecoderInfo codecInfo, MediaCodec codec, TrackFormat format,
      MediaCrypto crypto) {
    // True only below SDK 24 when the codec name, the manufacturer and one of three device
    // prefixes all match fixed strings.
    codecNeedsWorkaround = DeviceUtils2.sdkVersion < 24 && Strings.decode("").equals(codecInfo.name)
        && Strings.decode("").equals(DeviceUtils2.manufacturer) && (DeviceUtils2.device.startsWith(Strings.decode(""))
                || DeviceUtils2.device.startsWith(Strings.decode(""))
                || DeviceUtils2.device.startsWith(Strings.decode("")));
    // The codec gets no surface and no crypto, with flags 0.
    codec.configure(format.toMediaFormat(), null, null, 0);
  }

  @Override
  public final void onEnabled(boolean joining) {
    // Fresh counters on each enable; they go out with the enabled event and are dispatched again
    // on disable.
    StateHolder counters = decoderCounters = new StateHolder();
    androidx.appcompat.widget.z_2 dispatcher = eventDispatcher;
    ((Handler) dispatcher.g).post(new EnabledEventTask(dispatcher, counters));
  }

  @Override
  public final void onPositionReset(long positionUs, boolean joining) throws WrappedException2 {
    super.onPositionReset(positionUs, joining);
    // The sink reset drops queued audio, and pendingPositionReset lets getPositionUs jump to the
    // new position even if it is earlier.
    audioSink.reset();
    currentPositionUs = positionUs;
    pendingPositionReset = true;
  }

  @Override
  public final void onStarted() {
    audioSink.play();
  }

  @Override
  public final void onStopped() {
    AudioSink sink = audioSink;
    // The playhead samples, timestamp state and sampling times are cleared so smoothing restarts
    // after the next start.
    sink.playing = false;
    if (sink.isInitialized()) {
      sink.smoothedPlayheadOffsetUs = 0L;
      sink.playheadOffsetCount = 0;
      sink.nextPlayheadOffsetIndex = 0;
      sink.lastPlayheadSampleTimeUs = 0L;
      sink.audioTimestampSet = false;
      sink.lastTimestampSampleTimeUs = 0L;
      PositionTracker tracker = sink.positionTracker;
      // Only pauses when no stop is pending.
      if (tracker.stopTimestampUs == -9223372036854775807L) {
        tracker.audioTrack.pause();
      }
    }
  }

  @Override
  public final void onDisabled() {
    try {
      AudioSink sink = audioSink;
      sink.reset();
      AudioProcessor[] processors = sink.processors;
      for (int i = 0; i < 3; i++) {
        processors[i].reset();
      }
      sink.audioSessionId = 0;
      sink.playing = false;
    } finally {
      // The nested finally blocks dispatch the counters even if the sink reset or the base
      // teardown throws.
      try {
        super.onDisabled();
      } finally {
        // Publishes the counters before they are handed on.
        synchronized (decoderCounters) {}
        eventDispatcher.q(decoderCounters);
      }
    }
  }

  @Override
  public final boolean isEnded() {
    // Ended only after codec output has ended and the sink is either uninitialized or has handled
    // end of stream with nothing left pending.
    if (outputEnded) {
      AudioSink sink = audioSink;
      if (!sink.isInitialized() || (sink.handledEndOfStream && !sink.hasPendingData())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean hasPendingData() {
    // Pending data in either the sink or the codec pipeline counts.
    return audioSink.hasPendingData() || super.hasPendingData();
  }

  @Override
  public final void onDecoderInitialized(String decoderName,
      long decoderInitializedTimestamp, long decoderInitializationDuration) {
    androidx.appcompat.widget.z_2 dispatcher = eventDispatcher;
    ((Handler) dispatcher.g).post(new DecoderInitializedTask(dispatcher, decoderName));
  }

  @Override
  public final void onInputFormatChanged(TrackFormat newFormat) throws WrappedException2 {
    super.onInputFormatChanged(newFormat);
    androidx.appcompat.widget.z_2 dispatcher = eventDispatcher;
    ((Handler) dispatcher.g).post(new FormatChangedTask(dispatcher, newFormat));
    // Any MIME type other than the matched one uses encoding 2.
    pcmEncoding = Strings.decode("").equals(newFormat.mimeType) ? newFormat.pcmEncoding
        : 2;
    channelCount = newFormat.channelCount;
  }

  @Override
  public final void onOutputFormatChanged(MediaCodec codec,
		  MediaFormat outputFormat) throws WrappedException2 {
    int channelCount = outputFormat.getInteger(Strings.decode(""));
    int sampleRate = outputFormat.getInteger(Strings.decode(""));
    String mimeType = Strings.decode("");
    int[] channelMap = null;
    // With the workaround, a 6-channel codec output for a source with fewer channels gets an
    // identity map, e.g. source 2 gives {0, 1}, and the sink is still configured for 6 channels.
    if (codecNeedsWorkaround && channelCount == 6 && this.channelCount < 6) {
      channelMap = new int[this.channelCount];
      for (int i = 0; i < this.channelCount; i++) {
        channelMap[i] = i;
      }
      channelCount = 6;
    }
    try {
      // Encoding comes from the last input format, so onInputFormatChanged must run before this.
      audioSink.configure(mimeType, channelCount, sampleRate, pcmEncoding, 0, channelMap);
    } catch (AudioSinkException e) {
      throw new WrappedException2(e);
    }
  }

  @Override
  public final void handleMessage(int messageType, Object message) {
    // Only message type 2 (volume) is handled.
    if (messageType != 2) {
      return;
    }
    AudioSink sink = audioSink;
    // The message must be a Float; a null or any other type throws on the cast or unboxing.
    float volume = (Float) message;
    // The sink is touched only when the volume actually changes.
    if (sink.volume != volume) {
      sink.volume = volume;
      sink.applyVolume();
    }
  }

}

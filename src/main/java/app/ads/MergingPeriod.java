/*
 * Presents several child FunctionValues as one. prepare starts every child, and onPrepared waits
 * until all have reported before concatenating their track groups for the parent. selectTracks
 * routes each selection and stream to the child whose track groups contain it, and keeps the
 * children that end up with streams as enabledChildren. Those children are bundled into
 * compositeSequenceable, which answers the loading queries. Seeks and discontinuity reads fan out
 * to the enabled children, which must all agree on one position or an IllegalStateException is
 * thrown.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import strings.Strings;

/** Merges multiple {@link FunctionValue}s. */
public final class MergingPeriod implements FunctionValue, AppFlags {

  /** The {@link FunctionValue}s. */
  public final FunctionValue[] children;

  /**
   * Holds the children still awaiting onPrepared; while it is non-empty, continueLoading is
   * forwarded to them instead of to the composite.
   */
  public final ArrayList<FunctionValue> pendingChildren;

  /**
   * Set by prepare; onPrepared and onContinueLoadingRequested rely on it, and their getClass()
   * checks throw NullPointerException if it is unset.
   */
  public AppFlags parent;
  public Sequenceable compositeSequenceable;
  /**
   * Null until the last child prepares, so getTrackGroups throws NullPointerException before then.
   */
  public ParcelableItems trackGroups;
  public FunctionValue[] enabledChildren;
  /**
   * Keyed by identity, so each stream maps to the child that produced it; rebuilt on every
   * selectTracks.
   */
  public final IdentityHashMap<SampleStream, Integer> streamIndexByDescriptor;

  /**
   * Creates a new merging period.
   *
   * @param allocator An {@link Allocator}.
   * @param periods The {@link FunctionValue}s to merge.
   * @param periodOffsetsUs The offset to apply to the corresponding period in {@code periods}; a
   *     period with a non-zero offset is wrapped in a {@link TimeOffsetPeriod}.
   */
  public MergingPeriod(
      Allocator allocator,
      long[] periodOffsetsUs,
      FunctionValue[] periods,
      byte... unused) {
    // children is the caller's periods array itself, so the wrapping below also replaces entries
    // in that array.
    this.children = periods;
    pendingChildren = new ArrayList<>();
    compositeSequenceable = new CompositeSequenceable(new Sequenceable[0]);
    streamIndexByDescriptor = new IdentityHashMap<>();
    enabledChildren = new FunctionValue[0];
    for (int i = 0; i < periods.length; i++) {
      long offsetUs = periodOffsetsUs[i];
      // For example, offsets {0, 5000} leave the first period as is and wrap the second in a
      // TimeOffsetPeriod shifted by 5000. periodOffsetsUs must be at least as long as periods.
      if (offsetUs != 0) {
        children[i] = new TimeOffsetPeriod(periods[i], offsetUs);
      }
    }
  }

  @Override
  public void maybeThrowPrepareError() {
    for (FunctionValue period : children) {
      period.maybeThrowPrepareError();
    }
  }

  @Override
  public void onContinueLoadingRequested(Sequenceable source) {
    AppFlags parentRef = this.parent;
    parentRef.getClass();
    parentRef.onContinueLoadingRequested(this);
  }

  @Override
  public ParcelableItems getTrackGroups() {
    ParcelableItems groups = this.trackGroups;
    groups.getClass();
    return groups;
  }

  @Override
  public long readDiscontinuity() {
    // Starts at the sentinel that children also return when they have no discontinuity, and is
    // returned unchanged if none reports one.
    long positionUs = -9223372036854775807L;
    for (FunctionValue period : enabledChildren) {
      long childPositionUs = period.readDiscontinuity();
      if (childPositionUs != -9223372036854775807L) {
        // Trace with enabled children A, B and C: A reports the sentinel and B reports 2000, so A
        // is seeked to 2000 here. If C then reports the sentinel, it is seeked to 2000 below,
        // while C reporting 3000 throws.
        if (positionUs == -9223372036854775807L) {
          // Seek previously enabled periods if they're not already at the discontinuity position.
          for (FunctionValue enabledPeriod : enabledChildren) {
            if (enabledPeriod == period) {
              break;
            }
            if (enabledPeriod.seekToUs(childPositionUs) != childPositionUs) {
              throw new IllegalStateException(Strings.decode(""));
            }
          }
          positionUs = childPositionUs;
        } else if (childPositionUs != positionUs) {
          throw new IllegalStateException(Strings.decode(""));
        }
      } else if (positionUs != -9223372036854775807L) {
        // One period has reported a discontinuity but the other hasn't.
        if (period.seekToUs(positionUs) != positionUs) {
          throw new IllegalStateException(Strings.decode(""));
        }
      }
    }
    return positionUs;
  }

  @Override
  public long getBufferedPositionUs() {
    return compositeSequenceable.getBufferedPositionUs();
  }

  @Override
  public void onPrepared(FunctionValue appFlags) {
    // Returns early until the last pending child reports. For example, children with 3 and 2 track
    // groups then yield one 5-entry array in child order.
    pendingChildren.remove(appFlags);
    if (!pendingChildren.isEmpty()) {
      return;
    }
    int totalTrackGroupCount = 0;
    for (FunctionValue period : children) {
      totalTrackGroupCount += period.getTrackGroups().size;
    }
    TrackGroup[] trackGroupArray = new TrackGroup[totalTrackGroupCount];
    int trackGroupIndex = 0;
    for (FunctionValue period : children) {
      ParcelableItems periodTrackGroups = period.getTrackGroups();
      int periodTrackGroupCount = periodTrackGroups.size;
      for (int j = 0; j < periodTrackGroupCount; j++) {
        trackGroupArray[trackGroupIndex++] = (TrackGroup) periodTrackGroups.items[j];
      }
    }
    trackGroups = new ParcelableItems(trackGroupArray);
    AppFlags parentRef = this.parent;
    parentRef.getClass();
    parentRef.onPrepared(this);
  }

  @Override
  public long getNextLoadPositionUs() {
    return compositeSequenceable.getNextLoadPositionUs();
  }

  @Override
  public boolean isLoading() {
    return compositeSequenceable.isLoading();
  }

  @Override
  public void reevaluateBuffer(long positionUs) {
    compositeSequenceable.reevaluateBuffer(positionUs);
  }

  @Override
  public boolean continueLoading(long positionUs) {
    if (!pendingChildren.isEmpty()) {
      // Preparation is still going on.
      int childrenPendingPreparation = pendingChildren.size();
      for (int i = 0; i < childrenPendingPreparation; i++) {
        pendingChildren.get(i).continueLoading(positionUs);
      }
      return false;
    }
    return compositeSequenceable.continueLoading(positionUs);
  }

  @Override
  public long seekToUs(long positionUs) {
    // The first enabled child decides the actual position; if it returns 800 for a request of
    // 1000, every other child is asked for 800 and must return 800. This index throws when no
    // child is enabled.
    long seekToUs = enabledChildren[0].seekToUs(positionUs);
    for (int i = 1; i < enabledChildren.length; i++) {
      if (enabledChildren[i].seekToUs(seekToUs) != seekToUs) {
        throw new IllegalStateException(Strings.decode(""));
      }
    }
    return seekToUs;
  }

  @Override
  public void discardBuffer(long positionUs, boolean toKeyframe) {
    for (FunctionValue period : enabledChildren) {
      period.discardBuffer(positionUs, /* toKeyframe= */ false);
    }
  }

  @Override
  public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
    return (enabledChildren.length > 0 ? enabledChildren[0] : children[0])
        .getAdjustedSeekPositionUs(positionUs, seekParameters);
  }

  @Override
  public long selectTracks(
      TrackSelectionSet[] selections,
      boolean[] mayRetainStreamFlags,
      SampleStream[] streams,
      boolean[] streamResetFlags,
      long positionUs) {
    // Map streams to child period index.
    int[] streamChildIndices = new int[selections.length];
    // A -1 in either array means no child owns the entry: the stream is null or unknown, or the
    // selection is null or its group is in no child. When several children contain a group, the
    // lowest index wins.
    int[] selectionChildIndices = new int[selections.length];
    for (int i = 0; i < selections.length; i++) {
      SampleStream stream = streams[i];
      Integer streamChildIndex = stream == null ? null : streamIndexByDescriptor.get(stream);
      streamChildIndices[i] = streamChildIndex == null ? -1 : streamChildIndex;
      selectionChildIndices[i] = -1;
      TrackSelectionSet selection = selections[i];
      if (selection != null) {
        TrackGroup trackGroup = selection.trackGroup;
        for (int j = 0; j < children.length; j++) {
          if (children[j].getTrackGroups().indexOf(trackGroup) != -1) {
            selectionChildIndices[i] = j;
            break;
          }
        }
      }
    }
    streamIndexByDescriptor.clear();
    SampleStream[] newStreams = new SampleStream[selections.length];
    SampleStream[] childStreams = new SampleStream[selections.length];
    TrackSelectionSet[] childSelections = new TrackSelectionSet[selections.length];
    ArrayList<FunctionValue> enabledPeriodsList = new ArrayList<>(children.length);
    for (int i = 0; i < children.length; i++) {
      for (int j = 0; j < selections.length; j++) {
        // Each child sees only its own streams and selections, with null in every other slot,
        // while both flag arrays are passed whole.
        childStreams[j] = streamChildIndices[j] == i ? streams[j] : null;
        childSelections[j] = selectionChildIndices[j] == i ? selections[j] : null;
      }
      long positionUs2 =
          children[i].selectTracks(
              childSelections, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs);
      // The first child's returned position is the reference; child 0 returning 1000 and child 1
      // returning 900 throws.
      if (i == 0) {
        positionUs = positionUs2;
      } else if (positionUs2 != positionUs) {
        throw new IllegalStateException(Strings.decode(""));
      }
      boolean periodEnabled = false;
      for (int j = 0; j < selections.length; j++) {
        if (selectionChildIndices[j] == i) {
          // Assert that the child provided a stream for the selection.
          childStreams[j].getClass();
          newStreams[j] = childStreams[j];
          periodEnabled = true;
          streamIndexByDescriptor.put(childStreams[j], i);
        } else if (streamChildIndices[j] == i) {
          // Assert that the child cleared any previous stream.
          com.google.android.gms.internal.ads.c_2.c(childStreams[j] == null);
        }
      }
      if (periodEnabled) {
        enabledPeriodsList.add(children[i]);
      }
    }
    System.arraycopy(newStreams, 0, streams, 0, newStreams.length);
    // Only children that received at least one selection are enabled and feed the composite
    // loader.
    enabledChildren = enabledPeriodsList.toArray(new FunctionValue[0]);
    compositeSequenceable = new CompositeSequenceable(enabledChildren);
    return positionUs;
  }

  @Override
  public void prepare(AppFlags appFlags, long positionUs) {
    // Stored before the children start, since their callbacks read it.
    this.parent = appFlags;
    // Every child is queued before any prepare call. A child that reports onPrepared synchronously
    // therefore cannot empty the list and finish preparation while later children have not
    // started.
    Collections.addAll(pendingChildren, children);
    for (FunctionValue period : children) {
      period.prepare(this, positionUs);
    }
  }
}

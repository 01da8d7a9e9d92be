/*
 * One callback class implements many listener, factory and sink interfaces at once. Each
 * constructor sets kind and stores two objects in primary and secondary, and each method casts
 * those fields to the types its role expects. Methods shared by several roles switch on kind. The
 * other methods assume the instance came from the matching constructor, and they throw
 * ClassCastException otherwise. The largest method, seekTo, scans an MPEG program stream for pack
 * headers to find a byte position near a target timestamp. It uses the TimestampAdjuster and the
 * reusable ByteArrayReader that the kind 15 constructor stores.
 */
package app.ads;

import ads.AdapterResponseInfo;
import ads.overlay.RunnableTask;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import app.util.LogUtils;
import common.TaskCallback;
import dynamic.ObjectWrapper;
import app.ads.StringDecoder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.annotation.ParametersAreNonnullByDefault;

@Deprecated
@ParametersAreNonnullByDefault
public class DispatchTask implements CompletionListener, TaskCallback, EventListener2, DataSourceFactory, Provider3, ResultListener5, Transformer, Sink3 {
   public final int kind;
   public final Object secondary;
   public final Object primary;

   public DispatchTask(Context primary, String secondary) {
      this.kind = 5;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Passes a MultiTypeHolder with a null second argument, which selects the holder constructor,
    * so the result has kind 14 and is meant for splitSequence.
    */
   public static DispatchTask create(Reader reader) {
      return new DispatchTask(new MultiTypeHolder(reader), null);
   }

   @Override
   public void clear() {
      // Assumes the kind 15 layout and resets the reader to the shared empty array, so the next
      // seekTo does not see bytes from an earlier window.
      ByteArrayReader reader = (ByteArrayReader)this.secondary;
      byte[] empty = DeviceUtils2.EMPTY_BYTE_ARRAY;
      int length = empty.length;
      reader.reset(empty, 0);
   }

   @Override
   public FetchResult seekTo(ExtractorInput input, long targetTimestamp) {
      long inputPosition = input.getPosition();
      // Looks at most 20000 bytes ahead, bounded by how far the input has already been peeked. For
      // example, position 1000 with peek position 5000 gives a window of 4000 bytes.
      int bytesToSearch = (int)Math.min(20000L, input.getPeekPosition() - inputPosition);
      ((ByteArrayReader)this.secondary).ensureCapacity(bytesToSearch);
      byte[] data = (byte[])((ByteArrayReader)this.secondary).buffer;
      ((DefaultExtractorInput)input).peekFullyAllowEnd(data, 0, bytesToSearch, false);
      ByteArrayReader reader = (ByteArrayReader)this.secondary;
      int endOfLastPacket = -1;
      // Long.MIN_VALUE + 1 is the unset marker here, the same value that readScr returns when a
      // pack has no usable clock reference.
      long lastTimestamp = -9223372036854775807L;
      int startOfLastPacket = -1;

      while(reader.bytesLeft() >= 4) {
         // 442 is the pack header start code
         if(TsSeekMap.readBigEndianInt((byte[])reader.buffer, reader.getPosition()) != 442) {
            // The bytes are not on a pack header, so the scan slides forward one byte and tests
            // again.
            reader.skip(1);
            continue;
         }

         reader.skip(4);
         long scr = PackHeaderReader.readScr(reader);
         if(scr != -9223372036854775807L) {
            long timestamp = ((TimestampAdjuster)this.primary).adjustTimestamp(scr);
            long offset;
            if(timestamp > targetTimestamp) {
               // The first timestamped pack already lies past the target, so the result carries
               // that timestamp with the window start rather than a seek position.
               if(lastTimestamp == -9223372036854775807L) {
                  return FetchResult.createSuccess(timestamp, inputPosition);
               }

               // Otherwise the result is the offset recorded for the previous timestamped pack,
               // the last one found at or before the target.
               offset = startOfLastPacket;
               return FetchResult.createNoCache(inputPosition + offset);
            }

            // A pack less than 100000 units before the target counts as close enough. For example,
            // with a target of 500000, a timestamp of 450000 gives 550000 > 500000, so the current
            // position is returned.
            if(100000L + timestamp > targetTimestamp) {
               offset = reader.getPosition();
               return FetchResult.createNoCache(inputPosition + offset);
            }

            // These values are kept only for packs that end before the target window, to serve the
            // branches above on a later pack.
            startOfLastPacket = reader.getPosition();
            lastTimestamp = timestamp;
         }

         // The limit is saved so that any truncated structure below can jump to the end of the
         // window, which also ends the outer loop.
         int limit = reader.getLimit();
         // skip the rest of the pack: stuffing bytes, an optional system header and the packets that follow
         skipPack: {
            if(reader.bytesLeft() < 10) {
               reader.setPosition(limit);
            } else {
               // Skips the remaining fixed header fields; the low three bits of the value read
               // next give the stuffing length, from 0 to 7.
               reader.skip(9);
               int stuffingLength = reader.readUnsignedByteOrShort() & 7;
               if(reader.bytesLeft() < stuffingLength) {
                  reader.setPosition(limit);
               } else {
                  reader.skip(stuffingLength);
                  if(reader.bytesLeft() >= 4) {
                     // 443 marks a system header, whose two-byte length tells how far to skip; if
                     // that length runs past the window, the scan jumps to the end.
                     if(TsSeekMap.readBigEndianInt((byte[])reader.buffer, reader.getPosition()) == 443) {
                        reader.skip(4);
                        int headerLength = reader.readUnsignedShortBe();
                        if(reader.bytesLeft() < headerLength) {
                           reader.setPosition(limit);
                           break skipPack;
                        }

                        reader.skip(headerLength);
                     }

                     while(reader.bytesLeft() >= 4) {
                        int startCode = TsSeekMap.readBigEndianInt((byte[])reader.buffer, reader.getPosition());
                        // Packets are skipped one by one by their two-byte lengths. The loop stops
                        // at the next pack header, at 441, or at any word whose upper 24 bits are
                        // not the 0x000001 start-code prefix.
                        if(startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                           break;
                        }

                        reader.skip(4);
                        if(reader.bytesLeft() < 2) {
                           reader.setPosition(limit);
                           break;
                        }

                        int packetLength = reader.readUnsignedShortBe();
                        // The jump is clamped to the limit, so a packet length that runs past the
                        // window ends the scan instead of overshooting.
                        reader.setPosition(Math.min(reader.getLimit(), reader.getPosition() + packetLength));
                     }
                  } else {
                     reader.setPosition(limit);
                  }
               }
            }
         }

         // This records where the current pack and its packets end; it is reported only if no pack
         // passes the target.
         endOfLastPacket = reader.getPosition();
      }

      // When only earlier packs were found, the result gives the last timestamp seen and the end
      // of the last pack. When no pack carried a timestamp, FetchResult.SENTINEL is returned.
      return lastTimestamp != -9223372036854775807L?FetchResult.createFailure(lastTimestamp, inputPosition + endOfLastPacket):FetchResult.SENTINEL;
   }

   /**
    * This is for kind 12. It submits a LoaderTask2 for the helper on the executor in secondary.
    * When that future completes, a listener on the same executor passes the result to the function
    * through a DispatchAdapter.
    */
   public void executeOnDatabase(ThrowingFunction<SQLiteDatabase, Void> function) {
      TaskExecutor2 executor = (TaskExecutor2)this.secondary;
      DatabaseHelper helper = (DatabaseHelper)this.primary;
      ExecutableFuture future = executor.submit(new LoaderTask2(helper));
      DispatchAdapter adapter = new DispatchAdapter(function);
      TaskExecutor2 listenerExecutor = (TaskExecutor2)this.secondary;
      future.addListener(new RunnableTask(future, adapter), listenerExecutor);
   }

   public Iterable<String> splitSegments(CharSequence sequence) {
      // getClass throws NullPointerException for a null sequence before the lazy iterable is
      // built, not later when it is iterated.
      sequence.getClass();
      return new JoinedIterable(this, sequence);
   }

   public Set<ListenerExecutorPair<AdEventListener>> createEventTargets(Target target) {
      TaskExecutor2 executor = ExecutorHolder2.mainExecutor;
      // The set holds a single entry, and each listener is paired with the main executor from
      // ExecutorHolder2, so callbacks run there.
      return Collections.singleton(new ListenerExecutorPair<>(target, executor));
   }

   @Override
   public void onResult(Object result) {
      // Kind 8 builds tracking URLs from the resolved value and passes them to the sink. Kind 9
      // posts on the holder and then forwards the result. Every other kind is treated as kind 11:
      // it removes the stored JavaScript callback from the web view that arrives as the result.
      switch(this.kind) {
      case 8: {
         String url = (String)result;
         ClickContext context = (ClickContext)this.secondary;
         UrlSink sink = context.sink;
         TrackingUrlProcessor processor = context.processor;
         AdRequest request = context.request;
         AdConfig2 config = context.config;
         // The stored URL and the result both go into the processor; onFailure makes the same call
         // with null in place of the result, so the sink receives URLs either way.
         MultiListItem urls = processor.processUrlsWithParams(request, config, false, (String)this.primary, url, config.paths);
         sink.accept(urls);
         return;
      }
      case 9: {
         ComponentHolder component = (ComponentHolder)result;
         ExecutorHolder3 holder = (ExecutorHolder3)this.secondary;
         ExecutorHolder3.postOnExecutor(holder);
         ((ResultListener5)this.primary).onResult(component);
         return;
      }
      default:
         ((AdWebView)result).removeJavascriptCallback((String)this.primary, (ParameterizedHandler)this.secondary);
         return;
      }
   }

   public Iterator<String> splitSequence(CharSequence sequence) {
      MultiTypeHolder holder = (MultiTypeHolder)this.secondary;
      return new SplitIterator(holder, this, sequence);
   }

   @Override
   public void handleResponseInfo(AdapterResponseInfo info) {
      // Kind 3 logs the adapter's class name with the info fields and then reports to the
      // callbacks in primary. Any other kind treats primary as an AdapterService. In both cases a
      // RemoteException is logged rather than thrown.
      switch(this.kind) {
      case 3:
         try {
            MediationAdapterWrapper wrapper = (MediationAdapterWrapper)this.secondary;
            String adapterName = wrapper.adapter.getClass().getCanonicalName();
            int id = info.id;
            String name = info.name;
            String className = info.className;
            // Presizes the builder with the lengths of the three variable strings plus 87 for the
            // fixed text and the id; String.valueOf counts a null string as four characters.
            int capacity = String.valueOf(adapterName).length() + 87 + String.valueOf(name).length() + String.valueOf(className).length();
            LogUtils.logDebug(new StringBuilder(capacity).append(adapterName).append(StringDecoder.decode("")).append(id).append(StringDecoder.decode("")).append(name).append(StringDecoder.decode("")).append(className).toString());
            ServiceCallbacks callbacks = (ServiceCallbacks)this.primary;
            callbacks.onCallback(info.toAdResponseInfo());
            ((ServiceCallbacks)this.primary).onError(info.id, info.name);
            ((ServiceCallbacks)this.primary).setRepeatMode(info.id);
         } catch (RemoteException e) {
            LogUtils.logErrorThrowable("", e);
         }
         return;
      default:
         try {
            ((AdapterService)this.primary).handleInfo(info.toAdResponseInfo());
         } catch (RemoteException e) {
            LogUtils.logErrorThrowable("", e);
         }
         return;
      }
   }

   @Override
   public void onEvent(Writer2 writer) {
      Context context = (Context)this.primary;
      String value = (String)this.secondary;
      // This is for kind 5. It wraps the stored Context and passes it with the string from
      // secondary and that context's package name.
      writer.writeWithContext(new ObjectWrapper<>(context), value, context.getPackageName());
   }

   public Set<ListenerExecutorPair<UiEventListener>> createUiTargets(Target target) {
      TaskExecutor2 executor = ExecutorHolder2.mainExecutor;
      return Collections.singleton(new ListenerExecutorPair<>(target, executor));
   }

   @Override
   public void onFailure(Throwable error) {
      // Kind 8 still produces URLs, with no resolved value. Kind 9 posts on the holder as onResult
      // does and then forwards the error. Every other kind ignores failures.
      switch(this.kind) {
      case 8: {
         ClickContext context = (ClickContext)this.secondary;
         UrlSink sink = context.sink;
         TrackingUrlProcessor processor = context.processor;
         AdRequest request = context.request;
         AdConfig2 config = context.config;
         MultiListItem urls = processor.processUrlsWithParams(request, config, false, (String)this.primary, null, config.paths);
         sink.accept(urls);
         return;
      }
      case 9:
         ExecutorHolder3 holder = (ExecutorHolder3)this.secondary;
         ExecutorHolder3.postOnExecutor(holder);
         ((ResultListener5)this.primary).onFailure(error);
         return;
      default:
         return;
      }
   }

   @Override
   public void onCompleted() {
      // Kind 2 sets the state to 1 and flushes the sink while still holding the params lock. Every
      // other kind is treated as kind 13 and sends the stored error event to the reporter's
      // listener.
      switch(this.kind) {
      case 2:
         synchronized(((AdSetupParams)this.secondary).lock) {
            ((AdSetupParams)this.secondary).state = 1;
            LogUtils.logVerbose(StringDecoder.decode(""));
            ((TaskSink)this.primary).flush();
            return;
         }
      default:
         EventReporter reporter = (EventReporter)this.primary;
         AdErrorEvent event = (AdErrorEvent)this.secondary;
         ((RemoteListener)reporter.listener).notifyError(event);
         return;
      }
   }

   public DispatchTask(String primary, String secondary) {
      this.kind = 1;
      this.primary = primary;
      this.secondary = secondary;
   }

   public DispatchTask(String primary, ParameterizedHandler secondary) {
      this.kind = 11;
      this.primary = primary;
      this.secondary = secondary;
   }

   public DispatchTask(Provider3 primary, byte[] secondary) {
      this.kind = 7;
      this.primary = primary;
      this.secondary = secondary;
   }

   public DispatchTask(TimestampAdjuster primary) {
      this.kind = 15;
      this.primary = primary;
      // The reader starts empty; seekTo grows it to the window size on each call.
      this.secondary = new ByteArrayReader(0);
   }

   public DispatchTask(DataSourceFactory primary, byte[] secondary) {
      this.kind = 6;
      this.primary = primary;
      this.secondary = secondary;
   }

   public DispatchTask(PerformanceTrace trace) {
      this.kind = 0;
      this.secondary = trace;
      // Primary starts as a fresh empty HashMap here, while the other constructors take it as an
      // argument.
      this.primary = new HashMap<>();
   }

   public DispatchTask(AdSetupParams stateHolder, TaskSink sink) {
      this.kind = 2;
      this.secondary = stateHolder;
      this.primary = sink;
   }

   public DispatchTask(MediationAdapterWrapper wrapper, ServiceCallbacks callbacks) {
      this.kind = 3;
      this.secondary = wrapper;
      this.primary = callbacks;
   }

   public DispatchTask(AdapterService service, ServiceCallbacks callbacks) {
      this.kind = 4;
      this.primary = service;
      this.secondary = callbacks;
   }

   @Override
   public DataSource provide() {
      // This is for kind 7. It builds a LimitedDataSource from a source over the stored bytes,
      // their length, and a new source from the provider in primary.
      Provider3 provider = (Provider3)this.primary;
      byte[] data = (byte[])this.secondary;
      int marker = Owner.MARKER;
      DataSource source = provider.provide();
      ByteArrayDataSource byteSource = new ByteArrayDataSource(data);
      return new LimitedDataSource(byteSource, data.length, source);
   }

   public DispatchTask(ClickContext context, String url) {
      this.kind = 8;
      this.secondary = context;
      this.primary = url;
   }

   public DispatchTask(ExecutorHolder3 holder, ResultListener5 listener) {
      this.kind = 9;
      this.secondary = holder;
      this.primary = listener;
   }

   public DispatchTask(ConsentListener primary, AdWebView secondary) {
      this.kind = 10;
      this.primary = primary;
      this.secondary = secondary;
   }

   @Override
   public DataSource2 createSource() {
      // This is for kind 6 and mirrors provide. It combines a buffer over the stored bytes, their
      // length, and a new source from the factory in primary.
      DataSourceFactory factory = (DataSourceFactory)this.primary;
      byte[] data = (byte[])this.secondary;
      int marker = DefaultPlayer.MARKER;
      DataSource2 source = factory.createSource();
      DataSourceBuffer buffer = new DataSourceBuffer<>(data);
      return new LimitedDataSource2(buffer, data.length, source);
   }

   public DispatchTask(DatabaseHelper primary, TaskExecutor2 secondary) {
      this.kind = 12;
      this.primary = primary;
      this.secondary = secondary;
   }

   public DispatchTask(EventReporter primary, AdErrorEvent secondary) {
      this.kind = 13;
      this.primary = primary;
      this.secondary = secondary;
   }

   public DispatchTask(MultiTypeHolder holder, byte[] unused) {
      this.kind = 14;
      // Primary is always CharFilter.DEFAULT, and secondary holds the holder that splitSequence
      // casts back.
      CharFilter filter = CharFilter.DEFAULT;
      this.secondary = holder;
      this.primary = filter;
   }
}

/*
 * Holds one untyped value whose meaning depends on a mode fixed at construction: a string, a
 * Settable task, a Context, a weak reference or an rx Scheduler. The task methods complete the
 * Settable once and throw if it was already complete. schedule() wraps a Callable in an
 * Observable, optionally bound to the Scheduler, and get() uses the Context to load flag overrides
 * from a file. Callers must use only the methods matching the mode, since each one casts value to
 * the type it expects.
 */
package app.bridge;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import tasks.Settable;
import refs.Reference;
import callables.CallableTask;
import rx.internal.operators.OnSubscribeFromCallable;
import text.Strings;
import rx.Observable;
import rx.Scheduler;
import app.proto.EmptyResult;
import flags.FlagRegistry;
import flags.Hashing;
import flags.PresentResult;
import app.proto.ReflectionSelector;
import flags.ResultBase;
import app.proto.SdkVersion;
import app.proto.Supplier;

public class TaskHolder implements Supplier {
	public Object value;
	public final int mode;

	public TaskHolder(JsonPayload payload) {
		this.mode = 0;
		this.value = payload.value;
	}

	public TaskHolder(int mode) {
		this.mode = mode;
		// Mode 2 leaves value null, so get() returns null and schedule() returns an unscheduled
		// Observable unless value is assigned later through the public field; every other mode
		// here starts with an incomplete Settable.
		if(mode != 2) {
			this.value = new Settable<>();
		}
	}

	public TaskHolder(Reference reference) {
		this.mode = 4;
		this.value = new WeakReference<>(reference);
	}

	public Reference getReference() {
		Object value = this.value;
		return value != null ? (Reference)((WeakReference)value).get() : null;
	}

	public void setCancelled() {
		if(!((Settable)this.value).trySetCancelled()) {
			throw new IllegalStateException(Strings.resolve(""));
		}
	}

	public TaskHolder(Context context) {
		this.mode = 3;
		this.value = context;
	}

	public void setError(Exception error) {
		Settable task = (Settable)this.value;
		int updated = 0;
		// Completion is done inline under the task's lock: it clears errorObserved and wakes both
		// threads waiting on the lock and listeners. A task that is already complete is left
		// untouched and triggers the exception below.
		synchronized(task.lock) {
			if(!task.complete) {
				task.complete = true;
				task.error = error;
				task.errorObserved = false;
				task.lock.notifyAll();
				task.notifyListeners();
				updated = 1;
			}
		}
		if(updated == 0) {
			throw new IllegalStateException(Strings.resolve(""));
		}
	}

	public void setResult(Object result) {
		boolean set = ((Settable)this.value).trySetResult(result);
		if(!set) {
			throw new IllegalStateException(Strings.resolve(""));
		}
	}

	public TaskHolder(Scheduler scheduler) {
		this.mode = 5;
		this.value = scheduler;
	}

	public <R> Observable<R> schedule(Callable<R> callable) {
		Observable source = Observable.unsafeCreate(new OnSubscribeFromCallable(new CallableTask(callable)));
		Scheduler scheduler = (Scheduler)this.value;
		return scheduler != null ? source.subscribeOn(scheduler) : source;
	}

	@Override
	public Object get() {
		switch(this.mode) {
			case 2: {
				return this.value;
			}
			default: {
				// Any mode other than 2 needs value to be a Context, which only the Context
				// constructor provides; other modes fail this cast.
				Context context = (Context)this.value;
				// Read of the shared registry field; the value itself is not used.
				Object lock = FlagRegistry.lock;
				String type = Build.TYPE;
				String tags = Build.TAGS;
				// Overrides are read only when Build.TYPE equals one of two fixed strings and
				// Build.TAGS contains one of two others; on any other build get() returns
				// EmptyResult.EMPTY without touching storage.
				if((!type.equals(Strings.resolve("")) && !type.equals(Strings.resolve(""))) || (!tags.contains(Strings.resolve("")) && !tags.contains(Strings.resolve("")))) {
					return EmptyResult.EMPTY;
				}
				// On Android N and later the file is looked up in device-protected storage, so it
				// can be read before the user unlocks the device.
				if(SdkVersion.isNougatOrLater() && !context.isDeviceProtectedStorage()) {
					context = context.createDeviceProtectedStorageContext();
				}
				// Disk reads and writes are allowed for this thread during the lookup, and the
				// finally block restores the earlier policy on every exit path, including thrown
				// exceptions.
				StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
				try {
					StrictMode.allowThreadDiskWrites();
					ResultBase result;
					lookup: {
						File file;
						try {
							File dir = context.getDir(Strings.resolve(""), 0);
							String name = Strings.resolve("");
							file = new File(dir, name);
						} catch(RuntimeException e) {
							Log.e(Strings.resolve(""), Strings.resolve(""), e);
							result = EmptyResult.EMPTY;
							break lookup;
						}
						if(file.exists()) {
							result = new PresentResult(file);
						} else {
							result = EmptyResult.EMPTY;
						}
					}
					if(result.isPresent()) {
						File overridesFile = (File)result.getValue();
						Hashing hashing;
						try {
							BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(overridesFile)));
							try {
								HashMap<String, Map<String, String>> overrides = new HashMap<>();
								HashMap<String, String> decodedValues = new HashMap<>();
								while(true) {
									String line = reader.readLine();
									if(line == null) {
										break;
									}
									// The limit of 3 keeps any further spaces inside the value, so
									// a line like "g k a b" maps key k in group g to "a b"; lines
									// with fewer than three parts are logged and skipped.
									String[] parts = line.split(" ", 3);
									if(parts.length != 3) {
										String tag = Strings.resolve("");
										String message = Strings.resolve("");
										Log.e(tag, line.length() != 0 ? message.concat(line) : new String(message));
									} else {
										String group = new String(parts[0]);
										String key = Uri.decode(new String(parts[1]));
										// Decoded values are cached by their raw text, so a
										// repeated raw value is decoded only once.
										String decoded = decodedValues.get(parts[2]);
										if(decoded == null) {
											String raw = new String(parts[2]);
											decoded = Uri.decode(raw);
											// Cache short values and values that decoding returned unchanged.
											if(decoded.length() < 1024 || decoded == raw) {
												decodedValues.put(raw, decoded);
											}
										}
										if(!overrides.containsKey(group)) {
											HashMap<String, String> groupValues = new HashMap<>();
											overrides.put(group, groupValues);
										}
										// A repeated group and key pair overwrites the earlier
										// value, so the last line in the file wins.
										overrides.get(group).put(key, decoded);
									}
								}
								String tag = Strings.resolve("");
								String path = String.valueOf(overridesFile);
								String message = new StringBuilder(7 + path.length()).append(Strings.resolve("")).append(path).toString();
								Log.i(tag, message);
								hashing = new Hashing(overrides);
							} catch(Throwable error) {
								try {
									reader.close();
								} catch(Throwable closeError) {
									ReflectionSelector.IMPL.suppress(error, closeError);
								}
								throw error;
							}
							reader.close();
						} catch(IOException e) {
							throw new RuntimeException(e);
						}
						result = new PresentResult(hashing);
					} else {
						result = EmptyResult.EMPTY;
					}
					return result;
				} finally {
					StrictMode.setThreadPolicy(policy);
				}
			}
		}
	}
}

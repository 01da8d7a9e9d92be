/*
 * Script function that forwards a tracking call to the emitter's tracker, with the case-sensitive
 * and sorted options fixed at construction.
 */
package app.proto;

import app.support.CoreHelpers;
import r2.Strings;
import x1.CallContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrackFunction extends ScriptObject {
	
	public final Emitter emitter;

	public final boolean caseSensitive;
	
	public final boolean sorted;
	
	public TrackFunction(Emitter emitter, boolean caseSensitive, boolean sorted) {
		super(Strings.text("JA4r"));
		this.emitter = emitter;
		this.caseSensitive = caseSensitive;
		this.sorted = sorted;
	}
	
	@Override
	public Value invoke(CallContext ctx, List<Value> args) {
		CoreHelpers.checkMinArgCount(Strings.text("JA4r"), 1, args);
		int typeArg;
		String keyArg;
		List<String> headerArgs;
		// With one argument, that argument is the key and the type defaults to 3. With two, the
		// first is the type and the second is the key.
		if (args.size() == 1) {
			typeArg = 3;
			keyArg = ctx.evaluate(args.get(0)).asString();
			headerArgs = Collections.emptyList();
		} else if (args.size() == 2) {
			typeArg = getType(ctx.evaluate(args.get(0)));
			keyArg = ctx.evaluate(args.get(1)).asString();
			headerArgs = Collections.emptyList();
		} else {
			typeArg = getType(ctx.evaluate(args.get(0)));
			keyArg = ctx.evaluate(args.get(1)).asString();
			headerArgs = new ArrayList<>();
			// At most three extra arguments are forwarded.
			int maxArgsSize = Math.min(args.size(), 5);
			// Arguments 2 to 4 become header strings, so seven arguments pass three headers and
			// drop the last two.
			for (int i = 2; i < maxArgsSize; i++) {
				headerArgs.add(ctx.evaluate(args.get(i)).asString());
			}
		}
		this.emitter.tracker.track(typeArg, keyArg, headerArgs, this.caseSensitive, this.sorted);
		return Value.UNDEFINED;
	}
	
	/**
	 * Maps script type codes to tracker codes: 5 stays 5, 3 becomes 1, 2 becomes 4, 6 becomes 2,
	 * and any other value, such as 7, becomes 3.
	 */
	private static int getType(Value typeValue) {
		int i = CoreHelpers.toInt32(typeValue.toNumber());
		switch (i) {
			case 5:
				return 5;
			case 3:
				return 1;
			case 2:
				return 4;
			case 6:
				return 2;
			default:
				return 3;
		}
	}
}

/*
 * Builds a list of strings in two parts: first the non-empty stored values of the string rules, in
 * collection order, then the values of twelve fixed flags.
 */
package app.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import strings.BinaryDecoder;

public final class SignalCollector3
{
	public final Collection<Flag<?>> rules = new ArrayList<>();
	public final Collection<Flag<String>> stringRules = new ArrayList<>();
	public final Collection<Flag<String>> extraRules = new ArrayList<>();
	
	public final List<String> collectKeys()
	{
		ArrayList arrayList = new ArrayList();
		for(Flag<String> key3 : stringRules)
		{
			String name = FeatureFlags.instance.store.get(key3);
			// TextUtils.isEmpty treats null and empty strings alike, so a rule with no stored
			// value adds nothing.
			if(!TextUtils.isEmpty(name))
			{
				arrayList.add(name);
			}
		}
		// The fixed flags are gathered in their own list and appended after the rule values, so
		// the rule values always come first; FlagLists.addFlagValue decides which fixed values end
		// up in the list.
		ArrayList<String> collectKeys = new ArrayList<>();
		FlagLists.addFlagValue(collectKeys, Flag.ofString(BinaryDecoder.decode(""), ""));
		FlagLists.addFlagValue(collectKeys, ExperimentFlags.ALPHA);
		FlagLists.addFlagValue(collectKeys, ExperimentFlags.BRAVO);
		FlagLists.addFlagValue(collectKeys, ExperimentFlags.CHARLIE);
		FlagLists.addFlagValue(collectKeys, ExperimentFlags.DELTA);
		FlagLists.addFlagValue(collectKeys, ExperimentFlags.ECHO);
		FlagLists.addFlagValue(collectKeys, ExperimentFlags.KILO);
		FlagLists.addFlagValue(collectKeys, ExperimentFlags.FOXTROT);
		FlagLists.addFlagValue(collectKeys, ExperimentFlags.GOLF);
		FlagLists.addFlagValue(collectKeys, ExperimentFlags.HOTEL);
		FlagLists.addFlagValue(collectKeys, ExperimentFlags.INDIA);
		FlagLists.addFlagValue(collectKeys, ExperimentFlags.JULIET);
		arrayList.addAll(collectKeys);
		return arrayList;
	}
}

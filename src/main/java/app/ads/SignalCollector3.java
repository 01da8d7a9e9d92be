package app.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import strings.BinaryDecoder;

public final class SignalCollector3
{
	public final Collection<Key3<?>> rules = new ArrayList<>();
	public final Collection<Key3<String>> stringRules = new ArrayList<>();
	public final Collection<Key3<String>> extraRules = new ArrayList<>();
	
	public final List<String> collectKeys()
	{
		ArrayList arrayList = new ArrayList();
		for(Key3<String> key3 : stringRules)
		{
			String name = FeatureFlags.INSTANCE.store.get(key3);
			if(!TextUtils.isEmpty(name))
			{
				arrayList.add(name);
			}
		}
		ArrayList<String> collectKeys = new ArrayList<>();
		FlagLists.addFlagValue(collectKeys, Flag.stringFlag(BinaryDecoder.decode(""), ""));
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

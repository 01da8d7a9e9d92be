/*
 * Parses the settings token into service registrations and grouped request lists. loadConfig reads
 * a JSON array of configurations. Each configuration's callers give class names and string params.
 * Every class name is registered once in services, then added as a request tagged with the
 * configuration's group name. The requests are appended under groups[groupName][configName].
 * loadConfig is synchronized and the maps are concurrent, so readers can query while a load runs.
 */
package app.ads;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.SettingsStore;
import app.util.LogUtils;
import ads.signals.ServiceContainer;

public final class RemoteConfigParser 
{
	public final Executor executor;
	
	/**
	 * One placeholder per service class name, with an empty group and an empty Bundle; the first
	 * registration is kept.
	 */
	public final Map<String,RtbRequestInfo> services = new ConcurrentHashMap<String,RtbRequestInfo>();
	
	/**
	 * Maps group name to config name to requests; the lists are appended to on every load.
	 */
	public final Map<String,Map<String,List<RtbRequestInfo>>> groups =	new ConcurrentHashMap<String,Map<String,List<RtbRequestInfo>>>();
	
	/**
	 * Replaced, possibly with null, on every load whose token data is non-null, even when the
	 * configurations array is missing.
	 */
	public JSONObject config;	
	
	public RemoteConfigParser(Executor executor) 
	{
		this.executor = executor;
	}

	public final void ensureEntry(String entryName) 
	{
		// Null or empty names are ignored, so services never gains an empty key.
		if(TextUtils.isEmpty(entryName))
		{
			return;
		}
		
		// An existing entry is kept, so a class named in several configurations keeps its first
		// placeholder.
		if(this.services.containsKey(entryName))
		{
			return;
		}
		
		this.services.put(entryName, new RtbRequestInfo(entryName, "", new Bundle()));
	}
	
	public final synchronized void loadConfig() 
	{
		final SettingsStore store = (SettingsStore) ServiceContainer.INSTANCE.cache.getSettings();
			
		// Null data makes the call do nothing. Otherwise the data must be a JSONObject, because
		// only JSONException is caught below.
		final Object whatever = store.getToken().data;
				
		if (whatever != null) 
		{
			try 
			{
				final JSONObject settingsJson = (JSONObject) whatever;

				int ti;
				String serviceName;
				
				final JSONArray configurations = settingsJson.optJSONArray(r2.a_2.a(""));
				this.config = settingsJson.optJSONObject(r2.a_2.a(""));
				if(configurations == null)
				{
					// Without the array nothing else changes, although config was already
					// replaced.
					return;
				}
				for(ti = 0; ti < configurations.length(); ti++)
				{
					// A non-object element throws JSONException, which ends the whole load at that
					// point; groups merged so far remain.
					final JSONObject configuration = configurations.getJSONObject(ti);
					final String configName = configuration.optString(r2.a_2.a(""),"");
					final String groupName = configuration.optString(r2.a_2.a(""),"");
				  
					// Collects requests from all callers of this configuration.
					final List<RtbRequestInfo> services = new ArrayList<RtbRequestInfo>();
					
				    final JSONObject callersTi  = configuration.optJSONObject(r2.a_2.a(""));
				    if(callersTi != null)
				    {
				    	final JSONArray callers = callersTi.optJSONArray(r2.a_2.a(""));
				    	if(callers != null)
				    	{
							for(int tt  = 0; tt < callers.length(); tt++)
							{
								final JSONObject entry = callers.getJSONObject(tt);
								final List<RtbRequestInfo> entryServices = new ArrayList<RtbRequestInfo>();
								
								if(entry == null)
								{
									continue;
								}
								final JSONObject 	entryParams = entry.optJSONObject(r2.a_2.a(""));
							    final Bundle 		localizedCollationKey = new Bundle();
							    
							    if(entryParams != null)
								{
									final Iterator<String>	keys = entryParams.keys();
							    	while(keys.hasNext())
									{
										final String passableKey = keys.next();
										// Each value is stored as a string; optString converts
										// numbers and booleans, e.g. 5 becomes the string 5.
										localizedCollationKey.putString(passableKey, entryParams.optString(passableKey, ""));
									}
								}

								final JSONArray classNames2 = entry.optJSONArray(r2.a_2.a(""));
								if(classNames2 != null)
								{
									
									final List<String> classNames = new ArrayList<String>();
									for(int tT = 0; tT < classNames2.length(); tT++)
									{
										// Items are converted by optString, and empty names are
										// dropped before registration.
										final String className = classNames2.optString(tT, "");
										if(!TextUtils.isEmpty(className))
										{
											classNames.add(className);
										}
									}
													
									final int hmm = classNames.size();
									for(int t = 0; t < hmm; t++)
									{
										serviceName = classNames.get(t);
										// Registering first means the lookup below finds every
										// kept name, so each one yields a request carrying this
										// configuration's group name.
										ensureEntry(serviceName);
										
								    	if(this.services.get(serviceName) != null)
										{
								    		entryServices.add(new RtbRequestInfo(serviceName, groupName, localizedCollationKey));
										}
							    	}						
							 	}
								services.addAll(entryServices);
							}
				    	}
				    }
					
					// Services were already registered above, even when the configuration is then
					// skipped for lacking a group or config name.
					if(TextUtils.isEmpty(groupName) || TextUtils.isEmpty(configName))
					{
						continue;
			 		}
					
					Map<String, List<RtbRequestInfo>> group = this.groups.get(groupName);
					
					if(group == null)
					{
						group = new ConcurrentHashMap<String, List<RtbRequestInfo>>();
					}
					// put also runs for an existing group, storing the same map again.
					this.groups.put(groupName, group);
					
					List<RtbRequestInfo> groupEntries = group.get(configName);
					if(groupEntries == null)
					{
						groupEntries = new ArrayList<RtbRequestInfo>();
					}
					// Appends rather than replaces, so loading the same settings twice leaves two
					// copies of each request.
					groupEntries.addAll(services);
					group.put(configName, groupEntries);
				}
			}
			catch(JSONException e) 
			{
				// Parse errors are only logged; services and groups keep what the loop had merged.
				LogUtils.logVerboseThrowable(r2.a_2.a(""), e);
			}
			return;
			
			
 		}		
	}
	
}

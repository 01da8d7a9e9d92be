/*
 * Pairs the network names of an ad config with a task dispatcher and a mutable enabled flag.
 */
package app.ads;

import java.util.List;

public final class ConfigHolder {
  public final List<String> names;
  
  public boolean enabled;
  
  public final TaskDispatcher listener;

  public ConfigHolder(AdConfig2 adConfig, TaskDispatcher listener) { 
    names = adConfig.networks; 
    this.listener = listener; 
  }
}

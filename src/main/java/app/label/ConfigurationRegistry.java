package app.label;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigurationRegistry {
  /**
   * Not stored in the configurations map, so lookup and applyTo never find it by name.
   */
  private final Configuration defaultConfiguration = new Configuration("DEFAULT");
  Map configurations;
  /**
   * Live read-only view of the registered names; it reflects later register and unregister calls.
   */
  Set names; 

  /** 
   * Returns the default instances for the configuration 
   * items that have one: <br>
   *
   * key: Class object representing the configuration item <br>
   * value: an instance implementing the given configuration item
   */
  public Map defaultRegistrations() {
    // Returns a new map on each call, holding the two items register requires, so it can be
    // extended and passed to register.
    Map defaultMappings = new HashMap();  
    defaultMappings.put(Do.class,
			new DefaultBendHandler());
    defaultMappings.put(PathCalculator.class, new DefaultPathCalculator());
    return defaultMappings;
  }
  
  /**
   * Registers a configuration under the provided name. 
   * Items of the configuration are extracted from 
   * the provided map <it>registrations</it>. A PathCalculator
   * and a BendHandler must be provided.
   *
   * @param name  the name by which the user may refer to the
   *        configuration
   * @param registrations the instances implementing the
   *        items, keyed by their classes
   */ 
  public void register(String name, Map registrations) {
    // Every item is read from the map; missing items stay null.
    Configuration config = new Configuration(name);
    config.painter = (Zx)registrations.get(Zx.class);
    config.bendPainter = (L7)registrations.get(L7.class);
    config.arrowPainter = (xI)registrations.get(xI.class);
    config.containsTest = (Y3)registrations.get(Y3.class);
    config.intersectionTest = (T)registrations.get(T.class);
    config.pathCalculator = (PathCalculator)registrations.get(PathCalculator.class);
    config.boundsCalculator = (cA)registrations.get(cA.class);
    config.highlightPainter = (hr)registrations.get(hr.class);
    config.selectionPainter = (hO)registrations.get(hO.class);
    config.portPainter = (VL)registrations.get(VL.class);
    config.bendHandler = (Do)registrations.get(Do.class);
    config.labelPainter = (Vs)registrations.get(Vs.class);
    config.copyHandler = (cR)registrations.get(cR.class);
    config.initializer = (Vj)registrations.get(Vj.class);
    config.clipHandler = (xF)registrations.get(xF.class);
    config.hotSpotHandler = (C)registrations.get(C.class);
    // Checked before storing, so a rejected registration leaves the registry unchanged.
    if (config.pathCalculator  == null)
      throw new IllegalArgumentException("Need PathCalculator instance!");
    if (config.bendHandler == null)
      throw new IllegalArgumentException("Need BendHandler instance!");
    // Replaces any configuration already registered under this name.
    configurations.put(name, config);
  }
  
  /**
   * Looks up an item for a given configuration name. 
   *
   * @param name the name of the configuration to be looked up
   * @return null if no such configuration is registered or 
   *         configurationItem is not a recognized part of
   *         the configuration; otherwise an instance implementing
   *         the configurationItem in the named configuration
   * @param configurationItem the class of the requested item
   */
  public Object lookup(String name, Class configurationItem) {
    // Items are matched by exact class identity, so a subclass or interface other than the listed
    // ones yields null.
    Configuration config = (Configuration) configurations.get(name);
    if (config == null) return null;
    if (configurationItem == Zx.class) return config.painter;
    if (configurationItem == L7.class) return config.bendPainter;	    
    if (configurationItem == xI.class) return config.arrowPainter;
    if (configurationItem == Y3.class) return config.containsTest;
    if (configurationItem == T.class) return config.intersectionTest;
    if (configurationItem == PathCalculator.class) return config.pathCalculator;
    if (configurationItem == cA.class) return config.boundsCalculator;
    if (configurationItem == hr.class) return config.highlightPainter;
    if (configurationItem == hO.class) return config.selectionPainter;
    if (configurationItem == VL.class) return config.portPainter;
    if (configurationItem == Do.class) return config.bendHandler;
    if (configurationItem == Vs.class) return config.labelPainter;	    	    
    if (configurationItem == cR.class) return config.copyHandler;	    
    if (configurationItem == Vj.class) return config.initializer;	    
    if (configurationItem == xF.class) return config.clipHandler;
    if (configurationItem == C.class) return config.hotSpotHandler;
    return null;
  }
  
  Configuration getDefaultConfiguration() {
    return defaultConfiguration;
  }

  /**
   * Assigns the configuration registered with name <it>name</it> to <it>view</it>.  
   *
   * @param name the name of the configuration to be assigned
   * @see #lookup
   */
  public void applyTo(ConfigurableEdgeView view, String name) {
    Configuration config = (Configuration) configurations.get(name);
    // Unknown names throw here, unlike lookup, which returns null.
    if (config == null) throw new IllegalArgumentException();
    // Reassigning the same configuration skips the initializer and does not mark the view dirty.
    if (ConfigurableEdgeView.getConfiguration(view) == config) return;

    ConfigurableEdgeView.setConfiguration(view, config);
    if (ConfigurableEdgeView.getConfiguration(view).initializer != null)
      ConfigurableEdgeView.getConfiguration(view).initializer.initialize(view);
    view.setDirty();
  }

  public Set getNames() {
    return names;
  }
  
  public void unregister(String name) {
    configurations.remove(name);
  }

  /**
   * Only the default configuration gets built-in items; the named map starts empty.
   */
  ConfigurationRegistry() {
    defaultConfiguration.bendHandler = new DefaultBendHandler();
    defaultConfiguration.pathCalculator = new DefaultPathCalculator();
    configurations = new HashMap();
    names = Collections.unmodifiableSet(configurations.keySet());
  }
}

/*
 * Keeps named configurations, each a fixed set of part slots filled from a map keyed by Class
 * objects, and applies them to node realizers. A configuration is built once from its parts map
 * and then shared by reference. setConfiguration looks one up by name and, only when it differs
 * from the realizer's current one, assigns it and runs applyConfiguration. That step calls the t
 * part's initialize when present, then configurationChanged and refresh. configure does the same
 * with an unregistered configuration built on the spot.
 */
package app.label;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealizerRegistry {
    /**
     * Named "DEFAULT" but never put in the configurations map, so it is absent from
     * getConfigurationNames and setConfiguration cannot select it by that name.
     */
    private final RealizerConfiguration defaultConfig = new RealizerConfiguration("DEFAULT");
    Map configurations;
    /**
     * Live read-only view of the map's keys, so it follows later adds and removes without being
     * rebuilt.
     */
    Set configurationNames;

    RealizerRegistry() {
        this.configurations = new HashMap();
        this.configurationNames = Collections.unmodifiableSet(this.configurations.keySet());
    }

    public Map createMap() {
        return new HashMap();
    }

    public void addConfiguration(String name, Map parts) {
        // A duplicate name replaces the stored entry, while realizers that already hold the old
        // configuration object keep using it until setConfiguration is called again.
        RealizerConfiguration configuration = createConfiguration(name, parts);
        this.configurations.put(name, configuration);
    }

    // Returns the part of the named configuration that is stored for the given type, or null.
    public Object getConfigurationPart(String configurationName, Class partType) {
        RealizerConfiguration config = (RealizerConfiguration) this.configurations.get(configurationName);
        if (config == null) {
            return null;
        }
        if (partType == Hi.class) {
            return config.hiPart;
        }
        if (partType == Wd.class) {
            return config.wdPart;
        }
        if (partType == YA.class) {
            return config.yaPart;
        }
        if (partType == hn.class) {
            return config.hnPart;
        }
        if (partType == b_.class) {
            return config.bPart;
        }
        if (partType == bL.class) {
            return config.blPart;
        }
        if (partType == Dd.class) {
            return config.ddPart;
        }
        if (partType == cd.class) {
            return config.cdPart;
        }
        if (partType == bW.class) {
            return config.bwPart;
        }
        if (partType == n.class) {
            return config.nPart;
        }
        if (partType == k.class) {
            return config.kPart;
        }
        if (partType == b.H.H.F.class) {
            return config.fPart;
        }
        if (partType == VS.class) {
            return config.vsPart;
        }
        if (partType == t.class) {
            return config.tPart;
        }
        if (partType == HA.class) {
            return config.haPart;
        }
        if (partType == Ht.class) {
            return config.htPart;
        }
        if (partType == hP.class) {
            return config.hpPart;
        }
        // Types are matched by exact Class identity, so a subtype or any unlisted class falls
        // through to null.
        return null;
    }

    RealizerConfiguration getDefaultConfig() {
        return this.defaultConfig;
    }

    RealizerConfiguration getConfiguration(String configurationName) {
        RealizerConfiguration configuration = (RealizerConfiguration) this.configurations.get(configurationName);
        if (configuration == null) {
            throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + configurationName + "\"");
        }
        return configuration;
    }

    public void setConfiguration(BasicNodeRealizer nr, String configurationName) {
        RealizerConfiguration configuration = getConfiguration(configurationName);
        // The identity check skips re-initialising a realizer that already uses this
        // configuration; after a name is re-added with new parts the stored object differs, so the
        // new one is applied.
        if (nr.configuration != configuration) {
            nr.configuration = configuration;
            applyConfiguration(nr);
        }
    }

    public Set getConfigurationNames() {
        return this.configurationNames;
    }

    public void removeConfiguration(String configurationName) {
        this.configurations.remove(configurationName);
    }

    static void applyConfiguration(BasicNodeRealizer nr) {
        t initializer = nr.configuration.tPart;
        if (initializer != null) {
            initializer.initialize(nr);
        }
        nr.configurationChanged();
        nr.refresh();
    }

    static void configure(BasicNodeRealizer nr, String configurationName, Map parts) {
        // The configuration built here is not stored in the map, so its name is not listed and
        // setConfiguration cannot find it; it is applied unconditionally, with no identity check.
        nr.configuration = createConfiguration(configurationName, parts);
        applyConfiguration(nr);
    }

    private static RealizerConfiguration createConfiguration(String configurationName, Map parts) {
        RealizerConfiguration configuration = new RealizerConfiguration(configurationName);
        // An absent key leaves its slot null; a value of another type throws ClassCastException.
        configuration.hiPart = (Hi) parts.get(Hi.class);
        configuration.wdPart = (Wd) parts.get(Wd.class);
        configuration.yaPart = (YA) parts.get(YA.class);
        configuration.hnPart = (hn) parts.get(hn.class);
        configuration.bPart = (b_) parts.get(b_.class);
        configuration.blPart = (bL) parts.get(bL.class);
        configuration.ddPart = (Dd) parts.get(Dd.class);
        configuration.cdPart = (cd) parts.get(cd.class);
        configuration.bwPart = (bW) parts.get(bW.class);
        configuration.nPart = (n) parts.get(n.class);
        configuration.kPart = (k) parts.get(k.class);
        configuration.fPart = (b.H.H.F) parts.get(b.H.H.F.class);
        configuration.vsPart = (VS) parts.get(VS.class);
        configuration.tPart = (t) parts.get(t.class);
        configuration.haPart = (HA) parts.get(HA.class);
        configuration.htPart = (Ht) parts.get(Ht.class);
        configuration.hpPart = (hP) parts.get(hP.class);
        return configuration;
    }
}

package app.label;

/**
 * A named set of realizer parts, filled in by RealizerRegistry; absent parts stay null.
 */
final class RealizerConfiguration {
    final String name;
    /**
     * Parts are plain mutable fields; every realizer holding this object sees a reassigned part.
     */
    Hi hiPart;
    Wd wdPart;
    YA yaPart;
    hn hnPart;
    b_ bPart;
    bL blPart;
    Dd ddPart;
    cd cdPart;
    bW bwPart;
    n nPart;
    k kPart;
    b.H.H.F fPart;
    VS vsPart;
    t tPart;
    HA haPart;
    Ht htPart;
    hP hpPart;

    RealizerConfiguration(String name) {
        this.name = name;
    }
}

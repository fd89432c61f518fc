package app.label;

/**
 * A named set of edge items, filled in by ConfigurationRegistry; absent items stay null.
 */
final class Configuration {
    /**
     * The name is fixed; the items are package fields that the registry assigns.
     */
    final String name;
    Zx painter;
    L7 bendPainter;
    xI arrowPainter;
    Y3 containsTest;
    T intersectionTest;
    PathCalculator pathCalculator;
    cA boundsCalculator;
    hr highlightPainter;
    hO selectionPainter;
    VL portPainter;
    Do bendHandler;
    Vs labelPainter;
    cR copyHandler;
    Vj initializer;
    xF clipHandler;
    C hotSpotHandler;

    Configuration(String name) {
        this.name = name;
    }
}

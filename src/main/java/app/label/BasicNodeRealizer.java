package app.label;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;

/**
 * A node realizer whose painting comes from a named configuration of the one RealizerRegistry,
 * and which holds the colours and stroke those painters read.
 */
public class BasicNodeRealizer extends NodeRealizer {
    /** Flag the painters branch on; it stays false. */
    public static boolean fallThrough;

    /**
     * One registry for the class, so a configuration registered there is visible to every
     * realizer.
     */
    private static final RealizerRegistry FACTORY = new RealizerRegistry();

    /**
     * Every new realizer starts with the registry's default configuration.
     */
    RealizerConfiguration configuration = getFactory().getDefaultConfig();
    private Color fillColor = new Color(255, 204, 0);
    private Color fillColor2;
    private Color lineColor = Color.black;
    private Stroke lineStroke = new BasicStroke(1);
    private boolean transparent;

    public BasicNodeRealizer() {
    }

    /** Copies src, including its configuration and colours. */
    BasicNodeRealizer(BasicNodeRealizer src) {
        super(src);
        // The configuration is shared with src, so the copy paints through the same painter.
        configuration = src.configuration;
        fillColor = src.fillColor;
        fillColor2 = src.fillColor2;
        lineColor = src.lineColor;
        lineStroke = src.lineStroke;
        transparent = src.transparent;
    }

    public static RealizerRegistry getFactory() {
        return FACTORY;
    }

    /** Switches to the registered configuration of that name. */
    public void setConfiguration(String name) {
        getFactory().setConfiguration(this, name);
    }

    public String getConfiguration() {
        // A null configuration throws NullPointerException here.
        return configuration.name;
    }

    /** Called after a new configuration is set and initialized, before refresh; a hook for subclasses. */
    protected void configurationChanged() {
    }

    public NodeRealizer createCopy() {
        return new BasicNodeRealizer(this);
    }

    /** Paints through the configuration's painter when it has one. */
    protected void paintShape(Graphics2D g, boolean sloppy) {
        b_ painter = configuration.bPart;
        // Without a painter, NodeRealizer's own shape painting is used.
        if (painter == null) {
            super.paintShape(g, sloppy);
        } else if (sloppy) {
            painter.paintSloppy(this, g);
        } else {
            painter.paint(this, g);
        }
    }

    public Color getFillColor() {
        return fillColor;
    }

    public void setFillColor(Color c) {
        fillColor = c;
    }

    /** The second fill colour (gradients, highlights); null by default. */
    public Color getFillColor2() {
        return fillColor2;
    }

    public void setFillColor2(Color c) {
        fillColor2 = c;
    }

    public Color getLineColor() {
        return lineColor;
    }

    public void setLineColor(Color c) {
        lineColor = c;
    }

    public Stroke getLineStroke() {
        return lineStroke;
    }

    public void setLineStroke(Stroke s) {
        lineStroke = s;
    }

    /** A transparent realizer draws no fill. */
    public boolean isTransparent() {
        return transparent;
    }

    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }
}

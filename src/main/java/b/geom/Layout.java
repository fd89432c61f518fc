package b.geom;

/**
 * Layout description handed to label decorations; a marker type only.
 */
public interface Layout {
}

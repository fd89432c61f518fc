package app.label;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * Computes an edge's path into result, from the start point to the end point, and returns its
 * path type.
 */
public interface PathCalculator {
    byte calculatePath(EdgeView er, EdgeContext ec, GeneralPath result, Point2D startNodePoint, Point2D endNodePoint);
}

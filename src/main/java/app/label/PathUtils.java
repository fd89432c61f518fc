package app.label;

import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.util.ArrayList;

/**
 * Path helpers for path calculators.
 */
final class PathUtils {
    private PathUtils() {
    }

    /**
     * Rebuilds path as a polyline (curves flattened) whose first point is moved to where the
     * first segment leaves the source node and whose last point to where the last segment enters
     * the target node. Ends whose segment does not cross the node border stay put.
     */
    static void adjust(EdgeView er, GeneralPath path) {
        ArrayList points = new ArrayList();
        double[] coords = new double[6];
        // Flatness 1.0 replaces curves by line segments, so every remaining segment is a move or a
        // line whose end point sits in coords[0] and coords[1].
        for (PathIterator it = path.getPathIterator(null, 1.0); !it.isDone(); it.next()) {
            // SEG_CLOSE has no coordinates, so a closed path is rebuilt open.
            if (it.currentSegment(coords) != PathIterator.SEG_CLOSE) {
                points.add(new Point2D.Double(coords[0], coords[1]));
            }
        }
        int n = points.size();
        // With fewer than two points there is no segment to clip, and the path is left as it was,
        // unflattened.
        if (n < 2) {
            return;
        }
        clip(er.getSourceView(), (Point2D) points.get(0), (Point2D) points.get(1));
        // With exactly two points, the target end is clipped toward the source point that the
        // previous call may have just moved.
        clip(er.getTargetView(), (Point2D) points.get(n - 1), (Point2D) points.get(n - 2));
        path.reset();
        for (int i = 0; i < n; i++) {
            Point2D p = (Point2D) points.get(i);
            if (i == 0) {
                path.moveTo(p.getX(), p.getY());
            } else {
                path.lineTo(p.getX(), p.getY());
            }
        }
    }

    /** Moves end to where the segment from end to next crosses the node's border. */
    private static void clip(NodeRealizer node, Point2D end, Point2D next) {
        node.findIntersection(end.getX(), end.getY(), next.getX(), next.getY(), end);
    }
}

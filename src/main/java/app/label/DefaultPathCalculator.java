package app.label;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * Builds the polyline from the start point through the edge's bends to the end point. Returns
 * path type 0 for a straight line, 1 for a line with bends.
 */
public class DefaultPathCalculator implements PathCalculator {

    public byte calculatePath(EdgeView er, EdgeContext ec, GeneralPath result, Point2D startNodePoint, Point2D endNodePoint) {
        // Any earlier contents of result are discarded.
        result.reset();
        result.moveTo(startNodePoint.getX(), startNodePoint.getY());
        for (int i = 0; i < er.getBendCount(); i++) {
            result.lineTo(er.getBend(i).getX(), er.getBend(i).getY());
        }
        result.lineTo(endNodePoint.getX(), endNodePoint.getY());
        // Bends are joined in list order. For example, two bends give one moveTo, three lineTo
        // calls and type 1.
        return (byte) (er.getBendCount() == 0 ? 0 : 1);
    }
}

/*
 * Wraps another PathCalculator: the inner calculator fills result with the edge path,
 * PathUtils.adjust then changes that path, and the inner calculator's path type is returned as it
 * is.
 */
package app.label;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public class DelegatingPathCalculator implements PathCalculator {
    
    private PathCalculator inner;

    public DelegatingPathCalculator(PathCalculator calculator) {
        inner = calculator;
    }
    
    public PathCalculator getInner(){
        return inner;
    }

    public void setInner(PathCalculator inner) {
        this.inner = inner;
    }
    
    public byte calculatePath(EdgeView er, 
            EdgeContext ec, 
            GeneralPath result, 
            Point2D startNodePoint,
            Point2D endNodePoint ) {
        if (inner != null) {
            byte pathType = inner.calculatePath(
                    er, 
                    ec, 
                    result, 
                    startNodePoint, 
                    endNodePoint);
            // The adjustment runs after the inner calculation, so it works on the finished path.
            PathUtils.adjust(er, result);
            return pathType;
        } else {
            // A null inner, from the constructor or setInner, fails only when a path is
            // calculated.
            throw new IllegalStateException("Inner PathCalculator is null.");
        }
    }
}

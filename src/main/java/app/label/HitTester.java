package app.label;

import app.graph.GraphElement;

/**
Interface for objects that have the ability to perform user-defined hit
tests
**/

public interface HitTester {
	/**
		Should determine if the given point lies within the drawing area
		of the element.
		The <code>GraphElement</code> parameter defines the element which the point
		could lie in.
	**/
	boolean hitTest(GraphElement element, double x, double y);
}

/*
 * Tracks items laid out from an anchor (x, baseY) in one of four quarter-turn directions,
 * optionally mirrored. Two independent counters advance once per item: position moves by step from
 * startPosition, and cursor moves by cursorStep from origin, with a floor at minLimit. The extent
 * queries compute in closed form where those counters land for the current item count.
 */
package app.layout;

import app.reflect.ItemList;
import b.geom.Point;

public class ItemFlow{
	public ItemList items = new ItemList();

	int direction;
	boolean reversed;
	double x;
	double baseY;
	public double position;
	public double cursor; 
	double startPosition = 0;
	double minLimit = 20;
	double origin= 0;
	double step= 20;
	double cursorStep= 20;
	ItemFlow(double x,double y,int direction,boolean reversed)
	{
		this.direction = direction;
		this.reversed = reversed;
		this.x = x;
		this.baseY = y;
	}
	
	public void setPosition(double value)
	{
		position = value;
	}
	public void setMinLimit(double value)
	{
		this.minLimit = value;
	}
	public void setStep(double value)
	{
		step = value;
	}
	/**
	 * Uses one value as both the floor and the cursor step. For example, moveTo(30) makes a cursor
	 * starting at 0 advance to 30, 60, 90.
	 */
	public void moveTo(double val)
	{
		setStartAndStep(val, val);
	}
	public void setStartAndStep(double minLimit, double cursorStep)
	{
		this.cursorStep = cursorStep;
		setMinLimit(minLimit);
	}
	public double nextPosition()
	{
		position += step;
		return position;
	}
	/**
	 * Example: cursor 0, cursorStep 20 and minLimit 50 yield 50, then 70, then 90. Once the cursor
	 * is at or above the limit it moves by plain steps.
	 */
	public double nextCursor()
	{
		// below the limit the cursor jumps at least up to minLimit
		if (cursor < minLimit)
			cursor = Math.max(cursor + cursorStep, minLimit);
		else
			cursor += cursorStep;
		return cursor;
	}
	public void setCursor(double value)
	{
		cursor = value;
	}
	public void setLayout(double startPosition, double origin)
	{
		setStart(startPosition);
		setOrigin(origin);
	}
	public void setOrigin(double value)
	{
		origin = value;
		cursor = value;
	}
	public void setStart(double value)
	{
		startPosition = value;
		// Sitting one step behind means the first nextPosition call returns value itself. With
		// step 20 and value 100, the calls give 100, 120, 140.
		position = value - step;
	}
	public void reset()
	{
		// setStart reads the current step, so changing the step after the last setStart moves
		// where the rewound position ends up.
		setOrigin(origin);
		setStart(startPosition);
	}
	public double getExtentEnd()
	{
		try
		{
			if (items.size() < 1)
				return origin;
		}
		finally
		{
		}
		// Equals positionOf(items.size()). For example, origin 0, cursorStep 20, minLimit 50 and
		// three items give max(60, 90) = 90.
		return java.lang.Math.max(origin + (cursorStep * items.size()), minLimit + (cursorStep * (items.size() - 1)));
	}
	public double positionOf(int index)
	{
		try
		{
			if (index == 0)
				return origin;
		}
		finally
		{
		}
		// The second term carries the minLimit floor from the first step onward. With origin 0,
		// cursorStep 20 and minLimit 50, index 1 gives max(20, 50) = 50, which matches the first
		// nextCursor call.
		return java.lang.Math.max(origin + (cursorStep * (index)), minLimit + (cursorStep * (index - 1)));
	}
	public double getExtent()
	{
		try
		{
			if (items.size() == 0)
				return origin;
		}
		finally
		{
		}
		return java.lang.Math.max(origin + (cursorStep * items.size()), minLimit + (cursorStep * (items.size() - 1)));
	}
	public double getLastStart()
	{
		try
		{
			if (items.size() < 1)
			{
				return startPosition;
			}
		}
		finally
		{
		}
		// With startPosition 100, step 20 and three items, the last item starts at 140.
		// getEndPosition adds one more step, giving 160.
		return startPosition + (step * (items.size() - 1));
	}
	public double getEndPosition()
	{
		try
		{
			if (items.size() < 1)
				return startPosition;
		}
		finally
		{
		}
		return startPosition + (step * items.size());
	}
	// direction is 0..3; any other value is an error
	public Point shiftedPoint(double h,double w)
	{
		if (reversed)
		{
			switch (direction)
			{
				case 0:
					return new Point(x - h, baseY - w);
				case 1:
					return new Point(x + w, baseY - h);
				case 2:
					return new Point(x + h, baseY + w);
				case 3:
					return new Point(x - w, baseY + h);
			}
			throw (new RuntimeException("Cannot be!"));
		}
		else
		{
			switch (direction)
			{
				case 0:
					return new Point(x + h, baseY - w);
				case 1:
					return new Point(x + w, baseY + h);
				case 2:
					return new Point(x - h, baseY + w);
				case 3:
					return new Point(x - w, baseY - h);
			}
			throw (new RuntimeException("Cannot be!"));
		}
	}

	/**
	 * Gives a signed distance from the anchor: even directions use dist against x, odd ones use
	 * wrapDist against baseY. Reversed flips the sign.
	 */
	public double shiftedDistance(double dist,double wrapDist)
	{
		if (reversed)
		{
			switch (direction)
			{
				case 0:
					return x - dist;
				case 1:
					return baseY - wrapDist;
				case 2:
					return dist - x;
				case 3:
					return wrapDist - baseY;
			}
			throw (new RuntimeException("Cannot be!"));
		}
		else
		{
			switch (direction)
			{
				case 0:
					return dist - x;
				case 1:
					return wrapDist - baseY;
				case 2:
					return x - dist;
				case 3:
					return baseY - wrapDist;
			}
			throw (new RuntimeException("Cannot be!"));
		}
	}

	public double mirroredOffset(double dist, double offset)
	{
		switch (direction)
		{
			case 0:
				return baseY - offset;
			case 1:
				return dist - x;
			case 2:
				return offset - baseY;
			case 3:
				return x - dist;
		}
		throw (new RuntimeException("Cannot be!"));
	}

	/**
	 * Returns a y coordinate. Reversed changes only directions 1 and 3, where dist is applied with
	 * the opposite sign.
	 */
	public double edgeOffset(double dist, double offset)
	{
		if (reversed)
			switch (direction)
			{
				case 0:
					return baseY - offset;
				case 1:
					return baseY - dist;
				case 2:
					return baseY + offset;
				case 3:
					return baseY + dist;
			}
		else
			switch (direction)
			{
				case 0:
					return baseY - offset;
				case 1:
					return baseY + dist;
				case 2:
					return baseY + offset;
				case 3:
					return baseY - dist;
			}
		throw (new RuntimeException("Cannot be!"));
	}

	/**
	 * Returns an x coordinate, with dist used for even directions and offset for odd ones.
	 * Reversed flips the sign in every direction.
	 */
	public double oppositeOffset(double dist, double offset)
	{
		if (reversed)
			switch (direction)
			{
				case 0:
					return x - dist;
				case 1:
					return x - offset;
				case 2:
					return x + dist;
				case 3:
					return x + offset;
			}
		else
			switch (direction)
			{
				case 0:
					return x + dist;
				case 1:
					return x + offset;
				case 2:
					return x - dist;
				case 3:
					return x - offset;
			}
		throw (new RuntimeException("Cannot be!"));
	}
}

/*
 * Sorts items in descending order of one span coordinate read from the owning layout. useStart
 * picks the start span over the end span, and useEnd picks that span's end over its start.
 */
package app.layout;

import app.reflect.Item;
import app.util.CompareUtil;
import java.util.Comparator;

class ItemOrderComparator implements Comparator
{
	boolean useStart;
	boolean useEnd;
	private final ItemLayout owner;
	ItemOrderComparator(ItemLayout layout, boolean start, boolean end)
	{
		this.owner = layout;
		useStart = start;
		useEnd = end;
	}
	// orders in reverse: the second argument is compared against the first
	public int compare(Object o1, Object o2)
	{
		Item item2 = (Item)o2;
		Item item = (Item)o1;
		// For example, with both flags false, an item whose end span starts later sorts first.
		if (useStart)
			if (useEnd)
				return CompareUtil.compare(owner.spans.startSpan(item2).end, owner.spans.startSpan(item).end);
			else
				return CompareUtil.compare(owner.spans.startSpan(item2).start, owner.spans.startSpan(item).start);
		else if (useEnd)
			return CompareUtil.compare(owner.spans.endSpan(item2).end, owner.spans.endSpan(item).end);
		else
			return CompareUtil.compare(owner.spans.endSpan(item2).start, owner.spans.endSpan(item).start);
	}
}

/*
 * Guava Ordering that sorts keys by the values they map to in the given map, compared with the
 * given comparator.
 */
package unnamed;

import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.Map;

public final class MapValueOrdering extends Ordering {

	public final Comparator comparator;
	public final Map map;

	public MapValueOrdering(Comparator comparator, Map map) {
		super();
		this.comparator = comparator;
		this.map = map;
	}

	@Override
	public int compare(Object left, Object right) {
		// Keys missing from the map are looked up as null values, so the comparator must accept
		// null.
		return comparator.compare(map.get(left), map.get(right));
	}
}

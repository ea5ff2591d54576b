package android.support.v4.h;

import android.util.ArrayMap;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * Replacement for the support library's array map, which no registry serves under this name. It
 * hands the work on to the platform's ArrayMap.
 */
public class a<K, V> extends AbstractMap<K, V> {
	private final ArrayMap<K, V> map;

	public a(int capacity) {
		map = new ArrayMap<K, V>(capacity);
	}

	@Override
	public V put(K key, V value) {
		return map.put(key, value);
	}

	@Override
	public Set<Map.Entry<K, V>> entrySet() {
		return map.entrySet();
	}
}

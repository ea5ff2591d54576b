/*
 * Static helpers that build read-only small collections. Zero or one element gives the library's
 * empty or singleton collection. Up to 32 gives a compact ArrayMap or ArraySet, and more gives a
 * HashMap or HashSet. The varargs set builder and the array map builder look at the count and hand
 * off to the matching overload or to the sized default path. Each result is wrapped so that
 * callers cannot change it.
 */
package com.google.android.gms.common.util;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.ArraySet;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class zzf {
	public static <T> List<T> a(T t) {
		return Collections.singletonList(t);
	}

	/**
	 * Keys are put in order, so a repeated key keeps its later value, and the map then holds fewer
	 * than six entries.
	 */
	public static <K, V> Map<K, V> a(K key1, V value1,
			K key2, V value2, K key3, V value3, K key4, V value4,
			K key5, V value5, K key6, V value6) {
		Map<K, V> map = new ArrayMap<K, V>(6);
		map.put(key1, value1);
		map.put(key2, value2);
		map.put(key3, value3);
		map.put(key4, value4);
		map.put(key5, value5);
		map.put(key6, value6);
		return Collections.unmodifiableMap(map);
	}

	/**
	 * Both arrays must be the same length. Entry i pairs keys[i] with values[i], and for a
	 * repeated key the last pair wins.
	 */
	public static <K, V> Map<K, V> a(K[] keys, V[] values) {
		checkLengthsEqual(keys, values);
		int length = keys.length;
		Map<K, V> result;
		switch (length) {
		case 0:
			result = b();
			break;
		case 1:
			result = b(keys[0], values[0]);
			break;
		default:
			// small maps use the compact array map, larger ones a plain hash map
			if (length <= 32) {
				result = new ArrayMap<K, V>(length);
			} else {
				// With load factor 1.0 the map never resizes while it is filled. For example, 40
				// entries get capacity 64, and the resize threshold is also 64.
				result = new HashMap<K, V>(length, 1.0F);
			}
			for (int i = 0; i < length; i++) {
				result.put(keys[i], values[i]);
			}
			result = Collections.unmodifiableMap(result);
			break;
		}
		return result;
	}

	/**
	 * Runs before any map is built. Keys of length 3 and values of length 2 throw with the message
	 * ending "3 != 2".
	 */
	private static <K, V> void checkLengthsEqual(K[] keys, V[] values) {
		if (keys.length != values.length) {
			throw new IllegalArgumentException("Key and values array lengths not equal: " + keys.length
					+ " != " + values.length);
		}
	}

	public static <T> Set<T> a() {
		return Collections.emptySet();
	}

	/**
	 * Duplicates collapse, so passing the same item twice gives a set of size 1.
	 */
	public static <T> Set<T> a(T item1, T item2) {
		Set<T> set = new ArraySet<T>(2);
		set.add(item1);
		set.add(item2);
		return Collections.unmodifiableSet(set);
	}

	public static <T> Set<T> a(T item1, T item2, T item3) {
		Set<T> set = new ArraySet<T>(3);
		set.add(item1);
		set.add(item2);
		set.add(item3);
		return Collections.unmodifiableSet(set);
	}

	public static <T> Set<T> a(T item1, T item2, T item3,
			T item4) {
		Set<T> set = new ArraySet<T>(4);
		set.add(item1);
		set.add(item2);
		set.add(item3);
		set.add(item4);
		return Collections.unmodifiableSet(set);
	}

	/**
	 * For example, three items go to the three-argument overload, and five items take the default
	 * path with an ArraySet.
	 */
	public static <T> Set<T> a(T... items) {
		Set<T> result;
		switch (items.length) {
		case 0:
			result = a();
			break;
		case 1:
			result = b(items[0]);
			break;
		case 2:
			result = a(items[0], items[1]);
			break;
		case 3:
			result = a(items[0], items[1],
					items[2]);
			break;
		case 4:
			result = a(items[0], items[1],
					items[2], items[3]);
			break;
		default:
			// small sets use the compact array set, larger ones a plain hash set
			Set<T> set;
			if (items.length <= 32) {
				set = new ArraySet<T>(Arrays.asList(items));
			} else {
				set = new HashSet<T>(Arrays.asList(items));
			}
			result = Collections.unmodifiableSet(set);
			break;
		}
		return result;
	}

	public static <K, V> Map<K, V> b() {
		return Collections.emptyMap();
	}

	public static <K, V> Map<K, V> b(K key, V value) {
		return Collections.singletonMap(key, value);
	}

	public static <T> Set<T> b(T item) {
		return Collections.singleton(item);
	}
}

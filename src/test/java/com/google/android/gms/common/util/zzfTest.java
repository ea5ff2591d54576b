/*
 * Checks zzf's map, set and single-item list calls purely through assertions: each test builds a
 * collection, checks its size and lookups, then tries to add to it and expects
 * UnsupportedOperationException. The helpers numbers and assertRejectsChanges serve the first two
 * tests. The last test pins the exact message expected when key and value arrays differ in length.
 */
package com.google.android.gms.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class zzfTest {
	/**
	 * Returns the boxed values 0 to count-1, so numbers(3) gives {0, 1, 2}. Used as both keys and
	 * values, each key is expected to map to itself.
	 */
	private static Integer[] numbers(int count) {
		Integer[] numbers = new Integer[count];
		for (int i = 0; i < count; i++) {
			numbers[i] = i;
		}
		return numbers;
	}

	/**
	 * Only put is tried, so a map that rejected put but allowed remove would still pass.
	 */
	private static void assertRejectsChanges(Map<Integer, Integer> map) {
		assertThrows(UnsupportedOperationException.class, () -> map.put(-1, -1));
	}

	private static <T> void assertRejectsChanges(Collection<T> items, T item) {
		assertThrows(UnsupportedOperationException.class, () -> items.add(item));
	}

	@Test
	public void buildsUnmodifiableMaps() {
		Map<String, Integer> sizes = zzf.a(new String[] {"small", "large"}, new Integer[] {1, 2});
		assertEquals(2, sizes.size());
		assertEquals(Integer.valueOf(2), sizes.get("large"));

		// Key 1 appears twice among the six pairs. The test expects the later value 11 to win and
		// the duplicate to collapse, leaving 5 entries.
		Map<Integer, Integer> six = zzf.a(1, 10, 2, 20, 3, 30, 1, 11, 4, 40, 5, 50);
		assertEquals(5, six.size());
		assertEquals(Integer.valueOf(11), six.get(1));
		assertRejectsChanges(six);

		// The counts cover the empty case, a single entry and both sides of 32. Each is checked
		// for size, identity lookups and rejection of put.
		for (int count : new int[] {0, 1, 32, 33}) {
			Integer[] keys = numbers(count);
			Map<Integer, Integer> map = zzf.a(keys, keys);
			assertEquals(count, map.size());
			for (Integer key : keys) {
				assertEquals(key, map.get(key));
			}
			assertRejectsChanges(map);
		}

		// The type witness is needed because the no-argument call has nothing to infer Integer
		// from.
		assertRejectsChanges(zzf.<Integer, Integer>b());
		Map<Integer, Integer> one = zzf.b(7, 8);
		assertEquals(Integer.valueOf(8), one.get(7));
		assertRejectsChanges(one);
	}

	@Test
	public void buildsUnmodifiableSetsAndTheOneItemList() {
		Set<String> colours = zzf.a("red", "green", "blue");
		assertEquals(new HashSet<>(Arrays.asList("red", "green", "blue")), colours);
		assertRejectsChanges(colours, "grey");
		// The one-argument call is assigned to a List, while the three-argument call above yields
		// a Set, so overload choice by argument count matters here.
		List<String> one = zzf.a("only");
		assertEquals(Arrays.asList("only"), one);
		assertRejectsChanges(one, "more");

		// The repeated "a" is expected to collapse, giving 3 elements; the repeated 1 further down
		// gives 5 the same way.
		assertEquals(3, zzf.a("a", "b", "c", "a").size());
		for (int count : new int[] {0, 1, 2, 3, 4, 32, 33}) {
			Set<Integer> set = zzf.a(numbers(count));
			assertEquals(new HashSet<>(Arrays.asList(numbers(count))), set);
			assertRejectsChanges(set, -1);
		}
		assertEquals(5, zzf.a(1, 2, 3, 4, 5, 1).size());
	}

	@Test
	public void rejectsKeysAndValuesOfUnequalLength() {
		IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
				() -> zzf.a(new String[] {"a", "b", "c"}, new String[] {"x", "y"}));
		assertEquals("Key and values array lengths not equal: 3 != 2", error.getMessage());
	}
}

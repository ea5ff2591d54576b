package com.google.android.gms.common.util;

import android.util.ArraySet;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

/**
 * The compact set that zzf builds small sets in. It hands the work on to the platform's ArraySet.
 */
public class zza<E> extends AbstractSet<E> {
	private final ArraySet<E> set;

	public zza(int capacity) {
		set = new ArraySet<E>(capacity);
	}

	public zza(Collection<? extends E> items) {
		this(items.size());
		set.addAll(items);
	}

	@Override
	public boolean add(E item) {
		return set.add(item);
	}

	@Override
	public Iterator<E> iterator() {
		return set.iterator();
	}

	@Override
	public int size() {
		return set.size();
	}
}

// Stand-in for the engine's Array, as Stage.b() returns it: the actors in order, with the size in field b.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.List;

public class Array<T> {
	/** size */
	public int b;
	private final ArrayList<T> items = new ArrayList<>();

	public void add(T item) {
		items.add(item);
		b = items.size();
	}

	public void insert(int index, T item) {
		items.add(index, item);
		b = items.size();
	}

	public boolean remove(T item) {
		boolean removed = items.remove(item);
		b = items.size();
		return removed;
	}

	public void clear() {
		items.clear();
		b = 0;
	}

	/** A copy to iterate over while the array may change. */
	public List<T> copy() {
		return new ArrayList<>(items);
	}
}

package com.game.utils.cache;

import java.util.ArrayList;

public class ListBuffer<T> extends ArrayList<T> {

	public ListBuffer(int capacity) {
		super(capacity);
	}

	/**
	 * The last item, removed, or null when empty.
	 */
	public T removeLast() {
		return isEmpty() ? null : remove(size() - 1);
	}
}

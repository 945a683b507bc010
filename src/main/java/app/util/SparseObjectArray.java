package app.util;

/**
 * SparseArray mapping integers to Objects. Unlike a normal array of Objects,
 * there can be gaps in the indices.
 *
 * <p>
 * Note that this container keeps its mappings in an array data structure, using
 * a binary search to find keys. Lookups require a binary search and adds
 * require inserting entries in the array.
 *
 * <p>
 * To help with performance, the container includes an optimization when adding
 * keys in ascending order. Calling {@link #put} with a key that is not larger
 * than the last key in the container will do a full binary search to determine
 * the proper index, but a key that is larger than the last key will be appended
 * directly to the end of the container.
 *
 * <p>
 * It is possible to iterate over the values in this container using
 * {@link #valueAt(int)}. Iterating with ascending values of the index will
 * return the values corresponding to the keys in ascending order.
 * </p>
 */
public final class SparseObjectArray implements Cloneable {
	/**
	 * Marker object that is used to note deleted entries in the array.
	 */
	public static final Object DELETED = new Object();

	/**
	 * Only the first size slots of keys are meaningful and are kept in ascending order; values is
	 * parallel to keys, index for index.
	 */
	public int[] keys;
	public Object[] values;
	public int size;
	/**
	 * When true, values may hold DELETED markers, and size() and valueAt() compact the arrays
	 * before answering.
	 */
	public boolean garbage = false;

	/**
	 * Creates a new SparseObjectArray containing no mappings.
	 */
	public SparseObjectArray() {
		// Rounds the initial capacity up to an allocation-friendly size.
		int capacity = 10 * 4;
		// Picks the smallest (1 << shift) - 12 that fits: 40 bytes grows to 52, giving 13 slots.
		for (int shift = 4; shift < 32; shift++) {
			int ideal = (1 << shift) - 12;
			if (capacity <= ideal) {
				capacity = ideal;
				break;
			}
		}
		keys = new int[capacity / 4];
		values = new Object[capacity / 4];
	}

	/**
	 * Adds mapping from the specified key to the specified value, replacing the
	 * previous mapped value for the key if there was one.
	 *
	 * @param key Key at which to add the mapping.
	 * @param value New value for key.
	 */
	public final void put(final int key, final Object value) {
		// A key above the current last key keeps the keys sorted when appended, so no search or
		// shifting is needed.
		if (size == 0 || key > keys[size - 1]) {
			// Compacting first may free enough slots to avoid growing the arrays.
			if (garbage && size >= keys.length) {
				gc();
			}

			if (size >= keys.length) {
				// Rounds the new capacity up to an allocation-friendly size.
				int need = (size + 1) * 4;
				for (int shift = 4; shift < 32; shift++) {
					int ideal = (1 << shift) - 12;
					if (need <= ideal) {
						need = ideal;
						break;
					}
				}
				int[] nkeys = new int[need / 4];
				Object[] nvalues = new Object[nkeys.length];
				// The arrays are full here, so copying their whole length keeps every entry.
				System.arraycopy(keys, 0, nkeys, 0, keys.length);
				System.arraycopy(values, 0, nvalues, 0, values.length);
				keys = nkeys;
				values = nvalues;
			}

			keys[size] = key;
			values[size] = value;
			size++;
		} else {
			insert(key, value);
		}
	}

	/**
	 * Creates and returns a copy of this SparseObjectArray.
	 *
	 * @return copy of this SparseObjectArray.
	 */
	@Override
	public final SparseObjectArray clone() {
		SparseObjectArray clone = null;
		try {
			clone = (SparseObjectArray) super.clone();
			// The arrays are copied so puts on the clone do not change this container; the value
			// objects themselves are shared.
			clone.keys = keys.clone();
			clone.values = values.clone();
		} catch (CloneNotSupportedException cnse) {
			throw new AssertionError(cnse);
		}
		return clone;
	}

	/**
	 * Removes unnecessary entries from the array.
	 */
	public final void gc() {
		int n = size;
		int o = 0;
		int[] keys = this.keys;
		Object[] values = this.values;

		// Moves live entries left in their existing order; clearing the old slot drops the
		// duplicate reference.
		for (int i = 0; i < n; i++) {
			Object val = values[i];

			if (val != DELETED) {
				if (i != o) {
					keys[o] = keys[i];
					values[o] = val;
					values[i] = null;
				}

				o++;
			}
		}

		garbage = false;
		size = o;
	}

	/**
	 * Gets the Object mapped from the specified key, or
	 * <code>valueIfKeyNotFound</code> if no such mapping has been made.
	 */
	public final Object get(int key, Integer valueIfKeyNotFound) {
		int i = ArraySearch.binarySearch(size, key, this.keys);

		// A DELETED marker counts as an absent key.
		if (i < 0 || values[i] == DELETED) {
			return valueIfKeyNotFound;
		} else {
			return values[i];
		}
	}

	/**
	 * Adds a mapping from the specified key to the specified value, replacing
	 * the previous mapped value for the key if there was one.
	 *
	 * @param key Key at which to add the mapping.
	 * @param value New value for key.
	 */
	public final void insert(int key, Object value) {
		int i = ArraySearch.binarySearch(size, key, this.keys);

		if (i >= 0) {
			values[i] = value;
		} else {
			// The complement of a negative search result is used as the insertion index that keeps
			// keys sorted.
			i = ~i;

			// A deleted slot at the insertion point can be reused in place, because the new key
			// still sorts between its neighbours.
			if (i < size && values[i] == DELETED) {
				keys[i] = key;
				values[i] = value;

				return;
			}

			// Compaction moves entries, so the insertion index found before it is no longer valid.
			if (garbage && size >= keys.length) {
				gc();

				// Search again because indices may have changed.
				i = ~ArraySearch.binarySearch(size, key, this.keys);
			}

			if (size >= keys.length) {
				// Rounds the new capacity up to an allocation-friendly size.
				int need = (size + 1) * 4;
				for (int shift = 4; shift < 32; shift++) {
					int ideal = (1 << shift) - 12;
					if (need <= ideal) {
						need = ideal;
						break;
					}
				}
				int[] nkeys = new int[need / 4];
				Object[] nvalues = new Object[nkeys.length];
				System.arraycopy(keys, 0, nkeys, 0, keys.length);
				System.arraycopy(values, 0, nvalues, 0, values.length);
				keys = nkeys;
				values = nvalues;
			}

			// Shifts the tail right by one to open slot i; nothing moves when inserting at the
			// end.
			if (size - i != 0) {
				System.arraycopy(keys, i, keys, i + 1, size - i);
				System.arraycopy(values, i, values, i + 1, size - i);
			}

			keys[i] = key;
			values[i] = value;
			size++;
		}
	}

	/**
	 * Returns the number of key-value mappings that this SparseObjectArray
	 * currently stores.
	 */
	public final int size() {
		if (garbage) {
			gc();
		}

		return size;
	}

	/**
	 * Given an index in the range <code>0...size()-1</code>, returns the value
	 * from the <code>index</code>th key-value mapping that this
	 * SparseObjectArray stores.
	 *
	 * <p>
	 * The values corresponding to indices in ascending order are guaranteed to
	 * be associated with keys in ascending order, e.g., <code>valueAt(0)</code>
	 * will return the value associated with the smallest key and
	 * <code>valueAt(size()-1)</code> will return the value associated with the
	 * largest key.
	 * </p>
	 */
	public final Object valueAt(int index) {
		if (garbage) {
			gc();
		}

		return values[index];
	}

	/**
	 * Returns a string representation of the mappings contained in this
	 * SparseObjectArray.
	 */
	@Override
	public final String toString() {
		if (size() <= 0) {
			return "{}";
		} else {
			// Only an initial capacity estimate; the builder grows if the text is longer.
			StringBuilder sb = new StringBuilder(28 * size);
			sb.append('{');
			for (int i = 0; i < size; i++) {
				if (i > 0) sb.append(", ");

				if (garbage) {
					gc();
				}

				sb.append(keys[i]);
				sb.append('=');

				Object value = valueAt(i);
				// Prints a placeholder instead of this map's own text when it contains itself,
				// avoiding endless recursion.
				sb.append(value != this ? value : "(this Map)");
			}
			return sb.append('}').toString();
		}
	}
}

package com.bb.aa.topk;

import com.google.common.base.Preconditions;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import com.google.common.math.IntMath;


/**
 * Keeps the {@code K} least elements pushed to it, according to its comparator, and provides a
 * snapshot of them on request.
 *
 * <p>The elements are kept unsorted in a buffer of 2K slots. When the buffer fills up, a
 * quickselect pass moves the K least elements to the front of the buffer and the rest is dropped.
 */
public final class TopKSelector<T> {

    /**
     * Creates a new instance that retains the k least elements according to the given comparator.
     */
    public static <T> TopKSelector<T> create(int k, Comparator<? super T> c) {
        return new TopKSelector<T>(c, k);
    }

    /**
     * The number of elements to report at the end.
     */
    public final int k;

    public final Comparator<? super T> comparator;

    /**
     * A scratch buffer that can hold up to k * 2 elements, that needs to be compacted if it fills up.
     */
    public final T[] buffer;

    /**
     * The number of elements currently found in the buffer.
     */
    public int bufferSize;

    /**
     * The greatest element kept so far; once k elements are buffered, only smaller elements are added.
     */
    public T threshold;

    @SuppressWarnings("unchecked")
    public TopKSelector(Comparator<? super T> c, int k) {
        Preconditions.checkNotNull(c, "comparator");
        this.comparator = c;
        this.k = k;
        Preconditions.checkArgument(k >= 0, "k must be nonnegative, was %s", k);
        // Twice k slots, so k adds run between trims; k = 0 gives an empty array that add never
        // touches.
        buffer = (T[]) new Object[k * 2];
        bufferSize = 0;
        threshold = null;
    }

    /**
     * Adds the given element to the digest.
     */
    public void add(T elem) {
        // With k = 0 nothing is kept and the buffer has no slot to write.
        if (k == 0) {
            return;
        } else if (bufferSize == 0) {
            buffer[0] = elem;
            threshold = elem;
            bufferSize = 1;
        } else if (bufferSize < k) {
            buffer[bufferSize++] = elem;
            // keep threshold at the greatest element buffered so far
            if (comparator.compare(elem, threshold) > 0) {
                threshold = elem;
            }
        } else if (comparator.compare(elem, threshold) < 0) {
            // Otherwise, we need to add to the buffer.
            buffer[bufferSize++] = elem;
            // Trimming only at 2k keeps the linear-time quickselect amortized over k adds.
            if (bufferSize == 2 * k) {
                // We only trim the buffer down to k elements when the buffer reaches 2k elements.
                trimBuffer();
            }
        }
    }

    /**
     * Adds all remaining elements of the given iterator to the digest.
     */
    public void addAll(Iterator<? extends T> elements) {
        while (elements.hasNext()) {
            add(elements.next());
        }
    }

    /**
     * Quickselects the buffer so that its k least elements come first, then shrinks it to k elements.
     */
    public final void trimBuffer() {
        int left = 0;
        int right = 2 * k - 1;

        // Upper bound on the quickselect rounds; past it the remaining range is sorted instead.
        int maxIterations = IntMath.log2(right - left, RoundingMode.CEILING) * 3;
        int iterations = 0;
        int minThresholdPosition = 0;

        while (left < right) {
            // The upper middle index is taken as pivot; for left = 0 and right = 9 it is 5.
            int pivotIndex = (left + right + 1) >>> 1;
            int pos = partition(left, right, pivotIndex);
            // When pos equals k, slots 0 to k-1 already hold the k least elements, in any order.
            if (pos > k) {
                right = pos - 1;
            } else if (pos < k) {
                // The max guarantees progress when the pivot lands on left itself.
                left = Math.max(pos, left + 1);
                // Everything before pos is less than buffer[pos], so the greatest kept element
                // lies at pos or later.
                minThresholdPosition = pos;
            } else {
                break;
            }
            if (++iterations >= maxIterations) {
                Arrays.sort(buffer, left, right + 1, comparator);
                break;
            }
        }

        // Slots from k on are overwritten by later adds.
        bufferSize = k;
        // The new threshold is the greatest of the k kept elements.
        threshold = buffer[minThresholdPosition];
        for (int i = minThresholdPosition + 1; i < k; i++) {
            if (comparator.compare(buffer[i], threshold) > 0) {
                threshold = buffer[i];
            }
        }
    }

    /**
     * Performs a partition operation, given some {@code pivotIndex} which chooses the pivotValue for
     * the partition, and returns the post partition position of the pivot
     */
    public final int partition(int left, int right, int pivotIndex) {
        // The pivot's slot takes buffer[right], leaving right free to receive the pivot at the
        // end.
        T pivotValue = buffer[pivotIndex];
        // Swap pivotValue to end
        buffer[pivotIndex] = buffer[right];
        int storeSwapIndex = left;

        for (int i = left; i < right; i++) {
            if (comparator.compare(buffer[i], pivotValue) < 0) {
                swap(storeSwapIndex, i);
                storeSwapIndex++;
            }
        }
        // Move pivotValue to its final position, with everything less than pivotValue to the left.
        buffer[right] = buffer[storeSwapIndex];
        buffer[storeSwapIndex] = pivotValue;
        return storeSwapIndex;
    }

    public final void swap(int a, int b) {
        T tmp = buffer[a];
        buffer[a] = buffer[b];
        buffer[b] = tmp;
    }

    /**
     * Reports the final list of the K least elements found, in ascending order of the comparator.
     * Repeated calls to this method without adding more elements will return the same result.
     * Calling {@link #add} after calling this method invalidates any previously returned lists.
     *
     * @return in ascending order, the immutable final list.
     */
    public List<T> getTopK() {
        // The buffer may hold up to 2k - 1 unsorted elements; sorting puts the least first.
        Arrays.sort(buffer, 0, bufferSize, comparator);
        if (bufferSize > k) {
            Arrays.fill(buffer, k, buffer.length, null);
            bufferSize = k;
            // After the sort the greatest kept element sits at k - 1.
            threshold = buffer[k - 1];
        }
        // The list wraps a copy, so later adds do not change the contents of a list already
        // returned.
        return Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(buffer, bufferSize)));
    }
}

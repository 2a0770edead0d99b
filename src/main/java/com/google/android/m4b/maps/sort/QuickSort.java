package com.google.android.m4b.maps.sort;

/**
 * Quicksort with median-of-three pivot selection and three-way partitioning.
 * Short ranges are finished by insertion sort.
 */
public final class QuickSort implements Sorter {
  /** Ranges shorter than this are left to insertion sort; also the sampling stride divisor. */
  private static final int MIN_REQ_SAMPLES = 8;

  /** Threshold at which more intensive sampling is advisable. */
  private static final int INTENSIVE_SAMPLE_THRESHOLD = 100;

  /**
   * The sorter keeps no state, so one shared instance serves all callers.
   */
  private static final Sorter INSTANCE = new QuickSort();

  private QuickSort() {}

  /** Get the singleton instance of this sorter. */
  public static Sorter getInstance() {
    return INSTANCE;
  }

  /** {@inheritDoc} */
  @Override
  public void sort(IndexedArray array, int from, int to) {
    for (;;) {
      int length = to - from;
      // The bound to is inclusive, so the range holds length + 1 elements. Ranges of up to 8
      // elements fall through to insertion sort.
      if (length < MIN_REQ_SAMPLES) {
        break;
      }
      // Large ranges use the median of three medians of three as the pivot.
      int median;
      if ((length + 1) > INTENSIVE_SAMPLE_THRESHOLD) {
        // The nine samples sit at from + k * divisor for k from 0 to 8, and the last stays within
        // to. With length 200, divisor is 25 and the samples are from, from + 25, up to from +
        // 200, which equals to.
        int divisor = length / MIN_REQ_SAMPLES;
        int n1 = from + (0 * divisor);
        int n2 = from + (1 * divisor);
        int n3 = from + (2 * divisor);
        int pivot1 = median(array, n1, n2, n3);
        divisor = length / MIN_REQ_SAMPLES;
        n1 = from + (3 * divisor);
        n2 = from + (4 * divisor);
        n3 = from + (5 * divisor);
        int pivot2 = median(array, n1, n2, n3);
        divisor = length / MIN_REQ_SAMPLES;
        n1 = from + (6 * divisor);
        n2 = from + (7 * divisor);
        n3 = from + (8 * divisor);
        int pivot3 = median(array, n1, n2, n3);
        median = median(array, pivot1, pivot2, pivot3);
      } else {
        // Use a simple method, with only three data points.
        median = median(array, from, (from + to) / 2, to);
      }
      // Elements equal to the pivot are gathered at both ends while the two
      // pointers move towards each other.
      int rightBound = to; // Start of the equal elements at the right end
      int i = from;
      int leftBound = from; // End of the equal elements at the left end
      int j = to;
      for (;;) {
        // Skip elements not greater than the pivot, moving equal ones to the
        // left end.
        while ((i <= j) && !(array.less(median, i))) {
          if (!array.less(i, median)) {
            array.swap(leftBound, i);
            // The element at the old pivot index may have moved, so median is re-pointed at an
            // element equal to the pivot.
            median = leftBound;
            leftBound++;
          }
          i++;
        }
        // Skip elements not less than the pivot, moving equal ones to the
        // right end.
        while ((i <= j) && !(array.less(j, median))) {
          if (!array.less(median, j)) {
            array.swap(j, rightBound);
            median = rightBound;
            rightBound--;
          }
          j--;
        }
        if (i <= j) {
          // Large element on the left, small on the right; swap them while
          // keeping track of the pivot.
          if (i == median) {
            // If the pivot is one of the two elements being swapped, follow it to its new index.
            median = j;
          } else if (j == median) {
            median = i;
          }
          array.swap(i, j);
          // Progress.
          i++;
          j--;
        } else {
          break;
        }
      }

      // Move the equal elements from both ends next to the middle.
      int from1 = from;
      // Swapping only the shorter of the two lengths is enough to bring the equal block next to
      // the middle.
      int shiftLength = Math.min((leftBound - from1), (i - leftBound));
      int from2 = i - shiftLength;
      swapRange(array, from1, from2, shiftLength);
      from1 = i;
      shiftLength = Math.min((rightBound - j), (to - rightBound));
      from2 = to + 1 - shiftLength;
      swapRange(array, from1, from2, shiftLength);
      // Recurse into the smaller part and continue the loop with the larger one.
      int from1Bound = (i - (leftBound - from)) - 1;
      int from2Bound = (to + 1 - (rightBound - j));
      int toBound;
      int fromBound;
      // Recursing only into the smaller side keeps the recursion depth logarithmic in the range
      // length.
      if ((from1Bound - from) < (to - from2Bound)) {
        toBound = from1Bound;
        fromBound = from;
        from = from2Bound;
      } else {
        toBound = to;
        fromBound = from2Bound;
        to = from1Bound;
      }
      if (fromBound < toBound) {
        sort(array, fromBound, toBound);
      }
    }
    InsertionSorter.getInstance().sort(array, from, to);
  }

  /**
   * Returns one of i, j or k: the index whose element is the median under less.
   */
  private static int median(IndexedArray array, int i, int j, int k) {
    if (array.less(i, j)) {
      if (!array.less(j, k)) {
        if (array.less(i, k)) {
          return k;
        } else {
          return i;
        }
      }
    } else {
      if (!array.less(k, j)) {
        if (array.less(k, i)) {
          return k;
        } else {
          return i;
        }
      }
    }
    return j;
  }

  /**
   * Swaps the blocks of shiftLength elements starting at a and at b.
   */
  private static void swapRange(IndexedArray array, int a, int b, int shiftLength) {
    for (int i = 0; i < shiftLength; i++) {
      array.swap(a + i, b + i);
    }
  }
}

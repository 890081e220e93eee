package app.range

/** Represents an integer range. */
public class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    override val start: Int get() = first
    override val endInclusive: Int get() = last

    /**
     * Every empty range equals every other empty range whatever its bounds, so 5..1 equals 1..0.
     */
    override fun equals(other: Any?): Boolean =
            other is IntRange && (isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last)

    /**
     * Matches equals: every empty range hashes to -1.
     */
    override fun hashCode(): Int =
            if (isEmpty()) -1 else (31 * first + last)

    override fun isEmpty(): Boolean = first > last

	/**
	 * Checks if the specified [value] belongs to this range.
	 */
	operator fun contains(value: Int): Boolean = first <= value && value <= last

	override fun toString(): String =
        first.toString() + ".." + last

    /**
     * EMPTY is 1..0, which is empty because first > last.
     */
    companion object {
        /** An empty range of values of type Int. */
        val EMPTY: IntRange = IntRange(1, 0)
    }
}

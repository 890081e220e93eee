package app.range

public inline fun max(a: Long, b: Long): Long =
    if (a >= b) a else b

public inline fun minOf(a: Long, b: Long): Long =
    if (a <= b) a else b

public inline fun max(a: Int, b: Int): Int =
    if (a >= b) a else b

public inline fun minOf(a: Int, b: Int): Int =
    if (a <= b) a else b


/**
 * Ensures that this value lies in the specified range [minimumValue]..[maximumValue].
 *
 * @return this value if it's in the range, or [minimumValue] if this value is less than [minimumValue], or [maximumValue] if this value is greater than [maximumValue].
 * @throws IllegalArgumentException if the specified [minimumValue] is greater than the specified [maximumValue].
 */
public fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    // Bounds are checked before clamping. For example, 15.coerceIn(0, 10) returns 10 and
    // -3.coerceIn(0, 10) returns 0.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Returns a progression from this value down to the specified [to] value with the step -1.
 */
public infix fun Int.downTo(to: Int): IntProgression {
    // For example, 5 downTo 2 yields 5, 4, 3, 2. If to is greater than this value, the progression
    // is empty.
    return IntProgression.fromClosedRange(this, to, -1)
}

/**
 * Returns a progression that goes over the same range with the given step.
 */
public infix fun IntProgression.step(step: Int): IntProgression {
    // The step must be positive, and the direction comes from the receiver. For example, (10
    // downTo 1) step 3 yields 10, 7, 4, 1.
    checkStepIsPositive(step > 0, step)
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

/**
 * Creates a range from this [Int] value up to but excluding the specified [to] value.
 *
 * If the [to] value is less than or equal to this value, the returned range is empty.
 */
public infix fun Int.until(to: Int): IntRange {
    // to - 1 would overflow at Int.MIN_VALUE, so that case returns EMPTY. For example, 0 until 3
    // is 0..2 and 3 until 3 is 3..2, which is empty.
    return if (to <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(this, to - 1)
}

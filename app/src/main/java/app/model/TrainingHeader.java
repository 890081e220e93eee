/*
 * Immutable value object wrapping one flag; equality, hash code and text form all depend on that
 * flag alone.
 */
package app.model;

public final class TrainingHeader {
    private final boolean withHeight;

    public TrainingHeader(boolean withHeight) {
        this.withHeight = withHeight;
    }

    public final boolean getWithHeight() {
        return withHeight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TrainingHeader)) return false;

        TrainingHeader other = (TrainingHeader) o;
        return withHeight == other.withHeight;
    }

    @Override
    public int hashCode() {
        int hash = withHeight ? 1 : 0;
        // True gives 1 and false gives 0, so equal headers always share a hash.
        return hash != 0 ? 1 : hash;
    }

    @Override
    public String toString() {
        return "TrainingHeader(withHeight=" + withHeight + ")";
    }
}

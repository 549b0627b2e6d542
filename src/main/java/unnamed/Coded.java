/*
 * Lets each constant set override a single id accessor and still answer all of them. A
 * guard-taking accessor walks down the chain to getId, then to getCode() and getOrdinal(), and
 * stops at the first one that is overridden; the plain accessors go straight to getCode(). A set
 * that overrides only ordinalAt gets that value from getScaledValue, getIndex and getCode(int),
 * but getId and getMask still end at getOrdinal. A set that overrides none of them gets -1 from
 * every accessor.
 */
package unnamed;

/**
 * A constant of a fixed set with a numeric id. The sets name their accessors differently and each
 * overrides a different subset, so every accessor has a default: the guard-taking id accessors
 * forward along one chain (getScaledValue, getIndex, getCode(int), ordinalAt, getValueFor, getId,
 * getCode), so each reaches the one its set overrides; the other plain accessors fall back to
 * getCode().
 */
public interface Coded {

    default int getScaledValue(int guard) {
        return getIndex(guard);
    }

    default int getIndex(int guard) {
        return getCode(guard);
    }

    default int getCode(int guard) {
        return ordinalAt(guard);
    }

    default int ordinalAt(int guard) {
        return getValueFor(guard);
    }

    default int getValueFor(int guard) {
        return getId();
    }

    default int getId() {
        return getCode();
    }

    default int getCode() {
        return getOrdinal();
    }

    default int getOrdinal() {
        return -1;
    }

    default int getSpan() {
        return getCode();
    }

    default int getBits() {
        return getCode();
    }

    default int getMask() {
        return getCode();
    }

    default int getRank() {
        return getCode();
    }

    default int getWeight() {
        return getCode();
    }

    default int getLevel() {
        return getCode();
    }

    default int getCodeValue() {
        return getCode();
    }

    default int getAlternateCode() {
        return getCode();
    }
}

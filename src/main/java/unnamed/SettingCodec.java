/*
 * Collapses the many read and apply entry points of StateCodec into one read and one apply, so a
 * subclass implements each only once. The version arguments of readWithVersion and applyToChecked
 * are ignored, and every variant behaves the same. outer is the group the delta belongs to, fixed
 * at construction.
 */
package unnamed;

/**
 * Common shape of the EntryGroup delta kinds that keep one layout: every reader reads the same
 * payload (read) and every apply variant makes the same change (apply). ModeStateCodec and
 * LoginResponse spell their variants out instead.
 * These kinds and their layouts are this project's own choice, not fixed by other code.
 */
abstract class SettingCodec extends StateCodec {
    final EntryGroup outer;

    SettingCodec(EntryGroup outer) {
        this.outer = outer;
    }

    abstract void read(ByteStream buf);

    abstract void apply(Sprites sprites);

    @Override
    void readWithVersion(ByteStream buf, int version) {
        read(buf);
    }

    @Override
    void readStateLegacy(ByteStream buf) {
        read(buf);
    }

    @Override
    void readStateAlt(ByteStream buf) {
        read(buf);
    }

    @Override
    void readState(ByteStream buf) {
        read(buf);
    }

    @Override
    void applyToView(Sprites sprites) {
        apply(sprites);
    }

    @Override
    void applyToCopy(Sprites sprites) {
        apply(sprites);
    }

    @Override
    void applyToChecked(Sprites sprites, int version) {
        try {
            apply(sprites);
        } catch (RuntimeException e) {
            // Only this variant wraps a failure, adding a location tag before rethrowing; the
            // other variants let the RuntimeException pass unchanged.
            throw ExceptionWrapper.wrapException(e, "sc.ac(" + ')');
        }
    }

    @Override
    void applyToTarget(Sprites sprites) {
        apply(sprites);
    }
}

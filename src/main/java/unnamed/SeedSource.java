/*
 * Produces a SecureRandom that has already drawn one int, either through call(), which lets it run
 * as a Callable task, or through the two static helpers. The static cacheDir, config and storage
 * fields are shared holders that no code here reads or writes.
 */
package unnamed;

import java.io.File;
import java.security.SecureRandom;
import java.util.concurrent.Callable;

public class SeedSource implements Callable {
    static File cacheDir;
    static Archive config;
    static Archive storage;

    SeedSource() {
        // Empty constructor
    }

    public static Object newSeed(SeedSource seedSource) {
        if (seedSource == null) {
            seedSource.call();
        }
        var random = new SecureRandom();
        // The int drawn here is thrown away, so any self-seeding takes place now and not at the
        // caller's first use.
        random.nextInt();
        return random;
    }

    public static Object newSeedChecked(SeedSource seedSource) {
        if (seedSource == null) {
            return seedSource.call();
        } else {
            var random = new SecureRandom();
            random.nextInt();
            return random;
        }
    }

    @Override
    public Object call() {
        try {
            var random = new SecureRandom();
            random.nextInt();
            return random;
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrapException(exception, "dm.call(" + ')');
        }
    }
}

package unnamed;

import java.net.URL;

import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.InitializationError;
import org.microemu.app.classloader.MIDletClassLoader;
import org.microemu.app.util.MIDletResourceLoader;
import org.microemu.log.Logger;

import ca.lanredex.flight.MemoryEmulator;

/**
 * Test helper: runs a test class as MicroEmulator runs a MIDlet, loaded by its
 * MIDlet class loader, so that the game's resource look-ups find the files of
 * the build, and with record stores in memory.
 */
public class MIDletRunner extends BlockJUnit4ClassRunner {

    public MIDletRunner(Class<?> testClass) throws InitializationError {
        // JUnit runs the copy loaded by the MIDlet loader; statics set in tests are those of that
        // copy.
        super(load(testClass));
    }

    private static Class<?> load(Class<?> testClass) throws InitializationError {
        try {
            // the game's classes are the MIDlet's; JUnit and the host come from the test's class path
            MIDletClassLoader loader = new MIDletClassLoader(MIDletRunner.class.getClassLoader()) {
                public boolean classLoadByParent(String name) {
                    // Only classes under "unnamed." come from the MIDlet loader; everything else,
                    // JUnit and MicroEmulator included, is shared with the parent.
                    return !name.startsWith("unnamed.");
                }
            };
            // The test classes and the game classes may sit in the same build directory.
            loader.addURL(location(testClass));
            loader.addURL(location(GameLoop.class));
            // The game's resource look-ups go through this loader.
            MIDletResourceLoader.classLoader = loader;
            Logger.removeAllAppenders();
            // Installed before the class loads, so each test class starts with empty record
            // stores.
            MemoryEmulator.install();
            return loader.loadClass(testClass.getName());
        } catch (Exception e) {
            // Any failure fails the class before a test runs.
            throw new InitializationError(e);
        }
    }

    private static URL location(Class<?> c) {
        return c.getProtectionDomain().getCodeSource().getLocation();
    }
}

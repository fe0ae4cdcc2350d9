/*
 * Provides MicroEmulator with a host whose only stateful part is an in-memory record store
 * manager. Every other host call returns null, false or the fixed value 1, or does nothing. Tests
 * call install before each case so that MIDletBridge swaps in a fresh manager, and code that opens
 * record stores finds none left from an earlier test.
 */
package ca.lanredex.flight;

import java.io.InputStream;

import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.MicroEmulator;
import org.microemu.RecordStoreManager;
import org.microemu.app.launcher.Launcher;
import org.microemu.util.MemoryRecordStoreManager;

/** Test helper: a MicroEmulator host whose record stores live in memory. */
public class MemoryEmulator implements MicroEmulator {

    /**
     * Each instance owns its own manager, so installing a new instance is what empties the stores.
     */
    private final RecordStoreManager recordStores = new MemoryRecordStoreManager();

    /** Installs a new host, so that record stores start empty. */
    public static void install() {
        MIDletBridge.setMicroEmulator(new MemoryEmulator());
    }

    public RecordStoreManager getRecordStoreManager() { return recordStores; }
    public Launcher getLauncher() { return null; }
    public String getAppProperty(String key) { return null; }
    public InputStream getResourceAsStream(String name) { return null; }
    public void notifyDestroyed(MIDletContext context) { }
    public void destroyMIDletContext(MIDletContext context) { }
    public int checkPermission(String permission) { return 1; }
    public boolean platformRequest(String url) { return false; }
}

/*
 * Checks that FileManager writes a settings segment to record stores, that a second FileManager
 * reads it back, and that saving with nothing written leaves the main file invalid. Before each
 * test a new MemoryEmulator empties the record stores and new framework globals are set. The
 * settings helper returns the main file's settings segment stream in the requested mode.
 */
package ca.lanredex.texasholdem09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import ca.lanredex.flight.FrameworkGlobals;
import ca.lanredex.flight.J2MEApp;
import ca.lanredex.flight.MemoryEmulator;

public class FileManagerTest {

    @Before
    public void emptyDataStore() {
        MemoryEmulator.install();
        J2MEApp.mFrameworkGlobals = new FrameworkGlobals();
    }

    private static FileSegmentStream settings(FileManager files, int mode) {
        return files.mFiles[FileManager.fileMain].GetSegmentStream(FileManager.idSettings, mode);
    }

    @Test
    public void savedSegmentsReadBackInANewSession() {
        FileManager saving = new FileManager();
        FileSegmentStream out = settings(saving, FileSegmentStream.modeWrite);
        out.WriteShort((short) -1234);
        out.WriteBoolean(true);
        // The writer sets the valid-data flag, and the reader checks it with HasValidData before
        // trusting the values.
        out.SetValidDataFlag(true);
        assertTrue(saving.OnSave());

        FileManager loading = new FileManager();
        // The new manager reads the main file explicitly before its settings segment is opened for
        // reading.
        loading.mFiles[FileManager.fileMain].OnSerialize(FileHandler.opRead);
        FileSegmentStream in = settings(loading, FileSegmentStream.modeRead);
        assertTrue(in.HasValidData());
        assertEquals(-1234, in.ReadShort());
        assertTrue(in.ReadBoolean());
        // A single save counts as one writing of the main file and leaves the backup file invalid.
        assertEquals(1, loading.mFiles[FileManager.fileMain].GetWritingCount());
        assertFalse(loading.mFiles[FileManager.fileBackup].IsValid());
    }

    @Test
    public void unchangedSegmentsAreNotWritten() {
        FileManager files = new FileManager();
        files.OnSave();
        // Saving right after construction, with no segment written, leaves the main file invalid.
        assertFalse(files.mFiles[FileManager.fileMain].IsValid());
    }
}

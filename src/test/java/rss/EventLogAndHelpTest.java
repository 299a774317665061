/*
 * Runs the program against a simulated station and checks the event log file it writes, its
 * refusal of hidden and read-only files, and that the Help button shows a page that depends on the
 * station's front panel type.
 */
package rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;

import org.junit.Assume;
import org.junit.Test;

import rss.gui.service.screens.QuantarStatusPanel;

/** Jobs 11 and 13: the event log and the help button. */
public class EventLogAndHelpTest extends StationTestCase
{
    @Test
    public void logsSnapshotAndStatusChanges() throws Exception
    {
        File folder = Files.createTempDirectory("log").toFile();
        startStation("station-fp3.txt");
        QuantarStatusPanel panel = open();
        // The name is given without an extension; the file read below is mylog.txt, so ".txt" is
        // added.
        startLog(folder, "mylog");
        // The Start Log button turning into Stop Log shows logging has begun.
        waitFor(() -> find(AbstractButton.class, "Stop Log") != null);
        click(panel.m_keyUpBtn);
        waitFor(() -> panel.m_stationStatus.getTransmitter().equals("PA FULL"));
        click(panel.m_dekeyBtn);
        // the Dekey reply sets the label; the status line that follows it is what gets logged
        waitFor(() -> panel.m_stationStatus.getTransmitter().equals("PA INACTIVE"));
        click(find(AbstractButton.class, "Stop Log"));
        waitFor(() -> find(AbstractButton.class, "Start Log") != null);
        String log = new String(Files.readAllBytes(new File(folder, "mylog.txt").toPath()));
        // The log opens with a start time header, followed by a snapshot of the station that
        // includes its serial number.
        assertTrue(log.startsWith("  START LOG TIME  : "));
        assertTrue(log.contains("Serial Number:           442CEX1001"));
        // Only the text after the real-time header is searched for changes, so values from the
        // snapshot cannot satisfy the checks.
        String changes = log.substring(log.indexOf("REAL TIME UPDATE"));
        // the 5 s status stream may log PA INACTIVE before Key Up too
        int keyed = changes.indexOf("Transmitter:             PA FULL");
        // PA INACTIVE must appear somewhere after the first PA FULL, proving the dekey was logged
        // after the key up.
        assertTrue(keyed >= 0 && changes.indexOf("Transmitter:             PA INACTIVE", keyed) > keyed);
        assertTrue(changes.contains("STOP LOG TIME"));
    }

    @Test
    public void refusesHiddenAndReadOnlyFiles() throws Exception
    {
        File folder = Files.createTempDirectory("log").toFile();
        new File(folder, ".hidden.txt").createNewFile();
        File readOnly = new File(folder, "readonly.txt");
        readOnly.createNewFile();
        // Made read-only before the station starts, so the program sees it in that state when
        // asked to log to it.
        readOnly.setWritable(false);
        startStation("station-fp3.txt");
        open();
        startLog(folder, ".hidden.txt");
        assertEquals("The file is hidden. Choose another file.", answer(JOptionPane.OK_OPTION));
        // root may write any file
        Assume.assumeFalse(readOnly.canWrite());
        startLog(folder, "readonly");
        assertEquals("The file is read-only. Choose another file.", answer(JOptionPane.OK_OPTION));
        // Still empty, so nothing was written to the refused file.
        assertEquals(0, readOnly.length());
    }

    @Test
    public void helpShowsThePageForTheStationType() throws Exception
    {
        startStation("station-fp3.txt");
        open();
        click(find(AbstractButton.class, "Help"));
        // The front panel 3 station's help mentions channel stepping.
        waitFor(() -> find(JEditorPane.class, null).getText().contains("Next Channel"));
        answer(JOptionPane.OK_OPTION);
        // Closes the first window before a second station starts, so the next find sees only the
        // new help page.
        closeAll();

        startStation("station-fp01.txt");
        open();
        click(find(AbstractButton.class, "Help"));
        // The front panel 01 station's help covers IR channel control instead.
        waitFor(() -> find(JEditorPane.class, null).getText().contains("IR Channel Disable"));
    }
}

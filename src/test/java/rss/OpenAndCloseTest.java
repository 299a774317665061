/*
 * Runs the program against simulated stations and checks what happens when the service window
 * opens and closes: which tabs and buttons are offered for each station and system type, the
 * commands sent to the station, and the status bar hints. It also checks that unsupported hardware
 * stops the session before the firmware query, that unsupported version queries and a failing step
 * do not stop the opening sequence, and that closing the window stops the session and finishes an
 * open log.
 */
package rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import rss.controller.RssMain;
import rss.gui.service.screens.QuantarStatusPanel;

/** Jobs 1 and 14: opening the service window on a station, and closing it. */
public class OpenAndCloseTest extends StationTestCase
{
    @Test
    public void opensConventionalStationWithChannelSteppingAndHints() throws Exception
    {
        startStation("station-fp3.txt");
        QuantarStatusPanel panel = open();
        // The panel offers three tabs.
        assertEquals(3, panel.m_statusPanelTab.getTabCount());
        // A front panel 3 conventional station can step channels but has no IR channel enable or
        // disable.
        assertTrue(panel.m_nextChanBtn.isEnabled() && panel.m_prevChanBtn.isEnabled());
        assertFalse(panel.m_channelEnableBtn.isEnabled() || panel.m_channelDisableBtn.isEnabled());
        assertEquals("442CEX1001", panel.m_hardwareStatus.getSerialNumber());
        // m_stationOutput records the session, so this checks DEREGISTER was answered OK before
        // the front panel monitor was started.
        assertTrue(m_stationOutput.indexOf("> DEREGISTER\n< OK\n> FPM START") > 0);
        // Sends a mouse entry on the event thread, which is what fires the hint set by
        // RssStatusBarListener.registerComponent.
        SwingUtilities.invokeAndWait(() -> panel.m_resetBtn.dispatchEvent(
                new MouseEvent(panel.m_resetBtn, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false)));
        // The hint appears as the text of a label in the status bar.
        assertNotNull(find(JLabel.class, "Click this button to reset the station"));
    }

    @Test
    public void enablesButtonsBySystemType() throws Exception
    {
        startStation("station-fp01.txt");
        QuantarStatusPanel panel = open();
        // Only one of the IR channel buttons has to be on, depending on the channel's current
        // state.
        assertTrue(panel.m_channelEnableBtn.isEnabled() || panel.m_channelDisableBtn.isEnabled());
        assertFalse(panel.m_nextChanBtn.isEnabled() || panel.m_prevChanBtn.isEnabled());
        assertTrue(panel.m_stationStatus.m_rcvrSquelchBtn.isEnabled());
        closeAll();

        // The system type line overrides the station file; an IntelliRepeater station gets no
        // squelch, intercom, speaker or channel controls.
        startStation("station-fp3.txt", "DSTCG.system_type = INTELLIREPEATER 6.0");
        panel = open();
        assertFalse(panel.m_stationStatus.m_rcvrSquelchBtn.isEnabled() || panel.m_stationStatus.m_intercomOnBtn.isEnabled()
                || panel.m_stationStatus.m_localSpkrUpBtn.isEnabled());
        assertFalse(panel.m_channelEnableBtn.isEnabled() || panel.m_nextChanBtn.isEnabled());
    }

    @Test
    public void refusesUnsupportedHardware() throws Exception
    {
        startStation("station-fp3.txt", "HW VERSION = OMNITAC");
        // Started through main rather than open, since no service window is expected to appear.
        RssMain.main(new String[0]);
        assertEquals("The station's hardware is not supported by this program.", answer(JOptionPane.OK_OPTION));
        assertClosed();
        // The session is stopped, and FW VERSION is never queried, so the check on hardware ends
        // the opening sequence early.
        waitFor(() -> m_stationOutput.indexOf("> SESSION STOP") > 0);
        assertTrue(m_stationOutput.indexOf("> FW VERSION") < 0);
    }

    @Test
    public void toleratesUnsupportedVersionQueriesAndFailingSteps() throws Exception
    {
        // no HW VERSION and no FP VERSION answer -196414, which keeps front panel 01; a missing
        // MAX CHANNEL fails its panel method, and the sequence goes on
        startStation("station-fp3.txt", "HW VERSION", "FP VERSION", "MAX CHANNEL");
        QuantarStatusPanel panel = open();
        // The power amplifier label filling in shows that opening went on past the failed step.
        waitFor(() -> panel.m_hardwareStatus.getPowerAmplifier().equals("INACTIVE"));
        assertTrue(m_stationOutput.indexOf("> FPM START") > 0);
    }

    @Test
    public void closingEndsSessionAndFinishesLog() throws Exception
    {
        File folder = Files.createTempDirectory("log").toFile();
        startStation("station-fp3.txt");
        QuantarStatusPanel panel = open();
        startLog(folder, "closed");
        // Waits until the log has content so closing must finish a log already in progress.
        waitFor(() -> new File(folder, "closed.txt").length() > 0);
        // A WINDOW_CLOSING event on the event thread acts like the user closing the window.
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(panel).dispatchEvent(
                new WindowEvent(SwingUtilities.getWindowAncestor(panel), WindowEvent.WINDOW_CLOSING)));
        assertClosed();
        assertTrue(m_stationOutput.indexOf("> SESSION STOP\n< OK") > 0);
        // The log ends with the stop time written when the window closed.
        assertTrue(new String(Files.readAllBytes(Paths.get(folder.getPath(), "closed.txt"))).contains("STOP LOG TIME"));
    }
}

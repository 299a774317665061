/*
 * Runs the program against simulated stations and checks that each button sends its command and
 * that the screen follows the station's answers. Each toggle test clicks one button, waits for the
 * status label and the opposite button to change, then clicks back. The failure tests kill the
 * station first and check that each command shows an error dialog and leaves the buttons as they
 * were.
 */
package rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.Test;

import rss.gui.service.screens.QuantarStatusPanel;

/** Jobs 6 to 10 and 12: the buttons send their commands and the screen follows the station. */
public class StationControlsTest extends StationTestCase
{
    @Test
    public void keysUpAndDekeys() throws Exception
    {
        startStation("station-fp3.txt");
        QuantarStatusPanel panel = open();
        click(panel.m_keyUpBtn);
        // All three must hold at once: the keyed label, the Dekey button enabled and the
        // transmitter at full power.
        waitFor(() -> find(JLabel.class, "Station is Keyed") != null && panel.m_dekeyBtn.isEnabled()
                && panel.m_stationStatus.getTransmitter().equals("PA FULL"));
        click(panel.m_dekeyBtn);
        waitFor(() -> find(JLabel.class, "Station is DeKeyed") != null && panel.m_keyUpBtn.isEnabled());
    }

    @Test
    public void keyUpOnDisabledChannelIsRefusedAndCloses() throws Exception
    {
        // With the channel disabled, the station refuses the key up.
        startStation("station-fp01.txt", "CHN STATUS = DISABLED");
        QuantarStatusPanel panel = open();
        click(panel.m_keyUpBtn);
        // The text is the fallback ErrorPopup builds when ErrorMessages has no entry for the code;
        // the refusal also ends the session.
        assertEquals("Error -196401", answer(JOptionPane.OK_OPTION));
        assertClosed();
        waitFor(() -> m_stationOutput.indexOf("> SESSION STOP") > 0);
    }

    @Test
    public void disablesAndEnablesIrChannel() throws Exception
    {
        startStation("station-fp01.txt");
        QuantarStatusPanel panel = open();
        click(panel.m_channelDisableBtn);
        // Disable leaves the channel DISABLED and swaps which of the two buttons is enabled.
        waitFor(() -> panel.m_stationStatus.getChannelStatus().equals("DISABLED") && panel.m_channelEnableBtn.isEnabled()
                && !panel.m_channelDisableBtn.isEnabled());
        click(panel.m_channelEnableBtn);
        waitFor(() -> panel.m_stationStatus.getChannelStatus().equals("ENABLED") && panel.m_channelDisableBtn.isEnabled());
    }

    @Test
    public void disablesAndEnablesAccess() throws Exception
    {
        startStation("station-fp3.txt");
        QuantarStatusPanel panel = open();
        // the access state read at open offers Disable only
        assertTrue(panel.m_accessDisableBtn.isEnabled() && !panel.m_accessEnableBtn.isEnabled());
        click(panel.m_accessDisableBtn);
        // Access disable shows as a channel status of its own, then Enable restores ENABLED.
        waitFor(() -> panel.m_stationStatus.getChannelStatus().equals("ACCESS DISABLED") && panel.m_accessEnableBtn.isEnabled()
                && !panel.m_accessDisableBtn.isEnabled());
        click(panel.m_accessEnableBtn);
        waitFor(() -> panel.m_stationStatus.getChannelStatus().equals("ENABLED") && panel.m_accessDisableBtn.isEnabled());
    }

    @Test
    public void stepsChannelsAndWraps() throws Exception
    {
        // Starts on channel 16 with its own frequency so that stepping can be seen to wrap.
        startStation("station-fp3.txt", "CHN = 16", "RPTR TX FREQ = 851.3875");
        QuantarStatusPanel panel = open();
        click(panel.m_nextChanBtn);
        // Next from channel 16 wraps to channel 1 and its frequency 851.0125.
        waitFor(() -> panel.m_hardwareStatus.getChannelNumber().equals("1") && panel.m_nextChanBtn.isEnabled()
                && panel.m_hardwareStatus.getTxFrequency().equals("851.0125"));
        click(panel.m_prevChanBtn);
        // Previous from channel 1 wraps back to channel 16.
        waitFor(() -> panel.m_hardwareStatus.getChannelNumber().equals("16")
                && panel.m_hardwareStatus.getTxFrequency().equals("851.3875"));
    }

    @Test
    public void resetsStationOnlyAfterConfirmation() throws Exception
    {
        startStation("station-fp3.txt");
        QuantarStatusPanel panel = open();
        click(panel.m_resetBtn);
        // The confirmation mentions Reset; answering No must send nothing.
        assertTrue(answer(JOptionPane.NO_OPTION).contains("Reset"));
        // Gives a wrongly sent RESET time to reach the station before checking.
        Thread.sleep(500);
        assertFalse(m_stationOutput.indexOf("> RESET") > 0);
        click(panel.m_resetBtn);
        answer(JOptionPane.YES_OPTION);
        assertClosed();
        assertTrue(m_stationOutput.indexOf("> RESET\n< OK") > 0);
        // After a reset the serial ASCII timeout system property reads 2500.
        assertEquals(2500, Integer.getInteger("css.serialASCIITimeout").intValue());
    }

    @Test
    public void failedCommandsShowErrorsAndRestoreButtons() throws Exception
    {
        startStation("station-fp3.txt");
        QuantarStatusPanel panel = open();
        // Kills the station and waits for it to end, so every command below fails on a closed
        // link.
        m_station.destroy();
        m_station.waitFor();
        Thread.sleep(500);
        click(panel.m_resetBtn);
        answer(JOptionPane.YES_OPTION);
        assertEquals("The station could not be reset.", answer(JOptionPane.OK_OPTION));
        click(panel.m_accessDisableBtn);
        assertEquals("The station gave no answer.", answer(JOptionPane.OK_OPTION));
        // After the failure, Disable is offered again and Enable is not, as before the click.
        waitFor(() -> panel.m_accessDisableBtn.isEnabled() && !panel.m_accessEnableBtn.isEnabled());
        click(panel.m_nextChanBtn);
        // Whatever error is shown, the channel must stay 1 and the Next button come back.
        answer(JOptionPane.OK_OPTION);
        waitFor(() -> panel.m_nextChanBtn.isEnabled() && panel.m_hardwareStatus.getChannelNumber().equals("1"));
    }

    @Test
    public void stationStatusControls() throws Exception
    {
        startStation("station-fp3.txt");
        QuantarStatusPanel panel = open();
        click(panel.m_stationStatus.m_intercomOnBtn);
        // Intercom ON also enables the Off button.
        waitFor(() -> panel.m_stationStatus.getIntercom().equals("ON") && panel.m_stationStatus.m_intercomOffBtn.isEnabled());
        click(panel.m_stationStatus.m_rcvrSquelchBtn);
        waitFor(() -> panel.m_stationStatus.getRcvrSquelch().equals("PL"));
        click(panel.m_stationStatus.m_localSpkrUpBtn);
        // The volume starts at 5, so one step up gives 6 and two steps down then give 4.
        waitFor(() -> panel.m_stationStatus.getSpkrVol().equals("6"));
        click(panel.m_stationStatus.m_localSpkrDnBtn);
        click(panel.m_stationStatus.m_localSpkrDnBtn);
        waitFor(() -> panel.m_stationStatus.getSpkrVol().equals("4"));
    }
}

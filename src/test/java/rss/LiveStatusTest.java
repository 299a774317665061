/*
 * Runs the program against simulated stations of both front panel types and checks how their
 * status lines are shown on the hardware and station tabs. Each rules test feeds single status
 * lines through feed and reads the labels that follow from them, so each case rests on the state
 * left by the lines fed before it. The last tests check the status message table and that a lost
 * connection or a reset banner ends in an error dialog and a closed window.
 */
package rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.Test;

import rss.gui.service.screens.QuantarHardwareStatus;
import rss.gui.service.screens.QuantarStationStatus;
import rss.gui.service.screens.QuantarStatusPanel;

/** Jobs 2 to 5: the station's status lines on the screen, lost connection and station reset. */
public class LiveStatusTest extends StationTestCase
{
    @Test
    public void showsFrontPanel3Status() throws Exception
    {
        startStation("station-fp3.txt");
        QuantarStatusPanel panel = open();
        QuantarHardwareStatus hardware = panel.m_hardwareStatus;
        QuantarStationStatus station = panel.m_stationStatus;
        // A speaker volume of 5 serves as the sign that the station's status lines have reached
        // the screen before the other labels are read.
        waitFor(() -> station.getSpkrVol().equals("5"));
        // Labels are joined by single spaces so one assertion covers many fields in a fixed order.
        assertEquals("LOCKED OPERATIONAL OPERATIONAL OPERATIONAL OPERATIONAL INSTALLED NOT INSTALLED 851.0125",
                String.join(" ", hardware.getTxSynthesizer(), hardware.getExciter(), hardware.getPowerAmplifier(),
                        hardware.getExternalRef(), hardware.getControl(), hardware.getV24Link(), hardware.getRx2Synthesizer(),
                        hardware.getTxFrequency()));
        assertEquals("VOICE LOCAL ON NO STATE CSQ OFF PA INACTIVE INACTIVE",
                String.join(" ", station.getStationUsage(), station.getSite(), station.getAc(), station.getChannelStatus(),
                        station.getRcvrSquelch(), station.getIntercom(), station.getTransmitter(), station.getReceiver1()));
        // Finding the label by its text shows the initial keyed state read at open.
        assertNotNull(find(JLabel.class, "Station is DeKeyed"));
    }

    @Test
    public void showsFrontPanel01Status() throws Exception
    {
        startStation("station-fp01.txt");
        QuantarStatusPanel panel = open();
        QuantarHardwareStatus hardware = panel.m_hardwareStatus;
        QuantarStationStatus station = panel.m_stationStatus;
        waitFor(() -> station.getSpkrVol().equals("7"));
        assertEquals("FAILED OPERATIONAL OPERATIONAL USHO COLD INACTIVE N/A LOCKED",
                String.join(" ", hardware.getReceiver2(), hardware.getReceiver1(), hardware.getControl(),
                        hardware.getExternalRef(), hardware.getPowerAmplifier(), hardware.getV24Link(), hardware.getTxSynthesizer()));
        assertEquals("CONTROL/ACTIVE MASTER WIDE TRUNKING ENABLED ACTIVE FAILED ON DIAG ENABLED",
                String.join(" ", station.getStationUsage(), station.getSite(), station.getTransmitter(), station.getReceiver1(),
                        station.getReceiver2(), station.getAc(), station.getPIB()));
        // Closes the window so the next station starts with a fresh one.
        closeAll();

        // with the transmitter board disabled in the codeplug, the transmitter is not installed
        startStation("station-fp01.txt", "station_info.station_info_table.hardware_configuration.transmitter.board_enable = 0");
        QuantarStatusPanel second = open();
        waitFor(() -> second.m_stationStatus.getTransmitter().equals("NOT INSTALLED"));
        assertEquals("NOT INSTALLED NOT INSTALLED", second.m_hardwareStatus.getTxSynthesizer() + " "
                + second.m_hardwareStatus.getExciter());
    }

    @Test
    public void frontPanel3Rules() throws Exception
    {
        startStation("station-fp3.txt");
        QuantarStatusPanel panel = open();
        QuantarHardwareStatus hardware = panel.m_hardwareStatus;
        QuantarStationStatus station = panel.m_stationStatus;
        // feed sends the given lines and returns what the supplier reads afterwards; one lock line
        // drives both the synthesizer and the exciter labels.
        assertEquals("UNLOCKED FAILED", feed(() -> hardware.getTxSynthesizer() + " " + hardware.getExciter(), "TX_LOCK = OFF"));
        assertEquals("PA FAIL", feed(station::getTransmitter, "PA_FAIL = ON"));
        // Full power both sets the transmitter label and switches the keyed label.
        assertEquals("PA FULL Station is Keyed", feed(() -> station.getTransmitter() + " "
                + find(JLabel.class, "Station is Keyed").getText(), "PA_FULL = FULL"));
        // An unknown repeater mode shows as BOGUS, while a minor station control status shows as
        // WARNING.
        assertEquals("USHO COLD WARNING BOGUS WIDE", feed(() -> String.join(" ", hardware.getExternalRef(), hardware.getControl(),
                station.getStationUsage(), station.getSite()), "STN REF STATUS = COLD", "SC STATUS = MINOR",
                "RPTR MODE = SOMETHING", "RPTR SITE STATUS = WIDE"));
        // the receiver is drawn from its lock state: not installed, then present again
        assertEquals("NOT INSTALLED NOT INSTALLED NOT INSTALLED", feed(() -> String.join(" ", hardware.getRx1Synthesizer(),
                hardware.getReceiver1(), station.getReceiver1()), "RX1_ACTIVE = ON", "RX_LOCK = NOT_INST"));
        // With the receiver back, the hardware receiver label shows N/A while the station tab
        // shows ACTIVE.
        assertEquals("UNLOCKED N/A ACTIVE", feed(() -> String.join(" ", hardware.getRx1Synthesizer(),
                hardware.getReceiver1(), station.getReceiver1()), "RX_LOCK = OFF"));
        // A lock value that is neither ON nor OFF is shown as it was sent under front panel 3.
        assertEquals("CABLE", feed(hardware::getRx1Synthesizer, "RX_LOCK = CABLE"));
        // a line without "=" is skipped
        assertEquals("1", feed(hardware::getChannelNumber, "CHN"));
    }

    @Test
    public void frontPanel01Rules() throws Exception
    {
        startStation("station-fp01.txt");
        QuantarStatusPanel panel = open();
        QuantarHardwareStatus hardware = panel.m_hardwareStatus;
        QuantarStationStatus station = panel.m_stationStatus;
        // under front panel 01 a lock value other than ON or OFF shows the synthesizer not installed
        assertEquals("NOT INSTALLED", feed(hardware::getRx1Synthesizer, "RX_LOCK = NO_STATE"));
        assertEquals("NOT INSTALLED NOT INSTALLED", feed(() -> hardware.getReceiver1() + " " + station.getReceiver1(),
                "RX_LOCK = NOT_INST", "RX1_FAIL = ON"));
        // Lock ON makes the synthesizer LOCKED, but the receiver labels keep FAILED from the
        // RX1_FAIL line fed before.
        assertEquals("LOCKED FAILED FAILED", feed(() -> String.join(" ", hardware.getRx1Synthesizer(),
                hardware.getReceiver1(), station.getReceiver1()), "RX_LOCK = ON"));
        // Five lines fed together: a non-master control mode, the 5 MHz network on the control
        // label, an AC failure and a transmitter inhibit.
        assertEquals("CONTROL 5MHZ NET FAILED INHIBITED", feed(() -> String.join(" ", station.getStationUsage(),
                hardware.getControl(), station.getAc(), station.getTransmitter()), "RPTR ACT MAST = NO", "RPTR MODE = CONTROL",
                "5MHZ_NET = ON", "AC_FAIL = ON", "TX_INHIBIT = ON"));
        // Under front panel 01 the power amplifier label reads FULL, and the keyed label still
        // switches.
        assertEquals("FULL Station is Keyed", feed(() -> hardware.getPowerAmplifier() + " "
                + find(JLabel.class, "Station is Keyed").getText(), "PA_FULL = FULL", "PA_FAIL = OFF"));
    }

    @Test
    public void statusMessagesCountAlarms() throws Exception
    {
        startStation("station-fp3.txt");
        QuantarStatusPanel panel = open();
        // Waits until the station time reads as hh:mm:ss, so the table rows below get a full
        // timestamp.
        waitFor(() -> panel.m_statusMessages.getStationTime().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(panel.m_statusMessages.getStationDate().matches("\\d\\d/\\d\\d/\\d{4}"));
        // type sends a line as if the station sent it; the same alarm twice, then a different one.
        type("ALARM = RX 1 FAIL");
        type("ALARM = RX 1 FAIL");
        type("ALARM = PA FAIL");
        // Two rows, not three, because the repeated alarm is counted on its existing row.
        waitFor(() -> panel.m_statusMessages.m_statusTable.getRowCount() == 2);
        // Column 2 is the count and column 3 the message, in the order rows were first added.
        assertEquals(2, panel.m_statusMessages.m_statusTable.getValueAt(0, 2));
        assertEquals("PA FAIL", panel.m_statusMessages.m_statusTable.getValueAt(1, 3));
    }

    @Test
    public void lostConnectionClosesWindow() throws Exception
    {
        startStation("station-fp3.txt");
        open();
        // Killing the station process breaks the link without any closing message.
        m_station.destroy();
        assertEquals("Connection with the station has been lost.", answer(JOptionPane.OK_OPTION));
        assertClosed();
    }

    @Test
    public void stationResetBannerClosesWindow() throws Exception
    {
        startStation("station-fp3.txt");
        open();
        // The reset banner alone, without any status line, is enough to end the session.
        type("[ ]-O STATION RESET");
        assertEquals("Station reset occured.", answer(JOptionPane.OK_OPTION));
        assertClosed();
    }
}

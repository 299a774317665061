/*
 * The Hardware Status tab of the service panel, a grid of caption and value labels. buildScreen
 * lays them out. initialize resets every value to N/A and then reads the serial number and station
 * name from the codeplug. The setters let the status panel fill in the rest. The static helpers
 * addValue, clear and show also lay out and paint the Station Status tab, so both tabs look the
 * same.
 */
package rss.gui.service.screens;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import rss.audit.Audit;
import rss.datahandling.DataHandler;
import rss.gui.tools.RssStatusBarListener;
import rss.rssexceptions.RssCoreException;
import rss.util.GridBagAdder;

/**
 * The Hardware Status tab: the station's configuration and the state of its boards.
 */
public class QuantarHardwareStatus extends JPanel
{
    private static final String FILE = "QuantarHardwareStatus";

    private JLabel m_serialNumber = new JLabel();
    private JLabel m_stationName = new JLabel();
    private JLabel m_channelNumber = new JLabel();
    private JLabel m_rx1Frequency = new JLabel();
    private JLabel m_rx2Frequency = new JLabel();
    private JLabel m_txFrequency = new JLabel();
    private JLabel m_exciter = new JLabel();
    private JLabel m_receiver1 = new JLabel();
    private JLabel m_txSynthesizer = new JLabel();
    private JLabel m_rx1Synthesizer = new JLabel();
    private JLabel m_powerAmplifier = new JLabel();
    private JLabel m_receiver2 = new JLabel();
    private JLabel m_externalRef = new JLabel();
    private JLabel m_rx2Synthesizer = new JLabel();
    private JLabel m_control = new JLabel();
    private JLabel m_powerSupply = new JLabel();
    private JLabel m_wireline = new JLabel();
    private JLabel m_v24Link = new JLabel();
    private JLabel m_highPwrBooster = new JLabel();
    /**
     * Kept in the same order as CAPTIONS: entry i is shown under caption i, so the two arrays must
     * change together.
     */
    private JLabel[] m_values = {
        m_serialNumber, m_stationName, m_channelNumber, m_rx1Frequency, m_rx2Frequency, m_txFrequency,
        m_exciter, m_receiver1, m_txSynthesizer, m_rx1Synthesizer, m_powerAmplifier, m_receiver2,
        m_externalRef, m_rx2Synthesizer, m_control, m_powerSupply, m_wireline, m_v24Link, m_highPwrBooster
    };
    /**
     * 19 captions, matching the 19 labels in m_values.
     */
    private static final String[] CAPTIONS = {
        "Serial Number", "Station Name", "Channel Number", "Rx 1 Frequency", "Rx 2 Frequency",
        "Tx Frequency", "Exciter", "Receiver 1", "Tx Synthesizer", "Rx 1 Synthesizer", "Power Amplifier",
        "Receiver 2", "External Ref", "Rx 2 Synthesizer", "Control", "Power Supply", "Wireline", "V.24",
        "High Power Booster"
    };

    public void buildScreen(JDialog window, RssStatusBarListener g_statusBarListener)
    {
        Audit.audit(Audit.AUDIT_APP_ENTER_METHOD, FILE, "Enter buildScreen()");
        setLayout(new GridBagLayout());
        for (int i = 0; i < m_values.length; i++)
        {
            // Two pairs per row: i / 2 is the row and i % 2 the column pair. Example: i = 5, Tx
            // Frequency, lands in row 2, second pair, and i = 18, High Power Booster, sits alone
            // in row 9.
            addValue(this, g_statusBarListener, m_values[i], CAPTIONS[i], i / 2, i % 2);
        }
        Audit.audit(Audit.AUDIT_APP_EXIT_METHOD, FILE, "Exit buildScreen()");
    }

    /**
     * Every value back to N/A, then the serial number and station name from the codeplug.
     */
    public void initialize()
    {
        Audit.audit(Audit.AUDIT_APP_ENTER_METHOD, FILE, "Enter initialize()");
        // Cleared first, so a failed codeplug read leaves N/A rather than text from an earlier
        // station.
        clear(m_values);
        try
        {
            // Each read sends a GET over the link and blocks until the reply. If the first read
            // throws, the station name is not read and stays N/A.
            m_serialNumber.setText(DataHandler.getInstance().getCodeplugFieldValue("station_info.station_info_table.serial_number"));
            m_stationName.setText(DataHandler.getInstance().getCodeplugFieldValue("station_info.station_info_table.station_name"));
        }
        catch (RssCoreException rce)
        {
            Audit.audit(Audit.AUDIT_UNEXPECTED_CONDITION, FILE, "RssCoreException " + rce);
        }
        Audit.audit(Audit.AUDIT_APP_EXIT_METHOD, FILE, "Exit initialize()");
    }

    /**
     * Lays out one caption and its value in the given row and column pair, and registers the
     * value's hint. The Station Status and Status Messages tabs use it too.
     */
    static void addValue(JPanel g_panel, RssStatusBarListener g_statusBarListener, JLabel g_value, String g_caption, int g_row, int g_column)
    {
        // Set opaque so the background color given by show is painted; a JLabel that is not opaque
        // shows its parent's background.
        g_value.setOpaque(true);
        g_value.setBorder(BorderFactory.createEtchedBorder());
        g_value.setPreferredSize(new Dimension(170, 20));
        // The caption goes in grid column 2 * g_column and the value in the next column, so column
        // pair 1 uses columns 2 and 3.
        GridBagAdder.add(g_panel, new JLabel(g_caption + ":"), g_column * 2, g_row, 0.0, 0.0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, 2, 10, 2, 5, 0);
        GridBagAdder.add(g_panel, g_value, g_column * 2 + 1, g_row, 1.0, 0.0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 2, 0, 2, 10, 0);
        // The hint text is built from the caption, for example The station's Exciter.
        g_statusBarListener.registerComponent(g_value, "The station's " + g_caption);
    }

    static void clear(JLabel[] g_values)
    {
        for (int i = 0; i < g_values.length; i++)
        {
            // A white background, so a value painted in a status color loses that color on reset.
            show(g_values[i], "N/A", Color.white);
        }
    }

    static void show(JLabel g_value, String g_text, Color g_color)
    {
        // Text and background change together. Setters that set only text keep the last color
        // given.
        g_value.setText(g_text);
        g_value.setBackground(g_color);
    }

    public String getSerialNumber()
    {
        // Returns the shown text, which is N/A if the codeplug read failed.
        return m_serialNumber.getText();
    }

    public String getStationName()
    {
        return m_stationName.getText();
    }

    public void setChannelNumber(String text)
    {
        // Sets text only, unlike the board setters below that take a color, so the background
        // stays white from clear.
        m_channelNumber.setText(text);
    }

    public String getChannelNumber()
    {
        return m_channelNumber.getText();
    }

    public void setRx1Frequency(String text)
    {
        m_rx1Frequency.setText(text);
    }

    public String getRx1Frequency()
    {
        return m_rx1Frequency.getText();
    }

    public void setRx2Frequency(String text)
    {
        m_rx2Frequency.setText(text);
    }

    public String getRx2Frequency()
    {
        return m_rx2Frequency.getText();
    }

    public void setTxFrequency(String text)
    {
        m_txFrequency.setText(text);
    }

    public String getTxFrequency()
    {
        return m_txFrequency.getText();
    }

    public void setExciter(String text, Color color)
    {
        // The board setters pass the caller's color through show. The getters return only text,
        // never the color.
        show(m_exciter, text, color);
    }

    public String getExciter()
    {
        return m_exciter.getText();
    }

    public void setReceiver1(String text, Color color)
    {
        show(m_receiver1, text, color);
    }

    public String getReceiver1()
    {
        return m_receiver1.getText();
    }

    public void setTxSynthesizer(String text, Color color)
    {
        show(m_txSynthesizer, text, color);
    }

    public String getTxSynthesizer()
    {
        return m_txSynthesizer.getText();
    }

    public void setRx1Synthesizer(String text, Color color)
    {
        show(m_rx1Synthesizer, text, color);
    }

    public String getRx1Synthesizer()
    {
        return m_rx1Synthesizer.getText();
    }

    public void setPowerAmplifier(String text, Color color)
    {
        show(m_powerAmplifier, text, color);
    }

    public String getPowerAmplifier()
    {
        return m_powerAmplifier.getText();
    }

    public void setReceiver2(String text, Color color)
    {
        show(m_receiver2, text, color);
    }

    public String getReceiver2()
    {
        return m_receiver2.getText();
    }

    public void setExternalRef(String text, Color color)
    {
        show(m_externalRef, text, color);
    }

    public String getExternalRef()
    {
        return m_externalRef.getText();
    }

    public void setRx2Synthesizer(String text, Color color)
    {
        show(m_rx2Synthesizer, text, color);
    }

    public String getRx2Synthesizer()
    {
        return m_rx2Synthesizer.getText();
    }

    public void setControl(String text, Color color)
    {
        show(m_control, text, color);
    }

    public String getControl()
    {
        return m_control.getText();
    }

    public void setPowerSupply(String text, Color color)
    {
        show(m_powerSupply, text, color);
    }

    public String getPowerSupply()
    {
        return m_powerSupply.getText();
    }

    public void setWireline(String text, Color color)
    {
        show(m_wireline, text, color);
    }

    public String getWireline()
    {
        return m_wireline.getText();
    }

    public void setV24Link(String text, Color color)
    {
        show(m_v24Link, text, color);
    }

    public String getV24Link()
    {
        return m_v24Link.getText();
    }

    public void sethighPwrBooster(String text, Color color)
    {
        // Sets the last value, the one alone in the final row.
        show(m_highPwrBooster, text, color);
    }

    public String gethighPwrBooster()
    {
        return m_highPwrBooster.getText();
    }
}

/*
 * The Station Status tab: eighteen caption and value labels laid out with the Hardware Status
 * tab's helpers, and below them a row of five controls. The controls are public fields created
 * with the object, because the bridge adds its listener to them before buildScreen places them.
 * initialize resets every value to N/A on white. The setters and getters let the status panel fill
 * in, and read back, what the station reports.
 */
package rss.gui.service.screens;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import rss.audit.Audit;
import rss.gui.tools.RssStatusBarListener;
import rss.util.GridBagAdder;

/**
 * The Station Status tab: the station's modes and links, with the intercom, squelch and local
 * speaker controls. The controls exist from construction, because the status panel enables them
 * before the tabs are built.
 */
public class QuantarStationStatus extends JPanel
{
    private static final String FILE = "QuantarStationStatus";

    /**
     * Public so that BridgeController can register on these buttons and match the event source by
     * identity.
     */
    public JRadioButton m_intercomOnBtn = new JRadioButton("Intercom On");
    public JRadioButton m_intercomOffBtn = new JRadioButton("Intercom Off");
    public JButton m_rcvrSquelchBtn = new JButton("Rcvr Squelch");
    public JButton m_localSpkrUpBtn = new JButton("Local Spkr. Up");
    public JButton m_localSpkrDnBtn = new JButton("Local Spkr. Down");

    private JLabel m_operationalMode = new JLabel();
    private JLabel m_stationUsage = new JLabel();
    private JLabel m_transmitter = new JLabel();
    private JLabel m_receiver1 = new JLabel();
    private JLabel m_PATestMode = new JLabel();
    private JLabel m_receiver2 = new JLabel();
    private JLabel m_ac = new JLabel();
    private JLabel m_rcvrSquelch = new JLabel();
    private JLabel m_intercom = new JLabel();
    private JLabel m_spkrVol = new JLabel();
    private JLabel m_site = new JLabel();
    private JLabel m_DLAN1 = new JLabel();
    private JLabel m_PIB = new JLabel();
    private JLabel m_analogLink = new JLabel();
    private JLabel m_transmit = new JLabel();
    private JLabel m_digitalLink = new JLabel();
    private JLabel m_receive = new JLabel();
    private JLabel m_channelStatus = new JLabel();
    /**
     * Same order as CAPTIONS: index i shows under caption i, with two pairs per row across nine
     * rows.
     */
    private JLabel[] m_values = {
        m_operationalMode, m_stationUsage, m_transmitter, m_receiver1, m_PATestMode, m_receiver2, m_ac,
        m_rcvrSquelch, m_intercom, m_spkrVol, m_site, m_DLAN1, m_PIB, m_analogLink, m_transmit,
        m_digitalLink, m_receive, m_channelStatus
    };
    private static final String[] CAPTIONS = {
        "Station Operational Mode", "Station Usage", "Transmitter", "Receiver 1", "PA Test Mode",
        "Receiver 2", "AC", "Rcvr Squelch", "Intercom", "Local Spkr. Vol", "Site", "DLAN1", "PIB",
        "Analog Link", "Transmit", "Digital Link", "Receive", "Channel"
    };

    public void buildScreen(JDialog window, RssStatusBarListener g_statusBarListener)
    {
        Audit.audit(Audit.AUDIT_APP_ENTER_METHOD, FILE, "Enter buildScreen()");
        setLayout(new GridBagLayout());
        for (int i = 0; i < m_values.length; i++)
        {
            // Example: i = 17, Channel, sits in row 8, second pair.
            QuantarHardwareStatus.addValue(this, g_statusBarListener, m_values[i], CAPTIONS[i], i / 2, i % 2);
        }
        // The group keeps at most one of Intercom On and Intercom Off selected.
        ButtonGroup intercomGroup = new ButtonGroup();
        intercomGroup.add(m_intercomOnBtn);
        intercomGroup.add(m_intercomOffBtn);
        JPanel controls = new JPanel(new GridBagLayout());
        AbstractButton[] buttons = { m_intercomOnBtn, m_intercomOffBtn, m_rcvrSquelchBtn, m_localSpkrUpBtn, m_localSpkrDnBtn };
        for (int i = 0; i < buttons.length; i++)
        {
            // Each control gets its own grid column in a single row, columns 0 to 4.
            GridBagAdder.add(controls, buttons[i], i, 0, 0.0, 0.0, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.NONE, 5, 5, 5, 5, 0);
        }
        g_statusBarListener.registerComponent(m_intercomOnBtn, "Click the button to turn the intercom on");
        g_statusBarListener.registerComponent(m_intercomOffBtn, "Click the button to turn the intercom off");
        g_statusBarListener.registerComponent(m_rcvrSquelchBtn, "Click the button to change the receiver squelch");
        g_statusBarListener.registerComponent(m_localSpkrUpBtn, "Click the button to raise the local speaker volume");
        g_statusBarListener.registerComponent(m_localSpkrDnBtn, "Click the button to lower the local speaker volume");
        // Row m_values.length / 2 is 9, the first row below the values. An odd count of values
        // would put the last value in this same row.
        GridBagAdder.add(this, controls, 0, m_values.length / 2, 1.0, 0.0, 1, 4, GridBagConstraints.CENTER, GridBagConstraints.NONE, 5, 0, 0, 0, 0);
        Audit.audit(Audit.AUDIT_APP_EXIT_METHOD, FILE, "Exit buildScreen()");
    }

    public void initialize()
    {
        Audit.audit(Audit.AUDIT_APP_ENTER_METHOD, FILE, "Enter initialize()");
        // Only the value labels are reset. The buttons keep their text, including the squelch
        // label.
        QuantarHardwareStatus.clear(m_values);
        Audit.audit(Audit.AUDIT_APP_EXIT_METHOD, FILE, "Exit initialize()");
    }

    /**
     * Older firmware unsquelches the receiver with this button, newer firmware squelches it.
     */
    public void setSquelchLabel(boolean unsquelch)
    {
        // true gives Rcvr Unsquelch and false gives Rcvr Squelch. Only the text changes, and
        // BridgeController sends SQUELCH for either label.
        m_rcvrSquelchBtn.setText(unsquelch ? "Rcvr Unsquelch" : "Rcvr Squelch");
    }

    public void setSpkrVol(Integer volume)
    {
        // The volume must not be null; a volume of 7 is shown as 7. The background is left as it
        // was.
        m_spkrVol.setText(volume.toString());
    }

    public void setOperationalMode(String text)
    {
        // Sets text only, like setStationUsage and setSite, so these labels keep the white
        // background from clear.
        m_operationalMode.setText(text);
    }

    public void setStationUsage(String text)
    {
        m_stationUsage.setText(text);
    }

    public String getStationUsage()
    {
        return m_stationUsage.getText();
    }

    public void setTransmitter(String text, Color color)
    {
        // Colored setters go through QuantarHardwareStatus.show, so text and background change
        // together.
        QuantarHardwareStatus.show(m_transmitter, text, color);
    }

    public String getTransmitter()
    {
        return m_transmitter.getText();
    }

    public void setReceiver1(String text, Color color)
    {
        QuantarHardwareStatus.show(m_receiver1, text, color);
    }

    public String getReceiver1()
    {
        return m_receiver1.getText();
    }

    public void setPATestMode(String text, Color color)
    {
        QuantarHardwareStatus.show(m_PATestMode, text, color);
    }

    public String getPATestMode()
    {
        return m_PATestMode.getText();
    }

    public void setReceiver2(String text, Color color)
    {
        QuantarHardwareStatus.show(m_receiver2, text, color);
    }

    public String getReceiver2()
    {
        return m_receiver2.getText();
    }

    public void setAc(String text, Color color)
    {
        QuantarHardwareStatus.show(m_ac, text, color);
    }

    public String getAc()
    {
        return m_ac.getText();
    }

    public void setRcvrSquelch(String text, Color color)
    {
        QuantarHardwareStatus.show(m_rcvrSquelch, text, color);
    }

    public String getRcvrSquelch()
    {
        return m_rcvrSquelch.getText();
    }

    public void setIntercom(String text, Color color)
    {
        QuantarHardwareStatus.show(m_intercom, text, color);
    }

    public String getIntercom()
    {
        return m_intercom.getText();
    }

    public String getSpkrVol()
    {
        // Returns the text last set by setSpkrVol, or N/A after initialize.
        return m_spkrVol.getText();
    }

    public void setSite(String text)
    {
        m_site.setText(text);
    }

    public String getSite()
    {
        return m_site.getText();
    }

    public void setDLAN1(String text, Color color)
    {
        QuantarHardwareStatus.show(m_DLAN1, text, color);
    }

    public String getDLAN1()
    {
        return m_DLAN1.getText();
    }

    public void setPIB(String text, Color color)
    {
        QuantarHardwareStatus.show(m_PIB, text, color);
    }

    public String getPIB()
    {
        return m_PIB.getText();
    }

    public void setAnalogLink(String text, Color color)
    {
        QuantarHardwareStatus.show(m_analogLink, text, color);
    }

    public String getAnalogLink()
    {
        return m_analogLink.getText();
    }

    public void setTransmit(String text, Color color)
    {
        QuantarHardwareStatus.show(m_transmit, text, color);
    }

    public String getTransmit()
    {
        return m_transmit.getText();
    }

    public void setDigitalLink(String text, Color color)
    {
        QuantarHardwareStatus.show(m_digitalLink, text, color);
    }

    public String getDigitalLink()
    {
        return m_digitalLink.getText();
    }

    public void setReceive(String text, Color color)
    {
        QuantarHardwareStatus.show(m_receive, text, color);
    }

    public String getReceive()
    {
        return m_receive.getText();
    }

    public void setChannelStatus(String text, Color color)
    {
        QuantarHardwareStatus.show(m_channelStatus, text, color);
    }

    public String getChannelStatus()
    {
        // Like every getter here, returns only the text; the color is not read back.
        return m_channelStatus.getText();
    }

}

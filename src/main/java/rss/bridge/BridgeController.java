/*
 * Sits between the status panel and the station link, with static state that both directions
 * share. Outgoing: a click on a panel button reaches actionPerformed, which picks a command word
 * and passes it to execute. execute sends the line through the static link and calls the panel
 * method that matches the word, giving it the reply value or the error code. Incoming: the link's
 * reader thread calls statusReceived, which queues the line onto the Swing thread for the panel.
 * connect must run before any command is sent, and disconnect ends both paths.
 */
package rss.bridge;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Date;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import rss.audit.Audit;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.comm.protocol.ascii.AsciiLink;
import rss.controller.RssWindowHandler;
import rss.gui.service.screens.QuantarStatusPanel;
import rss.rssexceptions.RssCoreException;
import rss.service.RealTimeDataObject;

/**
 * Joins the status screen to the station: it holds the link, runs the open sequence, turns the
 * screen's buttons into commands and the station's status lines into realTimeUpdate calls.
 */
public class BridgeController implements ActionListener, AsciiCmdsRulesTable
{
    private static final String FILE = "BridgeController";
    /**
     * Sent in this order by runOpenSequence. Each word also picks the panel method that takes its
     * result in execute, so a word added here needs a branch there.
     */
    private static final String[] OPEN_SEQUENCE = { SESSION_START_CMD, HW_VERSION_CMD, FW_VERSION_CMD, FP_VERSION_CMD,
            MAX_CHANNEL_CMD, ACCESS_STATUS_CMD, DEREGISTER_CMD };

    /**
     * Static because DataHandler and RssWindowHandler reach sendCommand without an instance. It is
     * null before connect and after disconnect, and sendCommand needs it set.
     */
    private static AsciiLink s_link = null;
    /**
     * The panel that statusReceived feeds. It is static because the reader thread calls
     * statusReceived without a bridge instance, and disconnect clears it so later status lines are
     * dropped.
     */
    private static QuantarStatusPanel s_panel = null;

    private QuantarStatusPanel m_panel;

    public BridgeController(QuantarStatusPanel panel)
    {
        m_panel = panel;
        s_panel = panel;
        // Every button the panel shows is listened to here, including those on the Station Status
        // tab. They must already exist, because this runs before the panel's buildScreen.
        AbstractButton[] buttons = { panel.m_keyUpBtn, panel.m_dekeyBtn, panel.m_channelEnableBtn, panel.m_channelDisableBtn,
                panel.m_accessEnableBtn, panel.m_accessDisableBtn, panel.m_nextChanBtn, panel.m_prevChanBtn, panel.m_resetBtn,
                panel.m_startFPMSession, panel.m_exitScreen, panel.m_stationStatus.m_intercomOnBtn,
                panel.m_stationStatus.m_intercomOffBtn, panel.m_stationStatus.m_rcvrSquelchBtn,
                panel.m_stationStatus.m_localSpkrUpBtn, panel.m_stationStatus.m_localSpkrDnBtn };
        for (int i = 0; i < buttons.length; i++)
        {
            buttons[i].addActionListener(this);
        }
    }

    public static Date getLocalTime()
    {
        return new Date();
    }

    public static void connect(String host, int port) throws IOException
    {
        Audit.audit(Audit.AUDIT_APP_ENTER_METHOD, FILE, "Enter connect() " + host + ":" + port);
        // AsciiLink's constructor opens the socket and starts its reader thread, so status lines
        // may arrive before this returns. On IOException, s_link keeps its previous value.
        s_link = new AsciiLink(host, port);
        Audit.audit(Audit.AUDIT_APP_EXIT_METHOD, FILE, "Exit connect()");
    }

    public static String sendCommand(String command) throws RssCoreException
    {
        // Blocks until the reply line arrives or the link times out. Returns the text after OK,
        // for example 3.1 from OK 3.1, and throws RssCoreException carrying either the ERR code or
        // a no-response code.
        return s_link.send(command);
    }

    public static void disconnect()
    {
        Audit.audit(Audit.AUDIT_APP_ENTER_METHOD, FILE, "Enter disconnect()");
        // The null check lets disconnect run more than once, for example after a failed connect.
        if (s_link != null)
        {
            s_link.close();
        }
        s_link = null;
        s_panel = null;
        Audit.audit(Audit.AUDIT_APP_EXIT_METHOD, FILE, "Exit disconnect()");
    }

    /**
     * Called by the link's reader thread for each status line; the screen gets it on the Swing
     * thread.
     */
    public static void statusReceived(final String line)
    {
        // The panel is a Swing component, so the update is queued for the Swing thread rather than
        // made on the reader thread.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                // Checked when the task runs, not when it is queued, because disconnect may have
                // cleared s_panel in between.
                if (s_panel != null)
                {
                    s_panel.realTimeUpdate(new RealTimeDataObject(line));
                }
            }
        });
    }

    /**
     * Runs on the Swing thread once the window shows, and stops when a step closes the window.
     */
    public void runOpenSequence()
    {
        Audit.audit(Audit.AUDIT_APP_ENTER_METHOD, FILE, "Enter runOpenSequence()");
        m_panel.lockWindow();
        // Each step blocks the Swing thread until its reply or timeout. The loop ends early when a
        // step's handler hides the window or marks the hardware check failed, and the remaining
        // commands are skipped.
        for (int i = 0; i < OPEN_SEQUENCE.length && m_panel.isShowing() && !m_panel.isHardwareCheckFailed(); i++)
        {
            // The word is also the whole line, because none of these commands takes an argument.
            execute(OPEN_SEQUENCE[i], OPEN_SEQUENCE[i]);
        }
        Audit.audit(Audit.AUDIT_APP_EXIT_METHOD, FILE, "Exit runOpenSequence()");
    }

    public void actionPerformed(ActionEvent g_event)
    {
        Audit.audit(Audit.AUDIT_APP_ENTER_METHOD, FILE, "Enter actionPerformed() " + g_event.getActionCommand());
        Object source = g_event.getSource();
        try
        {
            // Buttons are matched by identity, and a source that matches none is ignored. Only the
            // channel buttons send a line that differs from the word: if getNextChnValue()[0] is
            // 4, the line is CHN 4 and the word CHN picks the handler. Reset is sent only when
            // isDeviceReset returns true; otherwise the click sends nothing.
            if (source == m_panel.m_keyUpBtn)
            { execute(KEYUP_CMD, KEYUP_CMD); }
            else if (source == m_panel.m_dekeyBtn)
            { execute(DEKEY_CMD, DEKEY_CMD); }
            else if (source == m_panel.m_channelEnableBtn)
            { execute(IR_ENABLE_CMD, IR_ENABLE_CMD); }
            else if (source == m_panel.m_channelDisableBtn)
            { execute(IR_DISABLE_CMD, IR_DISABLE_CMD); }
            else if (source == m_panel.m_accessEnableBtn)
            { execute(ACCESS_ENABLE_CMD, ACCESS_ENABLE_CMD); }
            else if (source == m_panel.m_accessDisableBtn)
            { execute(ACCESS_DISABLE_CMD, ACCESS_DISABLE_CMD); }
            else if (source == m_panel.m_nextChanBtn)
            { execute(CHN_CMD, CHN_CMD + " " + m_panel.getNextChnValue()[0]); }
            else if (source == m_panel.m_prevChanBtn)
            { execute(CHN_CMD, CHN_CMD + " " + m_panel.getPrevChnValue()[0]); }
            else if (source == m_panel.m_resetBtn && m_panel.isDeviceReset())
            { execute(RESET_CMD, RESET_CMD); }
            else if (source == m_panel.m_startFPMSession)
            { execute(FPM_START_CMD, FPM_START_CMD); }
            else if (source == m_panel.m_exitScreen)
            { RssWindowHandler.getInstance().closeServiceWindow(); }
            else if (source == m_panel.m_stationStatus.m_intercomOnBtn)
            { execute(INTERCOM_ON_CMD, INTERCOM_ON_CMD); }
            else if (source == m_panel.m_stationStatus.m_intercomOffBtn)
            { execute(INTERCOM_OFF_CMD, INTERCOM_OFF_CMD); }
            else if (source == m_panel.m_stationStatus.m_rcvrSquelchBtn)
            { execute(SQUELCH_CMD, SQUELCH_CMD); }
            else if (source == m_panel.m_stationStatus.m_localSpkrUpBtn)
            { execute(SPKR_UP_CMD, SPKR_UP_CMD); }
            else if (source == m_panel.m_stationStatus.m_localSpkrDnBtn)
            { execute(SPKR_DOWN_CMD, SPKR_DOWN_CMD); }
        }
        catch (RuntimeException re)
        {
            // Catches failures from the panel calls and from the send path, such as sending while
            // no link is held. They are logged here instead of leaving the listener.
            Audit.audit(Audit.AUDIT_UNEXPECTED_CONDITION, FILE, "Unable to send the command: " + re);
        }
        Audit.audit(Audit.AUDIT_APP_EXIT_METHOD, FILE, "Exit actionPerformed()");
    }

    /**
     * Sends the command line and hands its result to the panel method of the command word.
     */
    private void execute(String g_command, String g_line)
    {
        // value stays null when the send fails, and error stays 0 on success, so each handler
        // tells the two cases apart by error.
        String value = null;
        int error = 0;
        try
        {
            value = sendCommand(g_line);
        }
        catch (RssCoreException rce)
        {
            // Only RssCoreException becomes an error code. Any other exception from the send
            // leaves this method and goes to the caller.
            error = rce.getErrorCode();
        }
        try
        {
            // Error replies to SESSION START, HW VERSION and FP VERSION go to handleError with the
            // name of the handler that would have taken the value. Other words, including FW
            // VERSION, reach their own handler with the code and a null value. Example: ERR 5 to
            // HW VERSION gives handleError(5, "updateHardwareVersion"). Words with no branch, such
            // as INTERCOM ON, are sent and their result is not passed on.
            if (error != 0 && g_command.equals(SESSION_START_CMD))
            { m_panel.handleError(error, "handleStartSession"); }
            else if (error != 0 && g_command.equals(HW_VERSION_CMD))
            { m_panel.handleError(error, "updateHardwareVersion"); }
            else if (error != 0 && g_command.equals(FP_VERSION_CMD))
            { m_panel.handleError(error, "updateFrontPanelVersion"); }
            else if (g_command.equals(SESSION_START_CMD))
            { m_panel.handleStartSession(error); }
            else if (g_command.equals(HW_VERSION_CMD))
            { m_panel.updateHardwareVersion(error, value); }
            else if (g_command.equals(FW_VERSION_CMD))
            { m_panel.updateFirmwareVersion(error, value); }
            else if (g_command.equals(FP_VERSION_CMD))
            { m_panel.updateFrontPanelVersion(error, value); }
            else if (g_command.equals(MAX_CHANNEL_CMD))
            { m_panel.updateMaxChannel(error, value); }
            else if (g_command.equals(ACCESS_STATUS_CMD))
            { m_panel.updateAccessStatusGet(error, value); }
            else if (g_command.equals(DEREGISTER_CMD))
            { m_panel.startRealTimeSession(error); }
            else if (g_command.equals(FPM_START_CMD))
            { m_panel.startFpmSession(error); }
            else if (g_command.equals(KEYUP_CMD))
            { m_panel.updateKeyUpDependencies(error); }
            else if (g_command.equals(DEKEY_CMD))
            { m_panel.updateDekeyDependencies(error); }
            else if (g_command.equals(IR_ENABLE_CMD))
            { m_panel.updateChannelEnable(error); }
            else if (g_command.equals(IR_DISABLE_CMD))
            { m_panel.updateChannelDisable(error); }
            else if (g_command.equals(ACCESS_ENABLE_CMD))
            { m_panel.updateAccessEnable(error); }
            else if (g_command.equals(ACCESS_DISABLE_CMD))
            { m_panel.updateAccessDisable(error); }
            else if (g_command.equals(CHN_CMD))
            { m_panel.updateSetChannel(error); }
            else if (g_command.equals(RESET_CMD))
            { m_panel.updateResetDependencies(error); }
        }
        catch (RuntimeException re)
        {
            // Logged with the full line. Because the exception is caught here, the open sequence
            // still runs its later steps.
            Audit.audit(Audit.AUDIT_UNEXPECTED_CONDITION, FILE, "Error in the result of " + g_line + ": " + re);
        }
    }
}

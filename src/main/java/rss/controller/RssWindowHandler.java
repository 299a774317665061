/*
 * Owns the single service window and its panel, which openServiceWindow builds on the Swing
 * thread. Two close paths share the private close: closeServiceWindow sends SESSION STOP first,
 * and closeCurrentWindow does not. Both dispose the window, clear m_window and disconnect the
 * bridge. Once m_window is null, any later close does nothing.
 */
package rss.controller;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import rss.audit.Audit;
import rss.bridge.BridgeController;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.gui.service.screens.QuantarStatusPanel;
import rss.gui.tools.RssStatusBarListener;
import rss.rssexceptions.RssCoreException;

/**
 * Opens and closes the service window. Closing it closes the link to the station, and with its
 * last window the program ends.
 */
public class RssWindowHandler implements AsciiCmdsRulesTable
{
    private static final String FILE = "RssWindowHandler";
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static RssWindowHandler s_instance = new RssWindowHandler();

    private JDialog m_window = null;
    private QuantarStatusPanel m_panel = null;

    public static RssWindowHandler getInstance()
    {
        return s_instance;
    }

    /**
     * Builds and shows the window on the Swing thread, then runs the open sequence.
     */
    public void openServiceWindow()
    {
        // All Swing building happens on the Swing thread, and the calling thread returns at once.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                Audit.audit(Audit.AUDIT_APP_ENTER_METHOD, FILE, "Enter openServiceWindow()");
                m_window = new JDialog((Frame) null, "Station Status", false);
                JLabel statusBar = new JLabel(" ");
                statusBar.setBorder(BorderFactory.createLoweredBevelBorder());
                m_panel = new QuantarStatusPanel();
                // Made before buildScreen so its listeners are on the buttons before the window is
                // shown.
                final BridgeController bridge = new BridgeController(m_panel);
                m_panel.buildScreen(m_window, new RssStatusBarListener(statusBar));
                m_panel.initialize();
                m_window.getContentPane().add(m_panel, BorderLayout.CENTER);
                m_window.getContentPane().add(statusBar, BorderLayout.SOUTH);
                // Closing from the title bar goes through closeServiceWindow, so the station also
                // gets SESSION STOP.
                m_window.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
                m_window.addWindowListener(new WindowAdapter()
                {
                    public void windowClosing(WindowEvent g_event)
                    {
                        closeServiceWindow();
                    }
                });
                m_window.pack();
                m_window.setLocationRelativeTo(null);
                m_window.setVisible(true);
                // Queued behind the current task, so the window is shown before the open
                // sequence's blocking sends begin.
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        bridge.runOpenSequence();
                    }
                });
                Audit.audit(Audit.AUDIT_APP_EXIT_METHOD, FILE, "Exit openServiceWindow()");
            }
        });
    }

    /**
     * Ends the session with the station, then closes the window.
     */
    public void closeServiceWindow()
    {
        Audit.audit(Audit.AUDIT_APP_ENTER_METHOD, FILE, "Enter closeServiceWindow()");
        if (m_window != null)
        {
            try
            {
                BridgeController.sendCommand(SESSION_STOP_CMD);
                // Runs only if SESSION STOP got an OK reply. On an error the panel reports it
                // instead, and the window closes either way.
                m_panel.closeScreen(0);
            }
            catch (RssCoreException rce)
            {
                m_panel.handleError(rce.getErrorCode(), "closeSession");
            }
            close();
        }
        Audit.audit(Audit.AUDIT_APP_EXIT_METHOD, FILE, "Exit closeServiceWindow()");
    }

    /**
     * Closes the window without asking the station, when the link is lost or the station reset.
     */
    public void closeCurrentWindow()
    {
        Audit.audit(Audit.AUDIT_APP_ENTER_METHOD, FILE, "Enter closeCurrentWindow()");
        if (m_window != null)
        {
            m_panel.closeScreen(0);
            close();
        }
        Audit.audit(Audit.AUDIT_APP_EXIT_METHOD, FILE, "Exit closeCurrentWindow()");
    }

    /**
     * Requires m_window to be non-null; both callers check this first.
     */
    private void close()
    {
        m_window.dispose();
        m_window = null;
        // Disconnect comes after the window is gone and clears the bridge's panel, so status lines
        // still queued find no panel to update.
        BridgeController.disconnect();
    }
}

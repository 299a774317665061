/*
 * A Help button whose click loads the HTML page named by its first topic into a read-only pane,
 * shown in a plain message dialog.
 */
package rss.gui.help;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import rss.audit.Audit;

/**
 * A Help button; a click shows the page of its first help topic, rss/gui/help/<topic>.html.
 */
public class ServiceWindowHelpButton extends JButton implements ActionListener
{
    private static final String FILE = "ServiceWindowHelpButton";
    private Vector m_topics;

    public ServiceWindowHelpButton(Vector topics)
    {
        super("Help");
        // Only element 0 is read, so the Vector needs at least one topic by the time the button is
        // clicked.
        m_topics = topics;
        addActionListener(this);
    }

    public void actionPerformed(ActionEvent g_event)
    {
        Audit.audit(Audit.AUDIT_APP_ENTER_METHOD, FILE, "Enter actionPerformed() " + m_topics);
        try
        {
            // The name is relative, so it resolves in this class's package: a topic named status
            // gives rss/gui/help/status.html.
            JEditorPane page = new JEditorPane(getClass().getResource(m_topics.get(0) + ".html"));
            page.setEditable(false);
            JScrollPane scrollPane = new JScrollPane(page);
            scrollPane.setPreferredSize(new Dimension(500, 350));
            JOptionPane.showMessageDialog(this, scrollPane, "Help", JOptionPane.PLAIN_MESSAGE);
        }
        catch (IOException ioe)
        {
            // A page that fails to load is logged, and no dialog appears.
            Audit.audit(Audit.AUDIT_UNEXPECTED_CONDITION, FILE, "Unable to show help " + ioe);
        }
        Audit.audit(Audit.AUDIT_APP_EXIT_METHOD, FILE, "Exit actionPerformed()");
    }
}

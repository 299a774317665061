package rss.gui.tools;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Shows a component's hint in the window's status bar while the mouse is over it.
 */
public class RssStatusBarListener
{
    private JLabel m_statusBar;

    public RssStatusBarListener(JLabel statusBar)
    {
        m_statusBar = statusBar;
    }

    /**
     * Each call adds another listener, so registering a component twice sets the hint twice.
     */
    public void registerComponent(JComponent component, final String hint)
    {
        component.addMouseListener(new MouseAdapter()
        {
            public void mouseEntered(MouseEvent g_event)
            {
                m_statusBar.setText(hint);
            }

            public void mouseExited(MouseEvent g_event)
            {
                // A space rather than empty text keeps the status bar label from collapsing to no
                // height.
                m_statusBar.setText(" ");
            }
        });
    }
}

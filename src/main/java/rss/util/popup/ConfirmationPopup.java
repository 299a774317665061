package rss.util.popup;

import javax.swing.JOptionPane;

/**
 * A modal Yes/No dialog; getStatus() tells whether Yes was chosen.
 */
public class ConfirmationPopup
{
    private boolean m_status = false;

    public void display(String question)
    {
        // Closing the dialog without answering counts as No. A null parent centres it on the
        // screen.
        m_status = JOptionPane.showConfirmDialog(null, question, "Confirmation", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
    }

    public boolean getStatus()
    {
        return m_status;
    }
}

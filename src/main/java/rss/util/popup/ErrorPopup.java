package rss.util.popup;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/**
 * A modal error dialog. The text for an error code comes from ErrorMessages.properties.
 */
public class ErrorPopup
{
    /**
     * The bundle is loaded once, when the class is first used. If it is missing, that first use
     * fails.
     */
    private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("rss.util.popup.ErrorMessages");

    public void display(int errorCode)
    {
        String key = Integer.toString(errorCode);
        // Codes are looked up as decimal keys, e.g. -196600 as "-196600". A code with no entry
        // shows as "Error -196600".
        display(MESSAGES.containsKey(key) ? MESSAGES.getString(key) : "Error " + errorCode);
    }

    public void display(String message)
    {
        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
}

/*
 * Shows the station's date and time in two labels and keeps a table of the messages the station
 * sent, one row per distinct text. buildScreen lays out the labels and the scrolling table, and
 * initialize empties them all again. updateTable either counts a repeat of a listed message or
 * appends a new row, in both cases stamped with the current text of the date and time labels, so
 * those labels should be set before the message arrives. updateTable leaves the handled row's
 * index in m_messageRow, and getStationMessage reads that row, so it is meant to follow a call of
 * updateTable.
 */
package rss.gui.service.screens;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import rss.audit.Audit;
import rss.gui.tools.RssStatusBarListener;
import rss.util.GridBagAdder;

/**
 * The Status Messages tab: the station's date and time, and a table of the messages it sent,
 * each with its first and last occurrence and how often it came.
 */
public class QuantarStatusMessages extends JPanel
{
    /**
     * Tag that names this class in every audit entry.
     */
    private static final String FILE = "QuantarStatusMessages";
    /**
     * Indices into the header array of m_statusModel below; column 0, the first occurrence, is
     * only ever written, by addRow.
     */
    private static final int LAST_COLUMN = 1;
    private static final int COUNT_COLUMN = 2;
    private static final int MESSAGE_COLUMN = 3;

    /**
     * Starts with no rows; rows are added only by updateTable and removed only by initialize.
     */
    private DefaultTableModel m_statusModel = new DefaultTableModel(
            new Object[] { "First Occurrence", "Last Occurrence", "Count", "Message" }, 0);
    /**
     * Public so tests can read the rows and cells directly.
     */
    public JTable m_statusTable = new JTable(m_statusModel);
    private JLabel m_stationDate = new JLabel();
    private JLabel m_stationTime = new JLabel();
    /** The row of the message that updateTable handled last. */
    private int m_messageRow = -1;

    public void buildScreen(JDialog window, RssStatusBarListener g_statusBarListener)
    {
        Audit.audit(Audit.AUDIT_APP_ENTER_METHOD, FILE, "Enter buildScreen()");
        setLayout(new GridBagLayout());
        QuantarHardwareStatus.addValue(this, g_statusBarListener, m_stationDate, "Station Date", 0, 0);
        QuantarHardwareStatus.addValue(this, g_statusBarListener, m_stationTime, "Station Time", 0, 1);
        JScrollPane tablePane = new JScrollPane(m_statusTable);
        // Preferred size only; the weights given to GridBagAdder below let the pane grow with the
        // window.
        tablePane.setPreferredSize(new Dimension(600, 250));
        // Weights of 1.0 and fill BOTH hand all spare room to the table; it spans four columns
        // with 5-pixel insets and no padding.
        GridBagAdder.add(this, tablePane, 0, 1, 1.0, 1.0, 1, 4, GridBagConstraints.CENTER, GridBagConstraints.BOTH, 5, 5, 5, 5, 0);
        g_statusBarListener.registerComponent(m_statusTable, "The messages the station sent");
        Audit.audit(Audit.AUDIT_APP_EXIT_METHOD, FILE, "Exit buildScreen()");
    }

    public void initialize()
    {
        Audit.audit(Audit.AUDIT_APP_ENTER_METHOD, FILE, "Enter initialize()");
        QuantarHardwareStatus.clear(new JLabel[] { m_stationDate, m_stationTime });
        m_statusModel.setRowCount(0);
        // Forgets the last handled row, since the rows it pointed to are gone.
        m_messageRow = -1;
        Audit.audit(Audit.AUDIT_APP_EXIT_METHOD, FILE, "Exit initialize()");
    }

    public void setStationDate(String date)
    {
        m_stationDate.setText(date);
    }

    public String getStationDate()
    {
        return m_stationDate.getText();
    }

    public void setStationTime(String time)
    {
        m_stationTime.setText(time);
    }

    public String getStationTime()
    {
        return m_stationTime.getText();
    }

    /**
     * Adds a row for a new message, or counts a message already listed again; either way at the
     * station's date and time.
     */
    public void updateTable(String message)
    {
        Audit.audit(Audit.AUDIT_APP_ENTER_METHOD, FILE, "Enter updateTable() " + message);
        // Date and time joined by one space; the same text goes into whichever occurrence columns
        // are written.
        String occurrence = getStationDate() + " " + getStationTime();
        // The field itself is the loop index, so the matched row, or the row count when nothing
        // matches, survives for getStationMessage.
        for (m_messageRow = 0; m_messageRow < m_statusModel.getRowCount(); m_messageRow++)
        {
            // Exact text match, so texts that differ in case or spacing get separate rows; message
            // must not be null, as equals is called on it.
            if (message.equals(m_statusModel.getValueAt(m_messageRow, MESSAGE_COLUMN)))
            {
                // Counts are stored as Integer by addRow, which is what makes this cast hold.
                int count = ((Integer) m_statusModel.getValueAt(m_messageRow, COUNT_COLUMN)).intValue();
                m_statusModel.setValueAt(Integer.valueOf(count + 1), m_messageRow, COUNT_COLUMN);
                // Only the last occurrence moves; the first stays as it was when the row was
                // added. Two identical alarms therefore leave one row with count 2.
                m_statusModel.setValueAt(occurrence, m_messageRow, LAST_COLUMN);
                Audit.audit(Audit.AUDIT_APP_EXIT_METHOD, FILE, "Exit updateTable()");
                return;
            }
        }
        // After a full scan m_messageRow equals the old row count, which is the index this row
        // takes: with 2 rows, the loop ends at 2 and the new message lands at row 2.
        m_statusModel.addRow(new Object[] { occurrence, occurrence, Integer.valueOf(1), message });
        Audit.audit(Audit.AUDIT_APP_EXIT_METHOD, FILE, "Exit updateTable()");
    }

    /**
     * The row of the last message handled by updateTable, as one line for the log.
     */
    public String getStationMessage()
    {
        String line = "";
        // Every column, the count shown as digits, each followed by two tabs, including the last.
        for (int column = 0; column < m_statusModel.getColumnCount(); column++)
        {
            line += m_statusModel.getValueAt(m_messageRow, column) + "\t\t";
        }
        return line;
    }
}

package rss.comm.protocol.ascii;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import rss.audit.Audit;
import rss.bridge.BridgeController;
import rss.rssexceptions.RssCoreException;
import rss.util.DeviceErrorCodes;

/**
 * The TCP link to the station. One command line is sent at a time and answered by one reply line:
 * OK, OK value or ERR code. Every other line is a status line and goes to the bridge.
 */
public class AsciiLink implements Runnable, DeviceErrorCodes
{
    private static final String FILE = "AsciiLink";
    /** Put in the reply queue when the station closes the link, to wake a waiting send. */
    private static final String LINK_CLOSED = "";

    private Socket m_socket;
    private BufferedReader m_in;
    private PrintWriter m_out;
    /**
     * Volatile because the reader thread and close() write it while send() reads it on the
     * caller's thread.
     */
    private volatile boolean m_closed = false;
    /**
     * The reader thread adds reply lines and send() takes them. The queue holds at most what
     * arrives between two sends.
     */
    private LinkedBlockingQueue<String> m_replies = new LinkedBlockingQueue<String>();

    public AsciiLink(String host, int port) throws IOException
    {
        m_socket = new Socket(host, port);
        m_in = new BufferedReader(new InputStreamReader(m_socket.getInputStream(), "US-ASCII"));
        // Autoflush acts only on println and format, so send() flushes after print. Using print
        // with "\n" keeps the line end the same on every platform.
        m_out = new PrintWriter(m_socket.getOutputStream(), true);
        Thread reader = new Thread(this, "AsciiLink reader");
        // A daemon thread, so a blocked readLine does not keep the program alive once the last
        // window is gone.
        reader.setDaemon(true);
        reader.start();
    }

    /**
     * Returns the reply's value ("" for a plain OK). The wait is read from css.serialASCIITimeout
     * at every call.
     */
    public synchronized String send(String command) throws RssCoreException
    {
        Audit.audit(Audit.AUDIT_APP_ENTER_METHOD, FILE, "Enter send() " + command);
        String reply = null;
        // Drops any late reply to an earlier command that timed out, so it is not taken as this
        // command's answer. If this also drops the closed marker, m_closed is already true and
        // nothing is sent.
        m_replies.clear();
        if (!m_closed)
        {
            m_out.print(command + "\n");
            m_out.flush();
            try
            {
                // The wait is in milliseconds, 2500 when the property is unset or not a number.
                reply = m_replies.poll(Integer.getInteger("css.serialASCIITimeout", 2500), TimeUnit.MILLISECONDS);
            }
            catch (InterruptedException ie)
            {
                // Keeps the interrupt flag set. With no reply the call ends in DEVICE_NO_RESPONSE.
                Thread.currentThread().interrupt();
            }
        }
        Audit.audit(Audit.AUDIT_APP_EXIT_METHOD, FILE, "Exit send() " + reply);
        if (reply == null || reply.equals(LINK_CLOSED))
        {
            throw new RssCoreException(DEVICE_NO_RESPONSE, "No answer from the station to " + command);
        }
        if (reply.startsWith("ERR"))
        {
            // "ERR 12" gives code 12. A code that is not a number raises NumberFormatException
            // instead of RssCoreException.
            throw new RssCoreException(Integer.parseInt(reply.substring(3).trim()), "The station refused " + command);
        }
        // "OK 4.2" returns "4.2" and a plain "OK" returns "". Only lines starting with OK reach
        // here, so substring(2) stays in range.
        return reply.substring(2).trim();
    }

    public void run()
    {
        try
        {
            String line;
            while ((line = m_in.readLine()) != null)
            {
                // Replies must match exactly: "OKAY" or a bare "ERR" counts as a status line.
                if (line.equals("OK") || line.startsWith("OK ") || line.startsWith("ERR "))
                {
                    m_replies.add(line);
                }
                else
                {
                    // Runs on the reader thread. statusReceived passes the line on to the Swing
                    // thread.
                    BridgeController.statusReceived(line);
                }
            }
        }
        catch (IOException ioe)
        {
            // Closing the socket makes readLine fail too. Only a failure that close() did not
            // cause is logged.
            if (!m_closed)
            {
                Audit.audit(Audit.AUDIT_UNEXPECTED_CONDITION, FILE, "Link to the station lost " + ioe);
            }
        }
        // Set before the marker is queued, so a send() that clears the marker still sees the link
        // as closed.
        m_closed = true;
        m_replies.add(LINK_CLOSED);
    }

    public void close()
    {
        // Set before the socket closes, so the reader's resulting IOException is not logged.
        m_closed = true;
        try
        {
            m_socket.close();
        }
        catch (IOException ioe)
        {
            Audit.audit(Audit.AUDIT_UNEXPECTED_CONDITION, FILE, "Unable to close the link " + ioe);
        }
    }
}

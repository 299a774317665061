package rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;

import rss.controller.RssMain;
import rss.controller.RssWindowHandler;
import rss.gui.service.screens.QuantarStatusPanel;
import rss.service.RealTimeDataObject;

/**
 * Runs the program as its start does, against the station stand-in started as its own process,
 * and reads the screen as a user would.
 */
public abstract class StationTestCase
{
    protected Process m_station;
    protected final StringBuffer m_stationOutput = new StringBuffer();
    private PrintWriter m_stationInput;

    /** The stand-in on a copy of a station file, each "NAME = value" replacing its line, a bare NAME removing it. */
    protected void startStation(String file, String... lines) throws Exception
    {
        // File names resolve against the working directory, so tests must run from the folder that
        // holds stubs.
        List<String> station = new ArrayList<String>(Files.readAllLines(Paths.get("stubs", file)));
        for (String line : lines)
        {
            String name = line.split("=")[0].trim();
            // Lines match on the text before "=". A replacement is appended at the end instead of
            // kept in place, so "SQ = PL" drops the old SQ line and adds the new one last.
            station.removeIf(old -> old.split("=")[0].trim().equals(name));
            if (line.contains("="))
            {
                station.add(line);
            }
        }
        File copy = File.createTempFile("station", ".txt");
        copy.deleteOnExit();
        Files.write(copy.toPath(), station);
        int port;
        try (ServerSocket free = new ServerSocket(0))
        {
            port = free.getLocalPort();
        }
        // This is set in this JVM, so it holds for the program that open() starts in the same
        // process.
        System.setProperty("rss.station.port", Integer.toString(port));
        m_stationOutput.setLength(0);
        m_station = new ProcessBuilder("java", "stubs/StationStandIn.java", Integer.toString(port), copy.getPath())
                .redirectErrorStream(true).start();
        // Autoflush sends each typed line at once.
        m_stationInput = new PrintWriter(m_station.getOutputStream(), true);
        final BufferedReader out = new BufferedReader(new InputStreamReader(m_station.getInputStream()));
        new Thread(() -> {
            try
            {
                out.lines().forEach(l -> m_stationOutput.append(l).append('\n'));
            }
            catch (UncheckedIOException closedWhenStopped)
            {
                // the stand-in was stopped
            }
        }).start();
        // "listening" is printed only after the bind, so the program finds the port open.
        waitFor(() -> m_stationOutput.indexOf("listening") >= 0);
    }

    /** A line typed into the stand-in. */
    protected void type(String line)
    {
        m_stationInput.println(line);
    }

    /** Starts the program and waits until the open sequence ended and the first status came. */
    protected QuantarStatusPanel open() throws Exception
    {
        RssMain.main(new String[0]);
        waitFor(() -> panel() != null && SwingUtilities.getWindowAncestor(panel()).isEnabled()
                && !panel().m_hardwareStatus.getChannelNumber().equals("N/A"));
        return panel();
    }

    protected static QuantarStatusPanel panel()
    {
        return find(QuantarStatusPanel.class, null);
    }

    /** The first showing component of the type whose text, for a label or button, is the given one. */
    protected static <T extends Component> T find(Class<T> type, String text)
    {
        for (Window window : Window.getWindows())
        {
            // Window.getWindows() also returns hidden and disposed windows left from earlier
            // tests.
            T found = window.isShowing() ? find(window, type, text) : null;
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }

    private static <T extends Component> T find(Component component, Class<T> type, String text)
    {
        // Only labels and buttons have text here, so any other type matches only with a null text.
        String shown = component instanceof JLabel ? ((JLabel) component).getText()
                : component instanceof AbstractButton ? ((AbstractButton) component).getText() : null;
        if (type.isInstance(component) && (text == null || text.equals(shown)))
        {
            return type.cast(component);
        }
        Component[] children = component instanceof Container ? ((Container) component).getComponents() : new Component[0];
        for (Component child : children)
        {
            T found = find(child, type, text);
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }

    /** Feeds status lines to the panel and reads a value back, in one turn of the Swing thread. */
    protected static String feed(Callable<String> read, String... lines) throws Exception
    {
        String[] value = new String[1];
        // Must not be called on the Swing thread, where invokeAndWait throws. Running the lines
        // and the read in one task lets no other event run between them.
        SwingUtilities.invokeAndWait(() -> {
            for (String line : lines)
            {
                panel().realTimeUpdate(new RealTimeDataObject(line));
            }
            try
            {
                value[0] = read.call();
            }
            catch (Exception e)
            {
                // invokeAndWait hands this to the caller wrapped in an InvocationTargetException.
                throw new IllegalStateException(e);
            }
        });
        return value[0];
    }

    /** Presses Start Log and saves as the given name in the given folder, the user data folder. */
    protected static void startLog(File folder, String name) throws Exception
    {
        System.setProperty("rss.userDataDir", folder.getPath());
        click(find(AbstractButton.class, "Start Log"));
        waitFor(() -> find(JFileChooser.class, null) != null);
        JFileChooser chooser = find(JFileChooser.class, null);
        // Canonical forms make differently written paths to the same folder compare equal.
        assertEquals(folder.getCanonicalFile(), chooser.getCurrentDirectory().getCanonicalFile());
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(new File(folder, name));
            chooser.approveSelection();
        });
    }

    protected static void click(AbstractButton button)
    {
        // invokeLater keeps the test thread free when the click opens a modal dialog, which would
        // otherwise block until answered.
        SwingUtilities.invokeLater(() -> button.doClick());
    }

    /** Waits for a popup, answers it with the given option and returns its message. */
    protected static String answer(int option) throws Exception
    {
        waitFor(() -> find(JOptionPane.class, null) != null);
        JOptionPane pane = find(JOptionPane.class, null);
        String message = pane.getMessage().toString();
        SwingUtilities.invokeAndWait(() -> pane.setValue(option));
        // Without this wait, a following find could return this same pane again.
        waitFor(() -> !pane.isShowing());
        return message;
    }

    /** Polls the condition on the Swing thread for up to 60 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception
    {
        long end = System.currentTimeMillis() + 60000;
        boolean[] met = new boolean[1];
        while (System.currentTimeMillis() < end)
        {
            SwingUtilities.invokeAndWait(() -> {
                try
                {
                    met[0] = condition.call();
                }
                catch (Exception e)
                {
                    // A condition that throws, such as on a screen not built yet, counts as not
                    // yet met.
                    met[0] = false;
                }
            });
            if (met[0])
            {
                return;
            }
            Thread.sleep(100);
        }
        fail("condition not met in time");
    }

    protected static void assertClosed() throws Exception
    {
        waitFor(() -> panel() == null);
    }

    @After
    public void closeAll() throws Exception
    {
        // The bound of five ends the loop even if a popup keeps coming back.
        for (int i = 0; i < 5 && find(JOptionPane.class, null) != null; i++)
        {
            answer(JOptionPane.NO_OPTION);
        }
        SwingUtilities.invokeAndWait(() -> RssWindowHandler.getInstance().closeCurrentWindow());
        if (m_station != null)
        {
            m_station.destroy();
            m_station.waitFor();
        }
    }
}

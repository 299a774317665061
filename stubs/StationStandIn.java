/*
 * Station stand-in: a plain stand-in for the radio base station, which is a device and is not
 * rebuilt. It keeps a station's state, loaded from a station file of "NAME = value" lines, and
 * answers the program's ASCII commands from it over TCP on 127.0.0.1. Lines typed on its standard
 * input go to the program as they are.
 *
 * Run: java stubs/StationStandIn.java [port] [station file]   (port 4001, stubs/station-fp3.txt)
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StationStandIn
{
    static final List<String> COMMAND_WORDS = Arrays.asList("HW VERSION", "FW VERSION", "FP VERSION", "MAX CHANNEL");
    static final String NOT_SUPPORTED = "ERR -196414";
    static final String REFUSED = "ERR -196401";
    static final String[] SQUELCH_STEPS = { "CSQ", "PL", "OFF" };

    private final String m_file;
    private final Map<String, String> m_state = new LinkedHashMap<String, String>();
    private PrintWriter m_client = null;
    private boolean m_streaming = false;

    StationStandIn(String file) throws IOException
    {
        m_file = file;
        load();
    }

    public static void main(String[] args) throws Exception
    {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 4001;
        String file = args.length > 1 ? args[1] : "stubs/station-fp3.txt";
        final StationStandIn station = new StationStandIn(file);
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        System.out.println("Station stand-in listening on 127.0.0.1:" + port + " with " + file);
        daemon(new Runnable()
        {
            public void run()
            {
                station.forwardTypedLines();
            }
        });
        daemon(new Runnable()
        {
            public void run()
            {
                station.streamEveryFiveSeconds();
            }
        });
        while (true)
        {
            station.serve(server.accept());
        }
    }

    static void daemon(Runnable task)
    {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
    }

    synchronized void load() throws IOException
    {
        m_state.clear();
        try (BufferedReader in = new BufferedReader(new FileReader(m_file)))
        {
            String line;
            while ((line = in.readLine()) != null)
            {
                int equals = line.indexOf('=');
                if (equals > 0 && !line.startsWith("#"))
                {
                    m_state.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
                }
            }
        }
    }

    /** One connection at a time: each command line gets one reply line. */
    void serve(Socket socket) throws IOException
    {
        synchronized (this)
        {
            m_client = new PrintWriter(socket.getOutputStream(), true);
            m_streaming = false;
        }
        System.out.println("Program connected");
        try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "US-ASCII")))
        {
            String command;
            while ((command = in.readLine()) != null)
            {
                System.out.println("> " + command);
                if (!execute(command.trim()))
                {
                    break;
                }
            }
        }
        catch (IOException ioe)
        {
            System.out.println("Link error: " + ioe);
        }
        synchronized (this)
        {
            m_client = null;
            m_streaming = false;
        }
        socket.close();
        System.out.println("Program disconnected");
    }

    /** Answers one command and sends the status lines it changed; false ends the connection. */
    synchronized boolean execute(String command) throws IOException
    {
        Map<String, String> before = new LinkedHashMap<String, String>(statusLines());
        String reply = answer(command);
        System.out.println("< " + reply);
        m_client.println(reply);
        if (command.equals("RESET") && reply.equals("OK"))
        {
            load();
            return false;
        }
        for (Map.Entry<String, String> line : statusLines().entrySet())
        {
            if (m_streaming && (command.equals("FPM START") || !line.getValue().equals(before.get(line.getKey()))))
            {
                m_client.println(line.getKey() + " = " + line.getValue());
            }
        }
        return true;
    }

    String answer(String command)
    {
        String channelStatus = m_state.get("CHN STATUS");
        if (COMMAND_WORDS.contains(command))
        {
            return value(command);
        }
        if (command.startsWith("GET "))
        {
            return value(command.substring(4).trim());
        }
        if (command.startsWith("CHN "))
        {
            return setChannel(command.substring(4).trim());
        }
        switch (command)
        {
            case "SESSION START":
            case "DEREGISTER":
                return "OK";
            case "ACCESS STATUS":
                return "OK 000000000000000" + ("ACC_DIS".equals(channelStatus) ? "1" : "0");
            case "FPM START":
                m_streaming = true;
                return "OK";
            case "SESSION STOP":
                m_streaming = false;
                return "OK";
            case "KEYUP":
                // A disabled channel does not transmit.
                return "DISABLED".equals(channelStatus) ? REFUSED : set("PA_FULL", "FULL");
            case "DEKEY":
                return set("PA_FULL", "OFF");
            case "IR ENABLE":
            case "ACCESS ENABLE":
                return set("CHN STATUS", "ENABLED");
            case "IR DISABLE":
                return set("CHN STATUS", "DISABLED");
            case "ACCESS DISABLE":
                return set("CHN STATUS", "ACC_DIS");
            case "INTERCOM ON":
                return set("INTCOM", "ON");
            case "INTERCOM OFF":
                return set("INTCOM", "OFF");
            case "SQUELCH":
                int step = Arrays.asList(SQUELCH_STEPS).indexOf(m_state.get("SQ"));
                return set("SQ", SQUELCH_STEPS[(step + 1) % SQUELCH_STEPS.length]);
            case "SPKR UP":
                return setVolume(1);
            case "SPKR DOWN":
                return setVolume(-1);
            case "RESET":
                return "OK";
            default:
                return REFUSED;
        }
    }

    String value(String name)
    {
        String value = m_state.get(name);
        return value == null ? NOT_SUPPORTED : "OK " + value;
    }

    String set(String name, String value)
    {
        m_state.put(name, value);
        return "OK";
    }

    String setVolume(int change)
    {
        int volume = Integer.parseInt(m_state.get("SPKRVOL")) + change;
        return volume < 0 || volume > 15 ? REFUSED : set("SPKRVOL", Integer.toString(volume));
    }

    /** Channels 1 to MAX CHANNEL, 25 kHz apart from 851.0125 MHz; receive is 45 MHz below. */
    String setChannel(String argument)
    {
        int channel;
        try
        {
            channel = Integer.parseInt(argument);
        }
        catch (NumberFormatException nfe)
        {
            return REFUSED;
        }
        if (channel < 1 || channel > Integer.parseInt(m_state.get("MAX CHANNEL")))
        {
            return REFUSED;
        }
        double transmit = 851.0125 + (channel - 1) * 0.025;
        m_state.put("CHN", Integer.toString(channel));
        m_state.put("RPTR TX FREQ", String.format("%.4f", transmit));
        m_state.put("RPTR RX FREQ", String.format("%.4f", transmit - 45));
        m_state.put("RPTR RX2 FREQ", String.format("%.4f", transmit - 45));
        return "OK";
    }

    /** The status lines: every name that is neither a command word nor a codeplug field. */
    Map<String, String> statusLines()
    {
        Map<String, String> lines = new LinkedHashMap<String, String>();
        for (Map.Entry<String, String> entry : m_state.entrySet())
        {
            if (!COMMAND_WORDS.contains(entry.getKey()) && entry.getKey().indexOf('.') < 0)
            {
                lines.put(entry.getKey(), entry.getKey().equals("TIME")
                        ? new SimpleDateFormat("MM/dd/yyyy.HH:mm:ss").format(new Date()) : entry.getValue());
            }
        }
        return lines;
    }

    void streamEveryFiveSeconds()
    {
        while (true)
        {
            try
            {
                Thread.sleep(5000);
            }
            catch (InterruptedException ie)
            {
                return;
            }
            synchronized (this)
            {
                if (m_client != null && m_streaming)
                {
                    for (Map.Entry<String, String> line : statusLines().entrySet())
                    {
                        m_client.println(line.getKey() + " = " + line.getValue());
                    }
                }
            }
        }
    }

    void forwardTypedLines()
    {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in)))
        {
            String line;
            while ((line = in.readLine()) != null)
            {
                synchronized (this)
                {
                    if (m_client != null)
                    {
                        m_client.println(line);
                    }
                }
            }
        }
        catch (IOException ioe)
        {
            System.out.println("Standard input closed: " + ioe);
        }
    }
}

/*
 * Reads the program's settings from JVM system properties, each with a default: the data folder
 * falls back to the user's home folder, and the station to localhost on port 4001.
 */
package rss.util;

/**
 * The program's settings, read from system properties.
 */
public class RssCommonProperties
{
    public static String getUserDataDir()
    {
        return System.getProperty("rss.userDataDir", System.getProperty("user.home"));
    }

    public static String getStationHost()
    {
        return System.getProperty("rss.station.host", "localhost");
    }

    public static int getStationPort()
    {
        return Integer.getInteger("rss.station.port", 4001);
    }
}

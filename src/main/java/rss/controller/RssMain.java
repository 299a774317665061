/*
 * Connects to the station first and opens the service window only once the link is up, because the
 * window's open sequence sends commands straight away.
 */
package rss.controller;

import java.io.IOException;

import rss.audit.Audit;
import rss.bridge.BridgeController;
import rss.util.RssCommonProperties;
import rss.util.popup.ErrorPopup;

/**
 * The start: connects to the station named by the settings and opens the service window.
 */
public class RssMain
{
    private static final String FILE = "RssMain";

    public static void main(String[] args)
    {
        String host = RssCommonProperties.getStationHost();
        int port = RssCommonProperties.getStationPort();
        try
        {
            BridgeController.connect(host, port);
        }
        catch (IOException ioe)
        {
            Audit.audit(Audit.AUDIT_UNEXPECTED_CONDITION, FILE, "Unable to connect " + ioe);
            // A failed connection shows the error and ends the process with status 1, so the
            // window is never opened.
            new ErrorPopup().display("Unable to connect to the station at " + host + ":" + port + ".");
            System.exit(1);
        }
        RssWindowHandler.getInstance().openServiceWindow();
    }
}

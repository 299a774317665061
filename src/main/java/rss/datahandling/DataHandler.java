/*
 * Reads codeplug fields from the station over the bridge's link. The single instance holds no
 * state.
 */
package rss.datahandling;

import rss.bridge.BridgeController;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.rssexceptions.RssCoreException;

/**
 * Reads the connected station's codeplug, its configuration.
 */
public class DataHandler implements AsciiCmdsRulesTable
{
    private static DataHandler s_instance = new DataHandler();

    public static DataHandler getInstance()
    {
        return s_instance;
    }

    public String getCodeplugFieldValue(String field) throws RssCoreException
    {
        // Sends GET with the field name, for example GET
        // station_info.station_info_table.station_name, and returns the reply's value.
        return BridgeController.sendCommand(GET_CMD + " " + field);
    }
}

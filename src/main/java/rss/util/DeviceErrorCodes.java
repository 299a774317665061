package rss.util;

/**
 * Error codes of the link to the station.
 */
public interface DeviceErrorCodes
{
    /** The station gave no answer in time, or the link to it is closed. */
    int DEVICE_NO_RESPONSE = -196600;
}

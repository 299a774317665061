package rss.util.popup;

/**
 * An information popup; the status screen only declares one.
 */
public class InfoPopup
{
}

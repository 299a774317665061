package rss.util;

/**
 * Error codes of the program; the status screen uses none of them.
 */
public interface RssErrorCodes
{
}

package rss.util;

/**
 * Constants of the program; the status screen uses none of them.
 */
public interface RssConstants
{
}

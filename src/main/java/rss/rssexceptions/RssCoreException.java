package rss.rssexceptions;

/**
 * A failure reported with one of the program's error codes.
 */
public class RssCoreException extends Exception
{
    private int m_errorCode;

    /**
     * The code is kept apart from the text so callers can pick their reaction by code.
     */
    public RssCoreException(int errorCode, String message)
    {
        super(message);
        m_errorCode = errorCode;
    }

    public int getErrorCode()
    {
        return m_errorCode;
    }
}

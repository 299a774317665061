package rss.service;

/**
 * One real-time message from the station; value 0 is the status line as the station sent it.
 */
public class RealTimeDataObject
{
    private Object[] m_values;

    /**
     * The values array is stored as given, not copied.
     */
    public RealTimeDataObject(Object... values)
    {
        m_values = values;
    }

    public Object getValue(int index)
    {
        // An index past the values throws ArrayIndexOutOfBoundsException.
        return m_values[index];
    }
}

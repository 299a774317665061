package rss.bridge;

import rss.datahandling.DataHandler;
import rss.rssexceptions.RssCoreException;

/**
 * Form fields, each the codeplug field named form.field.
 */
public interface DataStoreIf
{
    /**
     * Form "a" and field "b" read the codeplug field "a.b", which is one GET round trip to the
     * station.
     */
    static String getFormFieldValue(String form, String field) throws RssCoreException
    {
        return DataHandler.getInstance().getCodeplugFieldValue(form + "." + field);
    }
}

package rss.audit;

import org.apache.log4j.Logger;

/**
 * Writes the program's audit trail through log4j: method entry and exit at debug, unexpected
 * conditions at warn.
 */
public class Audit
{
    public static final int AUDIT_APP_ENTER_METHOD = 1;
    public static final int AUDIT_APP_EXIT_METHOD = 2;
    public static final int AUDIT_EXIT_METHOD = 3;
    public static final int AUDIT_UNEXPECTED_CONDITION = 4;

    public static void audit(int type, String file, String message)
    {
        // The logger is named by the file argument, so each class's entries come under its FILE
        // constant.
        Logger logger = Logger.getLogger(file);
        // Only AUDIT_UNEXPECTED_CONDITION goes to warn. Every other type, including numbers not
        // declared here, is logged at debug.
        if (type == AUDIT_UNEXPECTED_CONDITION)
        {
            logger.warn(message);
        }
        else
        {
            logger.debug(message);
        }
    }
}

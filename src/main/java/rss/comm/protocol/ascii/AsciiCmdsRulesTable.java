/*
 * Command words of the station's line protocol, shared by every class that implements this
 * interface so that it can use them unqualified.
 */
package rss.comm.protocol.ascii;

/**
 * The command words of the station's ASCII protocol.
 */
public interface AsciiCmdsRulesTable
{
    String SESSION_START_CMD = "SESSION START";
    String SESSION_STOP_CMD = "SESSION STOP";
    String HW_VERSION_CMD = "HW VERSION";
    String FW_VERSION_CMD = "FW VERSION";
    String FP_VERSION_CMD = "FP VERSION";
    String MAX_CHANNEL_CMD = "MAX CHANNEL";
    String ACCESS_STATUS_CMD = "ACCESS STATUS";
    String DEREGISTER_CMD = "DEREGISTER";
    String FPM_START_CMD = "FPM START";
    String GET_CMD = "GET";
    String KEYUP_CMD = "KEYUP";
    String DEKEY_CMD = "DEKEY";
    String IR_ENABLE_CMD = "IR ENABLE";
    String IR_DISABLE_CMD = "IR DISABLE";
    String ACCESS_ENABLE_CMD = "ACCESS ENABLE";
    String ACCESS_DISABLE_CMD = "ACCESS DISABLE";
    /**
     * The only word sent with an argument: BridgeController appends a space and the channel value,
     * for example CHN 4. execute still dispatches on CHN alone.
     */
    String CHN_CMD = "CHN";
    String RESET_CMD = "RESET";
    String INTERCOM_ON_CMD = "INTERCOM ON";
    String INTERCOM_OFF_CMD = "INTERCOM OFF";
    String SQUELCH_CMD = "SQUELCH";
    String SPKR_UP_CMD = "SPKR UP";
    String SPKR_DOWN_CMD = "SPKR DOWN";
}

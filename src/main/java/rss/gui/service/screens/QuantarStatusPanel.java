/*
 * Drives a station service screen made of three status tabs, two rows of control buttons, a
 * watchdog timer and an optional text log of status changes. buildScreen must run first, because
 * it stores the dialog and creates the tab pane. The version callbacks then accept or reject the
 * unit and pick the front-panel message set, and startRealTimeSession starts the watchdog. Each
 * realTimeUpdate message is a KEY=VALUE string that is routed by its key to one status box; every
 * handled message restarts the watchdog and is copied to an open log. The update callbacks turn
 * command error codes into button states.
 */
package rss.gui.service.screens;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.Timer;

import org.apache.log4j.Logger;

import rss.audit.Audit;
import rss.bridge.BridgeController;
import rss.bridge.DataStoreIf;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.controller.RssJFileChooser;
import rss.controller.RssWindowHandler;
import rss.datahandling.DataHandler;
import rss.gui.help.ServiceWindowHelpButton;
import rss.gui.tools.RssStatusBarListener;
import rss.rssexceptions.RssCoreException;
import rss.service.RealTimeDataObject;
import rss.util.DeviceErrorCodes;
import rss.util.GridBagAdder;
import rss.util.RssCommonProperties;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ConfirmationPopup;
import rss.util.popup.ErrorPopup;
import rss.util.popup.InfoPopup;

public class QuantarStatusPanel extends JPanel implements RssConstants, DeviceErrorCodes,AsciiCmdsRulesTable,RssErrorCodes,ActionListener
{

    /**
     * Button captions. The start-log caption also serves as state: actionPerformed tells an open
     * log from a closed one by the start-log button's text. isChannelDisable, isAccessDisable and
     * isStationDekey compare a button's label with these same words.
     */
    String m_startLogBtnLblStr = "Start Log";
    String m_stopLogBtnLblStr = "Stop Log";
    String m_dekeyLblStr = "Dekey";
    String m_keyUpLblStr = "KeyUp";
    String m_channelDisableLblStr = "IR Channel Disable";
    String m_channelEnableLblStr = "IR Channel Enable";
    String m_accessDisableLblStr = "Access Disable";
    String m_accessEnableLblStr = "Access Enable";
    String m_resetLblStr = "Reset";
    String m_hardwareStatusName = "Hardware Status";
    String m_stationStatusName = "Station Status";
    String m_statusMessagesName = "Status Mesages";
    String m_nextChanLblStr ="Next Channel";
    String m_prevChanLblStr ="Prev. Channel";

    /**
     * Texts written into the status boxes. Several are copied unchanged from a device keyword such
     * as CONTROL, VOICE or LOCAL. Others are composed texts, such as CONTROL_ACTMAST, which
     * realTimeUpdate picks when the active-master flag is set.
     */
    static final String OPERATIONAL = "OPERATIONAL";
    static final String FIVEMHZ_NET = "5MHZ NET";
    static final String FAILED = "FAILED";
    static final String WARNING = "WARNING";
    static final String LOCKED = "LOCKED";
    static final String UNLOCKED = "UNLOCKED";
    static final String USHO_COLD = "USHO COLD";
    static final String BOGUS = "BOGUS";
    static final String CONTROL = "CONTROL";
    static final String CONTROL_ACTMAST = "CONTROL/ACTIVE MASTER";
    static final String FAILSOFT = "FAILSOFT";
    static final String FAILSOFT_ACTMAST = "FAILSOFT/ACTIVE MASTER";
    static final String FORCED_SIMUL = "FORCED SIMULCAST";
    static final String NORMAL_SIMUL = "NORMAL SIMULCAST";
    static final String VOICE_SCAN = "VOICE/SCANNING";
    static final String VOICE_ACTMAST = "VOICE/ACTIVE MASTER";
    static final String VOICE = "VOICE";
    static final String V_52 = "V.52";
    static final String ACTIVE = "ACTIVE";
    static final String INACTIVE = "INACTIVE";
    static final String PA_FAIL = "PA FAIL";
    static final String PA_FULL = "PA FULL";
    static final String PA_INACTIVE = "PA INACTIVE";
    static final String PA_LOW = "PA LOW";
    static final String PA_TEST = "PA TEST";
    static final String ENABLED = "ENABLED";
    static final String DISABLED = "DISABLED";
    static final String AC_ON = "ON";
    static final String AC_OFF = "OFF";
    static final String AC_FAILED = "FAILED";
    static final String LOCAL = "LOCAL";
    static final String LOCALTRUNKING = "LOCAL TRUNKING";
    static final String TEST = "TEST";
    static final String WIDE = "WIDE";
    static final String WIDETRUNKING = "WIDE TRUNKING";
    static final String NO_STATE = "NO STATE";
    static final String ACCESS_DISABLED = "ACCESS DISABLED";
    static final String STATION_KEYED = "Station is Keyed";
    static final String STATION_DEKEYED = "Station is DeKeyed";
    static final String ON = "ON";
    static final String OFF = "OFF";
    
    static final String INSTALLED ="INSTALLED";
    static final String NOT_INSTALLED ="NOT INSTALLED";

    /**
     * Codeplug codes compared in updateV24LinkState. Only station type 3
     * (STATION_TYPE_CAI_CAPABLE), together with wireline interface 2 or 3, shows the V.24 link as
     * installed.
     */
    static final int STATION_TYPE_UNKNOWN      = 0;
    static final int STATION_TYPE_ANALOG_ONLY  = 1;
    static final int STATION_TYPE_ASTRO_CAPABLE = 2;
    static final int STATION_TYPE_CAI_CAPABLE = 3;
    static final int STATION_TYPE_SEC_XL_CAPABLE = 4;
    static final int STATION_TYPE_SEC_CFB_CAPABLE = 5;
    
    static final int WIRELINE_INTERFACE_UNKNOWN   = 0;
    static final int WIRELINE_INTERFACE_MODEM     = 1;
    static final int WIRELINE_INTERFACE_V24_ONLY  = 2;
    static final int WIRELINE_INTERFACE_V24_HYBRID = 3;

    /**
     * Values of the codeplug transmitter board_enable field. Only 1 counts as enabled in the
     * TX_LOCK and TX_INHIBIT handling. Any other value counts as not installed, including the -1
     * that getCPFieldIntValue returns when a read fails.
     */
    static final int TX_BOARD_DISABLED = 0;
    static final int TX_BOARD_ENABLED = 1;

    /**
     * The three tab panels are created in the constructor, so their setters can be called before
     * buildScreen runs. The tab pane that holds them exists only after buildScreen.
     */
    public JTabbedPane m_statusPanelTab;
    public QuantarHardwareStatus m_hardwareStatus;
    public QuantarStationStatus m_stationStatus;
    public QuantarStatusMessages m_statusMessages;
    public JButton m_channelDisableBtn = new JButton(m_channelDisableLblStr);
    public JButton m_channelEnableBtn = new JButton(m_channelEnableLblStr);
    public JButton m_accessDisableBtn =new JButton(m_accessDisableLblStr);
    public JButton m_accessEnableBtn =new JButton(m_accessEnableLblStr);
    public JButton m_nextChanBtn = new JButton (m_nextChanLblStr);
    public JButton m_prevChanBtn = new JButton (m_prevChanLblStr);
    public JButton m_dekeyBtn = new JButton(m_dekeyLblStr);
    public JButton m_keyUpBtn = new JButton(m_keyUpLblStr);
    public JButton m_resetBtn = new JButton(m_resetLblStr);
    /**
     * Set by updateHardwareVersion when the connected unit is rejected, and read back through
     * isHardwareCheckFailed. It is reset to false at the start of every hardware version check.
     */
    public boolean m_HardwareCheckFailed = false;
    /**
     * The last answer to the reset confirmation, kept so that resetChoice can report it after
     * isDeviceReset has returned.
     */
    public boolean m_resetChoice = false;
    /**
     * Invisible buttons used as triggers: doClick fires whatever listeners are attached to them.
     * startRealTimeSession clicks the first one, and a failed key or dekey result clicks the
     * second.
     */
    public JButton m_startFPMSession = new JButton(); //Hidden Button for auto push 
    public JButton m_exitScreen = new JButton(); //Hidden Button for auto push 
    /**
     * Highest channel number, set from the device by updateMaxChannel. The next and previous
     * channel helpers wrap around at this value, and it stays 0 until that call arrives.
     */
    public int m_maxStationChannel = 0;

    private static Logger m_logger = Logger.getLogger(QuantarStatusPanel.class.getName());
    private JDialog m_window;
    /**
     * Set true only when checkApplicationType matches the 6.0 system type. In that case it
     * disables the intercom, squelch and speaker buttons and makes realTimeUpdate skip INTCOM
     * messages.
     */
    private boolean m_IR60 = false;
    /**
     * Chooses which message set realTimeUpdate honours. True is the default and also the fallback
     * on tolerated errors; it enables the FP01 branches such as RX1_FAIL, PA_FULL and CTRL_ON.
     * updateFrontPanelVersion sets it false when the panel reports version 3, which enables the
     * other branches such as PA STATUS and SC STATUS.
     */
    private boolean m_frontPanel01 = true;
    /**
     * Receivers 1 and 2 share the ReceiverState logic. Each anonymous subclass only routes the
     * three display calls to its own receiver's boxes: the synthesizer and receiver boxes on the
     * hardware tab, and the receiver box on the station tab.
     */
    private ReceiverState m_Rx1 = new ReceiverState() {
         public void showHsSyn(String text, Color color) {
              m_hardwareStatus.setRx1Synthesizer(text, color);
         }
          public void showHsRec(String text, Color color) {
               m_hardwareStatus.setReceiver1(text, color);
          }
          public void showSsRec(String text, Color color) {
               m_stationStatus.setReceiver1(text, color);
          }
         };
    private ReceiverState m_Rx2 = new ReceiverState() {
         public void showHsSyn(String text, Color color) {
              m_hardwareStatus.setRx2Synthesizer(text, color);
         }
          public void showHsRec(String text, Color color) {
               m_hardwareStatus.setReceiver2(text, color);
          }
          public void showSsRec(String text, Color color) {
               m_stationStatus.setReceiver2(text, color);
          }
         };
    /**
     * Set by RPTR ACT MAST messages and read when an FP01 RPTR MODE message arrives. The
     * active-master text therefore appears only if the ACT MAST report came first, and a later ACT
     * MAST change does not redraw the usage box.
     */
    private boolean m_IsActMastMode = false;
    /**
     * Keyed state, taken mainly from PA_FULL reports. After each handled real-time message,
     * realTimeUpdate copies this flag into the key status label and the KeyUp/Dekey buttons,
     * replacing whatever the key callbacks had set.
     */
    private boolean m_IsStationKeyed = false;
    private boolean m_IsAccessEnabled = false;

	/**
	 * Popups are created once and reused for every error and confirmation shown by this panel.
	 */
	private ErrorPopup m_errorPopup = new ErrorPopup();
	private ConfirmationPopup m_confirmPopup = new ConfirmationPopup();
    private InfoPopup m_infoPopup = null;
    private JButton m_startLogBtn = new JButton(m_startLogBtnLblStr);
    private JLabel m_keyStatusLbl = new JLabel(STATION_KEYED);
    /**
     * Logging state. m_storeHistory gates appendString, and m_out is the open log writer. Both are
     * set together when a log starts, and m_storeHistory is cleared before the writer is closed.
     */
    private boolean m_storeHistory = false;
    private FileWriter m_out = null;
    /**
     * Pattern for the START LOG and STOP LOG lines. It is applied to the station-side time
     * returned by BridgeController.getLocalTime, not to the PC clock.
     */
    SimpleDateFormat m_formatter = new SimpleDateFormat ("yyyy-MM-dd/HH:mm:ss");
    private static final String FILE  = "QuantarStatusPanel";

    private JPanel stationButtonPanel1 = new JPanel();
    private JPanel stationButtonPanel2 = new JPanel ();
    /**
     * Created by checkApplicationType, with a help topic that depends on the system type. It is
     * null until then, which is why buildScreen calls that method before adding it to the button
     * panel.
     */
    private ServiceWindowHelpButton helpBtn = null; 
    private String applicationType = null;
    /**
     * Watchdog: a Swing timer that calls this panel's actionPerformed after 40000 ms. Every
     * recognised real-time message restarts it, so it fires only when no recognised message has
     * arrived for the full period.
     */
    private final int REAL_TIME_SESSION_TIMEOUT = 40000;
    private Timer realTimeSessionTimer = new Timer (REAL_TIME_SESSION_TIMEOUT,this);
    
    /**
     * Only the three tab panels are created here. Layout, listeners and the window reference wait
     * for buildScreen.
     */
    public QuantarStatusPanel() 
    {
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter QuantarStatusPanel()");
		
        m_hardwareStatus = new QuantarHardwareStatus();
        m_stationStatus = new QuantarStationStatus();
        m_statusMessages = new QuantarStatusMessages();
		
		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit QuantarStatusPanel()");
    } 

    /**
     * Builds the screen into the given dialog. checkApplicationType runs first because it creates
     * helpBtn and sets button enablement before the buttons are laid out. Each tab builds itself
     * against the same dialog and status-bar listener before it is added to the tab pane. Of the
     * buttons placed here, only the start-log button is wired to this panel's actionPerformed.
     */
    public void buildScreen(JDialog window, RssStatusBarListener g_statusBarListener) 
    {
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter buildScreen method " + "g_window" + window + "g_statusBarListener" + g_statusBarListener);
		checkApplicationType();

        // Kept for lockWindow, unlockWindow and every path that hides the dialog. All of those
        // methods need this assignment to have happened.
        this.m_window = window;

		this.setLayout(new GridBagLayout());
		
		m_hardwareStatus.buildScreen(m_window, g_statusBarListener);
		m_stationStatus.buildScreen(m_window, g_statusBarListener);
		m_statusMessages.buildScreen(m_window, g_statusBarListener);
		

        m_statusPanelTab = new JTabbedPane();
        m_statusPanelTab.addTab(m_hardwareStatusName,m_hardwareStatus);
        m_statusPanelTab.addTab(m_stationStatusName,m_stationStatus);
        m_statusPanelTab.addTab("Status Messages",m_statusMessages);

        
        stationButtonPanel1.setLayout(new GridBagLayout());
        stationButtonPanel2.setLayout(new GridBagLayout());                    
        m_keyStatusLbl.setHorizontalAlignment(SwingConstants.CENTER);
        // Row 0 of the first button panel is the key status label, spanning all six columns. Row 1
        // holds the channel, access and channel-step buttons in columns 0 to 5, each with a top
        // inset of 10.
        GridBagAdder.add (stationButtonPanel1, m_keyStatusLbl, 0, 0, 0.0, 0.0,1, 6, GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,0,0,10,0,0);
        m_channelEnableBtn.setToolTipText("Enable the IR Channel");
        GridBagAdder.add (stationButtonPanel1, m_channelEnableBtn, 0, 1, 0.0, 0.0,1, 1, GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,0,0,10,0,0);
        m_channelDisableBtn.setToolTipText("Disable the IR Channel");
        GridBagAdder.add (stationButtonPanel1, m_channelDisableBtn, 1, 1, 0.0, 0.0,1, 1, GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,0,0,10,0,0);
        m_accessEnableBtn.setToolTipText("Enable Channel Access");
        GridBagAdder.add (stationButtonPanel1, m_accessEnableBtn, 2, 1, 0.0, 0.0,1, 1, GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,0,0,10,0,0);
        m_accessDisableBtn.setToolTipText("Disable Channel Access");
        GridBagAdder.add (stationButtonPanel1, m_accessDisableBtn, 3, 1, 0.0, 0.0,1, 1, GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,0,0,10,0,0);
        m_prevChanBtn.setToolTipText("Change to previous channel");
        GridBagAdder.add (stationButtonPanel1, m_prevChanBtn, 4, 1, 0.0, 0.0,1, 1, GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,0,0,10,0,0);
        m_nextChanBtn.setToolTipText("Change to next channel");
        GridBagAdder.add (stationButtonPanel1, m_nextChanBtn, 5, 1, 0.0, 0.0,1, 1, GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,0,0,10,0,0);

        // The second panel is a single row: help, KeyUp, Dekey, Reset and Start Log in columns 0
        // to 4, with no insets.
        GridBagAdder.add (stationButtonPanel2, helpBtn, 0, 0, 0.0, 0.0,1, 1, GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,0,0,0,0,0);
        m_keyUpBtn.setToolTipText("Turn on Station Transmitter");
        GridBagAdder.add (stationButtonPanel2, m_keyUpBtn, 1, 0, 0.0, 0.0,1, 1, GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,0,0,0,0,0);
        m_dekeyBtn.setToolTipText("Turn off Station Transmitter");
        GridBagAdder.add (stationButtonPanel2, m_dekeyBtn, 2, 0, 0.0, 0.0,1, 1, GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,0,0,0,0,0);
        m_resetBtn.setToolTipText("Resets the station");
        GridBagAdder.add (stationButtonPanel2, m_resetBtn, 3, 0, 0.0, 0.0,1, 1, GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,0,0,0,0,0);
        m_startLogBtn.setToolTipText("Starts/Stops the storing of event logs");
        m_startLogBtn.addActionListener(this);
        GridBagAdder.add (stationButtonPanel2, m_startLogBtn, 4, 0, 0.0, 0.0,1, 1, GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,0,0,0,0,0);

		// This panel stacks the tab pane and then the two button panels in rows 0 to 2. Only
		// horizontal weight is given, so none of them takes extra vertical space.
		GridBagAdder.add (this, this.m_statusPanelTab, 0, 0, 1.0, 0.0, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 0, 0, 0, 0, 0);
		GridBagAdder.add (this, this.stationButtonPanel1, 0, 1, 1.0, 0.0, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 0, 0, 0, 0, 0);
		GridBagAdder.add (this, this.stationButtonPanel2, 0, 2, 1.0, 0.0, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 0, 0, 0, 0, 0);
        // Each control gets a hint text for the dialog's status bar through the listener passed
        // in.
        g_statusBarListener.registerComponent(m_channelDisableBtn, "Click the button to Disable the IR channel") ;
        g_statusBarListener.registerComponent(m_channelEnableBtn, "Click the button to Enable the IR channel") ;
        g_statusBarListener.registerComponent(m_accessDisableBtn, "Click the button to Disable Channel Access") ;
        g_statusBarListener.registerComponent(m_accessEnableBtn, "Click the button to Enable Channel Access") ;
        g_statusBarListener.registerComponent(m_prevChanBtn,"Click the button to go to the previous Channel" ) ;
        g_statusBarListener.registerComponent(m_nextChanBtn, "Click the button to go to the next Channel") ;
        g_statusBarListener.registerComponent(m_dekeyBtn, "Click the button to change the Station Transmitter") ;
        g_statusBarListener.registerComponent(m_keyUpBtn, "Click the button to change the Station Transmitter") ;
        g_statusBarListener.registerComponent(m_resetBtn, "Click this button to reset the station") ;
        g_statusBarListener.registerComponent(m_startLogBtn,"Click this button to start/stop the storing of event logs" ) ;

        // Explicit keyboard focus cycle: channel enable, channel disable, access disable,
        // previous, next, KeyUp, Dekey, Reset, Start Log, then back to channel enable.
        m_channelEnableBtn.setNextFocusableComponent(m_channelDisableBtn);
        m_channelDisableBtn.setNextFocusableComponent(m_accessDisableBtn);
        m_accessDisableBtn.setNextFocusableComponent(m_prevChanBtn);
        m_prevChanBtn.setNextFocusableComponent(m_nextChanBtn);
        m_nextChanBtn.setNextFocusableComponent(m_keyUpBtn);
        m_keyUpBtn.setNextFocusableComponent(m_dekeyBtn);
        m_dekeyBtn.setNextFocusableComponent(m_resetBtn);
        m_resetBtn.setNextFocusableComponent(m_startLogBtn);
        m_startLogBtn.setNextFocusableComponent(m_channelEnableBtn);
        
		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit buildScreen() ");
    }

    /**
     * Reads the system type from form DSTCG, field system_type, and applies the per-type button
     * rules; all comparisons ignore case. The 6.0 type loses the intercom, squelch and speaker
     * controls. The 3.0/3.5 and 2.0.3/2.7E types get usable IR channel buttons and help topic
     * dfp02_help, while every other type gets them disabled and dfp01_help. Channel stepping
     * follows the CONVENTIONAL test.
     */
    private void checkApplicationType()
    {
        try
        {
            applicationType = DataStoreIf.getFormFieldValue ("DSTCG", "system_type");
        }
        catch(RssCoreException rce)
        {
            Audit.audit(Audit.AUDIT_UNEXPECTED_CONDITION,FILE,"RssCoreException "+rce);
        }

        if(applicationType.equalsIgnoreCase ("INTELLIREPEATER 6.0"))
        {
            m_IR60 = true;
            m_stationStatus.m_intercomOffBtn.setEnabled(false);
            m_stationStatus.m_intercomOnBtn.setEnabled(false);
            m_stationStatus.m_rcvrSquelchBtn.setEnabled(false);
            m_stationStatus.m_localSpkrDnBtn.setEnabled(false);
            m_stationStatus.m_localSpkrUpBtn.setEnabled(false);
        }
        if(applicationType.equalsIgnoreCase ("INTELLIREPEATER 3.0/3.5") || applicationType.equalsIgnoreCase ("INTELLIREPEATER 2.0.3/2.7E"))                               
        {
            m_channelDisableBtn.setEnabled(true);
            m_channelEnableBtn.setEnabled(true);
                        
            Vector vHelp = new Vector();
            
            vHelp.add("dfp02_help");
            
            helpBtn = new ServiceWindowHelpButton(vHelp);
                
        }
        else
        {
            m_channelDisableBtn.setEnabled(false);
            m_channelEnableBtn.setEnabled(false);

            Vector vHelp = new Vector();
            
            vHelp.add("dfp01_help");
            
            helpBtn = new ServiceWindowHelpButton(vHelp);
                
        }
        // Channel stepping only for conventional systems
        if(applicationType.equalsIgnoreCase ("CONVENTIONAL"))
        {
            m_nextChanBtn.setEnabled(true);
            m_prevChanBtn.setEnabled(true);
        }
        else
        {
            m_nextChanBtn.setEnabled(false);
            m_prevChanBtn.setEnabled(false);
        }
    }
    
    /**
     * Resets the screen for a new session: it re-applies the system-type button rules, shows the
     * first tab and lets each tab reset itself. m_statusPanelTab is created in buildScreen, so
     * buildScreen must run first.
     */
    public void initialize() 
    {
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter initialize()");
        
        //Enable Disable buttons
        checkApplicationType();
        
        m_statusPanelTab.setSelectedIndex(0);
        
        m_hardwareStatus.initialize();
        m_stationStatus.initialize();
        m_statusMessages.initialize();

		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit initialize()");
    }

    /**
     * Accepts or rejects the connected hardware. A nonzero error rejects it unless it is one of
     * the four listed codes. With no error, either of the two listed hardware strings is rejected
     * with a fixed error code. A rejection unlocks the window, shows the error, hides the dialog
     * and closes the service window.
     */
    public void updateHardwareVersion(int g_error, String g_hardwareVers) 
    {
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE," Enter updateHardwareVersion " + "g_error" + g_error + "g_hardwareVers" +g_hardwareVers);
        m_HardwareCheckFailed = false;
        
        if(g_error != 0)
        {
			// The listed codes pass without any action: no popup appears, the check counts as
			// passed, and the window is not unlocked here.
			if (g_error != -196414 &&
				g_error != -196417 &&
                g_error != -196412 &&
				g_error != -196475 )
			{
                m_HardwareCheckFailed = true;
                unlockWindow();
		       	m_errorPopup.display (g_error);
	       		m_window.setVisible(false);
		       	RssWindowHandler.getInstance().closeServiceWindow();
        	}
        }
        else
        {
            // equals is case-sensitive here. g_hardwareVers is read only on this success path,
            // which is what allows handleError to pass null for it together with a nonzero error.
            if (g_hardwareVers.equals("OMNITAC")||g_hardwareVers.equals("ASTROTAC"))
            {
                unlockWindow();
                m_HardwareCheckFailed = true;
		       	m_errorPopup.display (-589824);
	       		m_window.setVisible(false);
		       	RssWindowHandler.getInstance().closeServiceWindow();
        	}
        }
		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit updateHardwareVersion");
	}
    
    /**
     * Chooses the squelch label style from a dotted firmware string. The first token is skipped
     * and the next two are read as major and minor. For example, x.3.10 gives major 3 and minor 10
     * and sets true, while x.4.05 and x.3.12 both set false, because both parts must be below
     * their limits.
     */
    public void updateFirmwareVersion(int g_error, String g_firmwareVers) 
    {
		StringTokenizer st = null;
		int major = 0;
		int minor = 0;
				
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE," Enter updateFirmwareVersion " + "g_error" + g_error + "g_firmwareVers" +g_firmwareVers);
		if(g_error == 0)
		{
			st = new StringTokenizer (g_firmwareVers,".");
			// Fewer than three tokens, or a non-numeric part, throws here. The exception is
			// swallowed and the squelch label keeps its previous state.
			try
			{
			if(st != null)
			{
				st.nextToken();
				major = Integer.parseInt(st.nextToken());
				minor = Integer.parseInt(st.nextToken());
				
				if (major < 4 && minor < 11)
				{
					m_stationStatus.setSquelchLabel(true);
				}
				else
				{
					m_stationStatus.setSquelchLabel(false);
				}
			}
			}
			catch(Exception rce)
			{
				// Do Nothing
			}
		}
		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit updateFirmwareVersion");
	}

    /**
     * Disables the whole dialog. The version, session and error callbacks in this class call
     * unlockWindow to enable it again.
     */
    public void lockWindow()
	{
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter lockWindow()");
		m_window.setEnabled(false);
		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit lockWindow()");
	}

    public void unlockWindow()
	{
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter lockWindow()");
		m_window.setEnabled(true);
		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit lockWindow()");
	}

    /**
     * Records which message set the front panel uses: the version string "3" sets m_frontPanel01
     * false, and any other version sets it true. Every path through this method unlocks the
     * window.
     */
    public void updateFrontPanelVersion(int g_error, String g_frontPanelVer)
    {
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE," Enter updateFrontPanelVersion() " + "g_error" + g_error + "g_frontPanelVer" +g_frontPanelVer);

        if(g_error == 0)
        {
            if (g_frontPanelVer.equals("3"))
            {
                unlockWindow();
                m_frontPanel01 = false;
            }
            else
            {
                unlockWindow();
                m_frontPanel01 = true;                
            }
            
        }
		else
        {
			// These three tolerated codes are the first three of those in updateHardwareVersion.
			// Here they fall back to the FP01 message set instead of closing the screen.
			if (g_error != -196414 &&
		    	g_error != -196417 &&
		        g_error != -196412 )
			{
                unlockWindow();
		       	m_errorPopup.display (g_error);
	       		m_window.setVisible(false);
		       	RssWindowHandler.getInstance().closeServiceWindow();
        	}
			else
            {
                unlockWindow();
                m_frontPanel01 = true;
            }
        }
        Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit updateFrontPanelVersion"); 
    }   
    
    /**
     * Asks the user to confirm a reset and stores the answer for resetChoice. On yes, it raises
     * the css.serialASCIITimeout system property to 20000. updateResetDependencies sets it back to
     * 2500, so the two calls belong together, or the raised value stays in place.
     */
    public boolean isDeviceReset() 
    {
        boolean rtnValue;
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter isDeviceReset()");

        m_confirmPopup.display("You Have Requested To Reset The Connected Device. Do You Wish To Proceed?");
		rtnValue = m_confirmPopup.getStatus();
		m_resetChoice = rtnValue;
		if(rtnValue)
		{
			// Allow extra time for the reset response
			System.setProperty("css.serialASCIITimeout",Integer.toString(20000));
		}
        Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit isDeviceReset(), arguments: rtnValue = " + rtnValue);
        return rtnValue;
    }

    public boolean resetChoice() 
    {
		return m_resetChoice;
	}

	/**
	 * Completes a reset. The serial timeout property is restored first, whatever the outcome. A
	 * failed reset shows a fixed error code and keeps the screen open; a successful one hides the
	 * dialog and closes the service window.
	 */
	public void updateResetDependencies(int errorCode) 
	{
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter updateResetDependencies(), arguments: g_error = " + errorCode);
		// Restore the normal serial timeout
		System.setProperty("css.serialASCIITimeout",Integer.toString(2500));
		if (errorCode != 0) 
		{
			m_errorPopup.display(-589830);
		}
        else
        {
            m_window.setVisible(false);
            RssWindowHandler.getInstance().closeServiceWindow();
        }
        Audit.audit(Audit.AUDIT_EXIT_METHOD, FILE, "Exit updateResetDependencies()");
    }
	
	/**
	 * On success, the calling thread spins on the clock for a little over 4000 ms before the
	 * buttons are swapped. endTime starts at 0, so the first test is negative and the loop always
	 * runs at least once. It exits at the first clock reading more than 4000 ms after startTime.
	 * On failure the buttons are left unchanged and the error is shown.
	 */
	public void updateChannelDisable(int errorCode) 
	{
        long startTime=  System.currentTimeMillis();
        long endTime =0;
		
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter updateChannelDisable() " + "g_error" + errorCode);
		if (errorCode == 0) 
		{
            while((endTime -startTime)<= 4000) //Buffer Period for Radio to be disabled
            {                
                endTime = System.currentTimeMillis();
            }
           m_channelDisableBtn.setEnabled(false);
           m_channelEnableBtn.setEnabled(true);
		}
		else
		{
			m_errorPopup.display(errorCode);		
			Audit.audit(Audit.AUDIT_UNEXPECTED_CONDITION,FILE,"unable to update channel");
		}
		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit updateChannelDisable()");
	}

	/**
	 * Mirror of updateChannelDisable: the same spin of just over 4000 ms on success, after which
	 * Disable becomes usable and Enable does not.
	 */
	public void updateChannelEnable(int g_error) 
	{
		long startTime=  System.currentTimeMillis();
        long endTime =0;
        
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter updateChannelEnable() " + "g_error" + g_error);
		if (g_error == 0) 
		{            
            while((endTime -startTime)<= 4000) //Buffer Period for Radio to be enabled
            {                
                endTime = System.currentTimeMillis();
            }
            m_channelDisableBtn.setEnabled(true);
            m_channelEnableBtn.setEnabled(false);
		}
		else
		{
			m_errorPopup.display(g_error);		
			Audit.audit(Audit.AUDIT_UNEXPECTED_CONDITION,FILE,"unable to update channel");
		}
		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit updateChannelEnable()");
	}   

	/**
	 * Infers the channel state from the disable button's label rather than from its enabled flag.
	 * It returns false when the label reads the disable caption and true otherwise.
	 */
	public boolean isChannelDisable() {
		boolean chnFlag = true;
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter isChannelDisable() " );

        if (m_channelDisableBtn.getLabel().equalsIgnoreCase("IR Channel Disable"))
            chnFlag = false;
                        
		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit isChannelDisable() " );
        return chnFlag;
	}

    /**
     * Completes a channel step. getNextChnValue and getPrevChnValue disable their own button when
     * they build the request. This method re-enables both buttons after success, following a spin
     * of just over 1000 ms, and after failure alike.
     */
    public void updateSetChannel(int g_error)
    {
        
		long startTime=  System.currentTimeMillis();
        long endTime =0;
        
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter updateSetChannel() " + "g_error" + g_error);
		if (g_error == 0) 
		{            
            while((endTime -startTime)<= 1000) //Buffer Period for Radio to change channel
            {                
                endTime = System.currentTimeMillis();
            }

        }
		else
        {

			m_errorPopup.display(g_error);		
			Audit.audit(Audit.AUDIT_UNEXPECTED_CONDITION,FILE,"unable to change channel");
		}

        m_nextChanBtn.setEnabled(true);
        m_prevChanBtn.setEnabled(true);

		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit updateSetChannel()");
    }
   
    /**
     * Both access buttons are disabled during the wait. Success leaves only Enable usable; failure
     * makes Disable usable again and shows the error.
     */
    public void updateAccessDisable(int g_error)
	{
        long startTime=  System.currentTimeMillis();
        long endTime =0;

		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter updateAccessDisable() "+ "g_error" + g_error);

        m_accessDisableBtn.setEnabled(false);
        m_accessEnableBtn.setEnabled(false);
         if (g_error == 0)
        {
             while((endTime -startTime)<= 1000) //Buffer Period for Radio to be disabled
             {
                 endTime = System.currentTimeMillis();
             }
             m_accessDisableBtn.setEnabled(false);
             m_accessEnableBtn.setEnabled(true);
        }
        else
        {
            m_accessDisableBtn.setEnabled(true);
            m_accessEnableBtn.setEnabled(false);
            Audit.audit(Audit.AUDIT_UNEXPECTED_CONDITION,FILE,"unable to update Channel Status");
            m_errorPopup.display(g_error);
        }

		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit updateAccessDisable() ");	

    }

    /**
     * Mirror of updateAccessDisable with the final states swapped: success leaves only Disable
     * usable, and failure makes Enable usable again.
     */
    public void updateAccessEnable(int g_error)
	{
        long startTime=  System.currentTimeMillis();
        long endTime =0;

		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter updateAccessEnable() "+ "g_error" + g_error);

        m_accessDisableBtn.setEnabled(false);
        m_accessEnableBtn.setEnabled(false);
        if (g_error == 0)
        {
             while((endTime -startTime)<= 1000) //Buffer Period for Radio to be enabled
             {
                 endTime = System.currentTimeMillis();
             }

             m_accessDisableBtn.setEnabled(true);
             m_accessEnableBtn.setEnabled(false);
        }
        else
        {
             m_accessDisableBtn.setEnabled(false);
             m_accessEnableBtn.setEnabled(true);
             Audit.audit(Audit.AUDIT_UNEXPECTED_CONDITION,FILE,"unable to update Channel Status");
             m_errorPopup.display(g_error);
        }

		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit updateAccessEnable() ");
    }

     /**
      * Same label test as isChannelDisable, made against the access-disable caption field.
      */
     public boolean isAccessDisable()
	{
		boolean accessFlag = true;
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter isAccessDisable() " );

        if (m_accessDisableBtn.getLabel().equalsIgnoreCase(m_accessDisableLblStr) )
        {
            accessFlag = false;
        }
                        
		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit isAccessDisable() " );
        return accessFlag;
	}

	/**
	 * On success, records the station as unkeyed and updates the label and buttons at once. On
	 * failure, shows the error and clicks the hidden exit button, leaving the keyed flag as it
	 * was.
	 */
	public void updateDekeyDependencies(int g_error) 
	{
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter updateDekeyDependencies() "+ "g_error" + g_error);
		if (g_error == 0) 
		{
			m_IsStationKeyed = false;
			m_dekeyBtn.setEnabled(false);
			m_keyUpBtn.setEnabled(true);
			m_keyStatusLbl.setText(STATION_DEKEYED);
		}
		else
		{
			Audit.audit(Audit.AUDIT_UNEXPECTED_CONDITION,FILE,"unable to update station status");		
			m_errorPopup.display(g_error);
			m_exitScreen.doClick();
		}
		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit updateDekeyDependencies() ");
	}
	
	/**
	 * On success only the buttons change. The label and m_IsStationKeyed are left as they are, and
	 * the next handled real-time message rewrites label and buttons from that flag.
	 */
	public void updateKeyUpDependencies(int g_error) 
	{
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter updateKeyUpDependencies() " + "g_error" + g_error);
		if( g_error == 0 )
		{
			m_dekeyBtn.setEnabled(true);
			m_keyUpBtn.setEnabled(false);
		}
		else
		{
			Audit.audit(Audit.AUDIT_UNEXPECTED_CONDITION,FILE,"unable to update station status");		
			m_errorPopup.display(g_error);
			m_exitScreen.doClick();
		}
		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit updateKeyUpDependencies() ");
	}
	
	/**
	 * g_error is only logged. g_value must be a decimal integer, because it is parsed
	 * unconditionally and a NumberFormatException would reach the caller.
	 */
	public void updateMaxChannel(int g_error, String g_value) {
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter updateMaxChannel() "+"g_error"+ g_error );
         m_maxStationChannel = Integer.parseInt(g_value);
  		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit updateMaxChannel() " );
	}
    
    public boolean isHardwareCheckFailed() 
    {
        return m_HardwareCheckFailed; 
    }
    
    /**
     * Like isChannelDisable, reads the state from the Dekey button's label: false while it reads
     * Dekey, true otherwise.
     */
    public boolean isStationDekey()
	{
		boolean stationkey = true;
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter isStationDekey() " );

        if( m_dekeyBtn.getLabel().equalsIgnoreCase("Dekey")) 
        { stationkey = false; }
                        
		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit isStationDekey() " );
        return stationkey;
	}
	
	/**
	 * Routes a failed request to the matching result handler by method name, ignoring case;
	 * unknown names do nothing. The version handlers read their string argument only when the
	 * error is zero, so the null passed here is never read as long as g_error is nonzero.
	 */
	public void handleError(int g_error, String g_methodName) 
	{
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter handleError()"+g_error +"g_methodName"+g_methodName );

		if(g_methodName.equalsIgnoreCase("updateHardwareVersion"))
		{ updateHardwareVersion(g_error,null); }
        else if(g_methodName.equalsIgnoreCase("updateFrontPanelVersion"))
        { updateFrontPanelVersion(g_error,null); }		
		else if (g_methodName.equalsIgnoreCase("handleStartSession"))
		{ handleStartSession( g_error); }
		else if (g_methodName.equalsIgnoreCase("closeSession"))		
		{ closeScreen( g_error ); }  			

		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit handleError()");
	}

	/**
	 * Ends the session on success. It stops the watchdog and logging, writes the STOP LOG footer
	 * with station time to an open log and closes it, then resets the log button caption. An error
	 * is only logged, and the timer keeps running.
	 */
	public void closeScreen(int g_error) 
	{
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter closeScreen()");
		if( g_error == 0 )
		{
			realTimeSessionTimer.stop();
			m_storeHistory = false;
            try
            {
                Date date = BridgeController.getLocalTime();
                String dateStr = m_formatter.format(date);
               if(m_out != null)
               {
               m_out.write("=================================================================================\n");
               m_out.write("  STOP LOG TIME  : " + dateStr + "\n");
               m_out.flush();
               m_out.close();                
               }
            }
            catch (IOException ioe)
            {
                Audit.audit( Audit.AUDIT_UNEXPECTED_CONDITION,FILE,"Unable to close file for writing" + ioe);
            }
            m_startLogBtn.setText(m_startLogBtnLblStr);
		}
		else
		{
			Audit.audit(Audit.AUDIT_UNEXPECTED_CONDITION,FILE,"Unable to close screen " );		
		}
		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit closeScreen() ");
	}

	/**
	 * Result of starting the front-panel session. The window is unlocked on every outcome, and an
	 * error also closes the service window.
	 */
	public void startFpmSession(int g_error)
	{	 
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter startFpmSession()" + "arguments: g_error = " + g_error);
        unlockWindow();
		if (g_error != 0)
        {
            m_errorPopup.display(g_error);
	       	m_window.setVisible(false);
		   	RssWindowHandler.getInstance().closeServiceWindow();		    
        }
		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit startFpmSession()");
	}

	/**
	 * Examples: station_type 3 with digital_connection 2 or 3 shows INSTALLED in green.
	 * station_type 3 with 1, or any other station type, shows N/A. A failed codeplug read gives
	 * -1, which matches neither test and also shows N/A.
	 */
	private void updateV24LinkState() 
	{
		int stationType = getCPFieldIntValue("station_info.station_info_table.hardware_configuration.station_type");
		int wirelineInterface = getCPFieldIntValue("wl_board_info.wl_board_info_table.wl_features.digital_connection");
		
		if ((stationType == STATION_TYPE_CAI_CAPABLE) && ((wirelineInterface == WIRELINE_INTERFACE_V24_ONLY) || (wirelineInterface == WIRELINE_INTERFACE_V24_HYBRID)))
		{
			m_hardwareStatus.setV24Link(INSTALLED, Color.green);
		}
		else
		{
			m_hardwareStatus.setV24Link("N/A", Color.white);
		}
	}
	
	/**
	 * Reads one codeplug field as an int. A read that throws RssCoreException is logged and gives
	 * -1, and so does a null value. A non-numeric value throws NumberFormatException to the
	 * caller.
	 */
	private int getCPFieldIntValue (String fieldName)
	{
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter getCPFieldIntValue() ");
		String fieldValue = null;
		int value = -1;
		
		try 
		{
			fieldValue = DataHandler.getInstance().getCodeplugFieldValue(fieldName);
		}
		catch ( RssCoreException rssExc )
		{
			Audit.audit(Audit.AUDIT_UNEXPECTED_CONDITION,FILE,"RSSCoreException: " + rssExc);
		}

		if (fieldValue != null)
		{
			value = Integer.parseInt (fieldValue);
		}
		
		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit getCPFieldIntValue() "  );
		return value;
	}

	/**
	 * Starts live monitoring. An error is reported, but the screen is not closed and the remaining
	 * steps still run. The receiver states are cleared, so each receiver's first lock report
	 * redraws all its boxes. Then the hidden start button is clicked, the power supply box is
	 * preset, the V.24 box is computed from the codeplug, and the watchdog starts last.
	 */
	public void startRealTimeSession (int g_error)
	{
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter startRealTimeSession()"+ "arguments: g_error = "+g_error );
 		if (g_error != 0)
		{
			Audit.audit(Audit.AUDIT_UNEXPECTED_CONDITION,FILE,"Error in Deregistering with the Device. Closing the Screen anyways" );		
			unlockWindow();
			m_errorPopup.display(-589826);
		}
		
		/* At the start of any Real-Time session the receiver states are reset to their initial state. */     
		 m_Rx1.clear();
		 m_Rx2.clear();

        m_startFPMSession.doClick();
		m_hardwareStatus.setPowerSupply(INSTALLED,Color.green);
		updateV24LinkState();
		realTimeSessionTimer.start();	
		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit startRealTimeSession()");
	}
	
	/**
	 * Handles one status message. The first value of the RealTimeDataObject is a KEY=VALUE string;
	 * it is split on '=', both parts are trimmed, and the key picks a branch. Several branches
	 * also test m_frontPanel01, so the same key can be read differently per panel. Any exception,
	 * such as a missing value after '=', is logged and ends the processing of that message.
	 */
	public void realTimeUpdate(Object response)
	{
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter realTimeUpdate()");
        
		try
		{
			RealTimeDataObject rtdo = (RealTimeDataObject)response;

			String responseString = (String) rtdo.getValue(0);
			// Example: "CHN = 5" becomes ["CHN", "5"] after trimming. Only parts 0 and 1 are read
			// later.
			String statusData[] = responseString.split("=");
			
			if (statusData == null)
			{statusData[0] = " ";}
			else
			{
				for (int i=0; i<statusData.length; i++)
				{
					statusData[i] = statusData[i].trim();
				}
			}

		    // CHN Set Response
			if(statusData[0].equalsIgnoreCase("CHN"))
			{
				// Each update writes a station time/date line and then the new value to the log;
				// appendString drops both when no log is open. The time and date shown are
				// whatever the last TIME message set.
				realTimeSessionTimer.restart();
			   	m_hardwareStatus.setChannelNumber(statusData[1]);
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("Channel Number:          " + m_hardwareStatus.getChannelNumber()+"\n");
			}
			//RPTR RX FREQ
			else if (statusData[0].equalsIgnoreCase("RPTR RX FREQ")) 
			{
				realTimeSessionTimer.restart();
				m_hardwareStatus.setRx1Frequency(statusData[1]);
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("Rx 1 Frequency:            " + m_hardwareStatus.getRx1Frequency()+"\n");
			}
			// RPTR RX2 FREQ
			else if (statusData[0].equalsIgnoreCase("RPTR RX2 FREQ"))
			{
				realTimeSessionTimer.restart();
				m_hardwareStatus.setRx2Frequency(statusData[1]);
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("Rx 2 Frequency:            " + m_hardwareStatus.getRx2Frequency()+"\n");
			}
			// RPTR TX FREQ
			else if (statusData[0].equalsIgnoreCase("RPTR TX FREQ"))
			{
				realTimeSessionTimer.restart();
				m_hardwareStatus.setTxFrequency(statusData[1]);
			   	appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("Tx Frequency:            " + m_hardwareStatus.getTxFrequency()+"\n");
			}
			// RX1_FAIL
			else if (statusData[0].equalsIgnoreCase("RX1_FAIL") && m_frontPanel01)
			{
				// FP01 only. The fail flag goes to receiver 1's state, which redraws the receiver
				// boxes only once the lock state shows the receiver present. On other panels this
				// key falls through to the final else.
				realTimeSessionTimer.restart();
				m_Rx1.parseFail(statusData[1]);
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("Receiver 1:              " + m_hardwareStatus.getReceiver1()+"\n");
			}
			//RX2_FAIL
			else if (statusData[0].equalsIgnoreCase("RX2_FAIL") && m_frontPanel01)
			{
				realTimeSessionTimer.restart();
				m_Rx2.parseFail(statusData[1]);
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("Receiver 2:              " + m_hardwareStatus.getReceiver2()+"\n");  
			}
			// TX_LOCK
			else if (statusData[0].equalsIgnoreCase("TX_LOCK") && !m_frontPanel01)
			{
				// Non-FP01 TX_LOCK: the synthesizer box follows the value, and the exciter shows
				// FAILED for anything but ON, including NO_STATE and unrecognised text.
				realTimeSessionTimer.restart();

				 boolean excFault = true;
                   if(statusData[1].equalsIgnoreCase(ON))
                       {
                             m_hardwareStatus.setTxSynthesizer(LOCKED,Color.green);
                             excFault = false;
                       }
				 else if(statusData[1].equalsIgnoreCase(OFF))
						 m_hardwareStatus.setTxSynthesizer(UNLOCKED,Color.red);
				 else if(statusData[1].equalsIgnoreCase("NO_STATE"))
						 m_hardwareStatus.setTxSynthesizer(NO_STATE,Color.lightGray);
				 else
						 m_hardwareStatus.setTxSynthesizer(statusData[1],Color.lightGray);
				 appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				 appendString("Tx Synthesizer:          " + m_hardwareStatus.getTxSynthesizer()+"\n"); 

				 if(excFault)
					m_hardwareStatus.setExciter(FAILED,Color.red);
				 else
					m_hardwareStatus.setExciter(OPERATIONAL,Color.green);
				 appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				 appendString("Exciter:                 " + m_hardwareStatus.getExciter()+"\n"); 
			}
			else if (statusData[0].equalsIgnoreCase("TX_LOCK") && m_frontPanel01)	
			{
				// FP01 TX_LOCK reads the codeplug transmitter board_enable field on every message.
				// Unless it is 1, both synthesizer and exciter show NOT INSTALLED, whatever the
				// device reported. With the board enabled, ON gives LOCKED and OPERATIONAL, OFF
				// gives UNLOCKED and FAILED, and any other value gives DISABLED and FAILED.
				realTimeSessionTimer.restart();
				boolean excFault = true;
				int txBoardEnable = getCPFieldIntValue("station_info.station_info_table.hardware_configuration.transmitter.board_enable");
				if (txBoardEnable == TX_BOARD_ENABLED)
				{
		            if (statusData[1].equalsIgnoreCase(ON))
					{
					    m_hardwareStatus.setTxSynthesizer(LOCKED,Color.green);
					 	 excFault = false;
					}
					else if (statusData[1].equalsIgnoreCase(OFF))
					{
			    		m_hardwareStatus.setTxSynthesizer(UNLOCKED,Color.red);
					}
					else
					{
			    		m_hardwareStatus.setTxSynthesizer(DISABLED,Color.white);
					}
				}
				else
				{
					m_hardwareStatus.setTxSynthesizer(NOT_INSTALLED, Color.white);
				}
            	appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
            	appendString("Tx Synthesizer:          " + m_hardwareStatus.getTxSynthesizer()+"\n"); 

			 	if (txBoardEnable == TX_BOARD_ENABLED)
				{
				 	if(excFault)
						m_hardwareStatus.setExciter(FAILED,Color.red);
				 	else
						m_hardwareStatus.setExciter(OPERATIONAL,Color.green);
				}
				else
				{
					m_hardwareStatus.setExciter(NOT_INSTALLED, Color.white);
				}
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
            	appendString("Exciter:                 " + m_hardwareStatus.getExciter()+"\n");  
			}
			// RX_LOCK
			else if (statusData[0].equalsIgnoreCase("RX_LOCK"))
			{
				// RX_LOCK passes the value and the current panel flag to receiver 1. That call
				// redraws the synthesizer box and also decides whether the receiver counts as
				// installed.
				realTimeSessionTimer.restart();
			 	m_Rx1.parseLock(statusData[1],m_frontPanel01);
			 	appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
			 	appendString("Rx 1 Synthesizer:          " + m_hardwareStatus.getRx1Synthesizer()+"\n"); 
			}
			// RX2_LOCK
			else if (statusData[0].equalsIgnoreCase("RX2_LOCK"))
			{
				realTimeSessionTimer.restart();
			 	m_Rx2.parseLock(statusData[1],m_frontPanel01);
			 	appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("Rx 2 Synthesizer:          " + m_hardwareStatus.getRx2Synthesizer()+"\n"); 
			}
			// PA STATUS
			else if (statusData[0].equalsIgnoreCase("PA STATUS") && !m_frontPanel01)			
			{
				// Severity mapping: ENABLED is operational; CRITICAL or MAJOR is failed; MINOR,
				// WARNING or INDETERMINATE is a yellow warning; NO_STATE is grey; anything else is
				// shown as received, in grey.
				realTimeSessionTimer.restart();
				 if(statusData[1].equalsIgnoreCase(ENABLED))
							 m_hardwareStatus.setPowerAmplifier(OPERATIONAL,Color.green);
				 else if (statusData[1].equalsIgnoreCase("CRITICAL") || statusData[1].equalsIgnoreCase("MAJOR"))
									m_hardwareStatus.setPowerAmplifier(FAILED,Color.red);
				 else if (statusData[1].equalsIgnoreCase("MINOR") || statusData[1].equalsIgnoreCase("WARNING") || statusData[1].equalsIgnoreCase("INDETERMINATE"))
								m_hardwareStatus.setPowerAmplifier(WARNING,Color.yellow);
				 else if (statusData[1].equalsIgnoreCase("NO_STATE"))
								m_hardwareStatus.setPowerAmplifier(NO_STATE,Color.lightGray);
				 else
								m_hardwareStatus.setPowerAmplifier(statusData[1],Color.lightGray);
				 appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				 appendString("Power Amplifier:         " + m_hardwareStatus.getPowerAmplifier()+"\n"); 
			}
			// PA_FAIL
			else if (statusData[0].equalsIgnoreCase("PA_FAIL") && m_frontPanel01)
			{
				// FP01 PA_FAIL: ON marks the amplifier failed. OFF sets INACTIVE unless the box
				// already reads FULL, so a cleared fail does not replace a full-power state. Other
				// values leave the box as it was.
				realTimeSessionTimer.restart();
				 if(statusData[1].equalsIgnoreCase(ON))
							 m_hardwareStatus.setPowerAmplifier(FAILED,Color.red);
				 else if (statusData[1].equalsIgnoreCase(OFF))
				 {
							if (!m_hardwareStatus.getPowerAmplifier().equalsIgnoreCase("FULL"))
									m_hardwareStatus.setPowerAmplifier(INACTIVE,Color.white);
				 }
				 appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				 appendString("Power Amplifier:         " + m_hardwareStatus.getPowerAmplifier()+"\n");  
			}
			// PA_FULL
			else if (statusData[0].equalsIgnoreCase("PA_FULL") && m_frontPanel01)
			{
				// FP01 PA_FULL is also where the keyed flag comes from: LOW or FULL means keyed,
				// and OFF means unkeyed. OFF sets INACTIVE only when the box does not show FAILED,
				// so a failure stays visible after dekeying. Values other than OFF, LOW and FULL
				// change nothing.
				realTimeSessionTimer.restart();
				 if (statusData[1].equalsIgnoreCase(OFF) && !m_hardwareStatus.getPowerAmplifier().equalsIgnoreCase(FAILED))
				 {	
					m_IsStationKeyed = false;
					m_hardwareStatus.setPowerAmplifier(INACTIVE,Color.white);
					}
				 else if (statusData[1].equalsIgnoreCase(OFF) && m_hardwareStatus.getPowerAmplifier().equalsIgnoreCase(FAILED))
				 {
					m_IsStationKeyed = false;
				 }
				 else if (statusData[1].equalsIgnoreCase("LOW"))
				 {
					m_IsStationKeyed = true;
					m_hardwareStatus.setPowerAmplifier("LOW",Color.yellow);
				 }
				 else if (statusData[1].equalsIgnoreCase("FULL"))
				 {
					m_IsStationKeyed = true;
					m_hardwareStatus.setPowerAmplifier("FULL",Color.green);
				 }
				 appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				 appendString("Power Amplifier:         " + m_hardwareStatus.getPowerAmplifier()+"\n"); 
			}
			//STN REF STATUS
			else if (statusData[0].equalsIgnoreCase("STN REF STATUS") && !m_frontPanel01)
			{
				// Non-FP01 reference mapping: ACTIVE is operational, INACTIVE is failed, COLD
				// shows the USHO COLD text in yellow, and NO_STATE and unknown values are grey.
				realTimeSessionTimer.restart();
				if( statusData[1].equalsIgnoreCase(ACTIVE))
						m_hardwareStatus.setExternalRef(OPERATIONAL,Color.green);
				else if( statusData[1].equalsIgnoreCase(INACTIVE))
						m_hardwareStatus.setExternalRef(FAILED,Color.red);
				else if( statusData[1].equalsIgnoreCase("COLD"))
						m_hardwareStatus.setExternalRef(USHO_COLD,Color.yellow);
				else if( statusData[1].equalsIgnoreCase("NO_STATE"))
						m_hardwareStatus.setExternalRef(NO_STATE,Color.lightGray);
				else
						m_hardwareStatus.setExternalRef(statusData[1],Color.lightGray);
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("External Ref:            " + m_hardwareStatus.getExternalRef()+"\n");
			}
			else if (statusData[0].equalsIgnoreCase("STN REF STATUS") && m_frontPanel01)
			{
				// FP01 honours only ACTIVE, INACTIVE and COLD. Any other value leaves the box
				// unchanged but is still logged.
				realTimeSessionTimer.restart();
				if( statusData[1].equalsIgnoreCase(ACTIVE))
						m_hardwareStatus.setExternalRef(OPERATIONAL,Color.green);
				else if( statusData[1].equalsIgnoreCase(INACTIVE))
						m_hardwareStatus.setExternalRef(FAILED,Color.red);
				else if( statusData[1].equalsIgnoreCase("COLD"))
						m_hardwareStatus.setExternalRef(USHO_COLD,Color.yellow);
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("External Ref:            " + m_hardwareStatus.getExternalRef()+"\n");
			}
			//SC STATUS
			else if (statusData[0].equalsIgnoreCase("SC STATUS") && !m_frontPanel01)			
			{
				// Here CRITICAL and MAJOR map to the yellow warning along with MINOR through
				// INDETERMINATE. PA STATUS, by contrast, shows CRITICAL and MAJOR as failed.
				realTimeSessionTimer.restart();
				if(statusData[1].equalsIgnoreCase(ENABLED))
						m_hardwareStatus.setControl(OPERATIONAL,Color.green);
				else if (statusData[1].equalsIgnoreCase("CRITICAL") || statusData[1].equalsIgnoreCase("MAJOR") || statusData[1].equalsIgnoreCase("MINOR") || statusData[1].equalsIgnoreCase("WARNING") || statusData[1].equalsIgnoreCase("INDETERMINATE"))
						m_hardwareStatus.setControl(WARNING,Color.yellow);
				else if (statusData[1].equalsIgnoreCase("NO_STATE"))
						m_hardwareStatus.setControl(NO_STATE,Color.lightGray);
				else
						m_hardwareStatus.setControl(statusData[1],Color.lightGray);
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("Control:                 " + m_hardwareStatus.getControl()+"\n");  
			}
			//CTRL_ON
			else if (statusData[0].equalsIgnoreCase("CTRL_ON") && m_frontPanel01)
			{
				// On FP01 three keys drive the control box. CTRL_ON with ON sets operational,
				// CTRL_FAIL with ON sets failed, and 5MHZ_NET writes the 5 MHz net text or a
				// blank. The box shows whichever arrived last, and the OFF values of the first two
				// leave it alone.
				realTimeSessionTimer.restart();
				if( statusData[1].equalsIgnoreCase(ON))
						m_hardwareStatus.setControl(OPERATIONAL,Color.green);
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("Control:                 " + m_hardwareStatus.getControl()+"\n");  
			}
			//CTRL_FAIL
			else if (statusData[0].equalsIgnoreCase("CTRL_FAIL") && m_frontPanel01)
			{
				realTimeSessionTimer.restart();
				if( statusData[1].equalsIgnoreCase(ON))
						m_hardwareStatus.setControl(FAILED,Color.red);
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("Control:                 " + m_hardwareStatus.getControl()+"\n");  
			}
			//5MHZ_NET
			else if (statusData[0].equalsIgnoreCase("5MHZ_NET") && m_frontPanel01)
			{
				realTimeSessionTimer.restart();
				if( statusData[1].equalsIgnoreCase(ON))
					m_hardwareStatus.setControl(FIVEMHZ_NET,Color.green);
				else 
					m_hardwareStatus.setControl(" ",Color.white);
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("Control:                 " + m_hardwareStatus.getControl()+"\n");  
			}
			//RPTR MODE
			else if (statusData[0].equalsIgnoreCase("RPTR MODE") && !m_frontPanel01)			
			{
				 // Non-FP01 usage: the known keywords are shown unchanged and NO_STATE as NO
				 // STATE; any unknown value is shown as BOGUS.
				 realTimeSessionTimer.restart();
				 if(statusData[1].equalsIgnoreCase(BOGUS))
						 m_stationStatus.setStationUsage(BOGUS);
				 else if(statusData[1].equalsIgnoreCase(CONTROL))
						 m_stationStatus.setStationUsage(CONTROL);
				 else if(statusData[1].equalsIgnoreCase(FAILSOFT))
						 m_stationStatus.setStationUsage(FAILSOFT);
				 else if(statusData[1].equalsIgnoreCase(VOICE))
						 m_stationStatus.setStationUsage(VOICE);
				 else if(statusData[1].equalsIgnoreCase(V_52))
						 m_stationStatus.setStationUsage(V_52);
				 else if (statusData[1].equalsIgnoreCase("NO_STATE"))
						 m_stationStatus.setStationUsage(NO_STATE);
				 else
						 m_stationStatus.setStationUsage(BOGUS);
				 appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				 appendString("StationUsage:            " + m_stationStatus.getStationUsage()+"\n");  
			}
			else if (statusData[0].equalsIgnoreCase("RPTR MODE") && m_frontPanel01)
			{
				// FP01 usage: CONTROL, FAILSOFT and VOICE get the active-master form when
				// m_IsActMastMode is set. The two simulcast keywords and SCAN map to fixed texts.
				// BOGUS and unknown values leave the box unchanged but are still logged.
				realTimeSessionTimer.restart();
				if (!statusData[1].equalsIgnoreCase(BOGUS))
				{
					if (statusData[1].equalsIgnoreCase(CONTROL))
					{
						if (m_IsActMastMode)
						{
				 			m_stationStatus.setStationUsage(CONTROL_ACTMAST);
						}
						else
						{
							m_stationStatus.setStationUsage(CONTROL);
						}
					}
					else if (statusData[1].equalsIgnoreCase(FAILSOFT))
					{
						if (m_IsActMastMode)
						{
					 		m_stationStatus.setStationUsage(FAILSOFT_ACTMAST);
						}
						else
						{
							m_stationStatus.setStationUsage(FAILSOFT);
						}
					}
					else if (statusData[1].equalsIgnoreCase("FORCED_SIMULCAST"))
					{
					 	m_stationStatus.setStationUsage(FORCED_SIMUL);
					}
					else if (statusData[1].equalsIgnoreCase("NORMAL_SIMULCAST"))
					{
					 	m_stationStatus.setStationUsage(NORMAL_SIMUL);
					}
					else if (statusData[1].equalsIgnoreCase("SCAN"))
					{
					 	m_stationStatus.setStationUsage(VOICE_SCAN);
					}
					else if (statusData[1].equalsIgnoreCase(VOICE))
					{
						if (m_IsActMastMode)
						{
							m_stationStatus.setStationUsage(VOICE_ACTMAST);
						}
						else
						{
							m_stationStatus.setStationUsage(VOICE);
						}
					}
					else if (statusData[1].equalsIgnoreCase(V_52))
					{
					 	m_stationStatus.setStationUsage(V_52);
					}
				}
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("Station Usage:           " + m_stationStatus.getStationUsage()+"\n");  
			}
			//RPTR ACT MAST
			else if (statusData[0].equalsIgnoreCase("RPTR ACT MAST"))
			{	
				// Only updates the flag; nothing is redrawn or logged, so the change shows with
				// the next RPTR MODE message. Any value other than NO counts as active master.
				realTimeSessionTimer.restart();
				if (statusData[1].equalsIgnoreCase("NO"))
				{m_IsActMastMode = false;}
				else
				{m_IsActMastMode = true;}
			}
			//RX1_ACTIVE
			else if (statusData[0].equalsIgnoreCase("RX1_ACTIVE"))			
			{
			 	// RX1_ACTIVE is handled on either panel. The panel flag is stored with the state
			 	// and decides how displaySsRec renders it. RX2_ACTIVE below is FP01 only.
			 	realTimeSessionTimer.restart();
				m_Rx1.parseActive(statusData[1],m_frontPanel01);
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("Receiver 1:              " + m_stationStatus.getReceiver1()+"\n");  
			}
			//RX2_ACTIVE
			else if (statusData[0].equalsIgnoreCase("RX2_ACTIVE") && m_frontPanel01)
			{
				realTimeSessionTimer.restart();
				m_Rx2.parseActive(statusData[1],m_frontPanel01);
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("Receiver 2:              " + m_stationStatus.getReceiver2()+"\n");  
			}
			//PA_FAIL
			else if (statusData[0].equalsIgnoreCase("PA_FAIL") && !m_frontPanel01)			
			{
				// Non-FP01 transmitter box from PA_FAIL: ON shows PA FAIL, and OFF shows PA
				// INACTIVE unless the box holds PA_FULL. NO_STATE and other values are shown in
				// grey.
				realTimeSessionTimer.restart();
				if(statusData[1].equalsIgnoreCase(ON))
						m_stationStatus.setTransmitter(PA_FAIL,Color.red);
				else if (statusData[1].equalsIgnoreCase(OFF) && m_stationStatus.getTransmitter() != PA_FULL)
				{
						m_stationStatus.setTransmitter(PA_INACTIVE,Color.white);
				}
				else if (statusData[1].equalsIgnoreCase("NO_STATE"))
					m_stationStatus.setTransmitter(NO_STATE,Color.lightGray);
				else
					m_stationStatus.setTransmitter(statusData[1],Color.lightGray);
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("Transmitter:             " + m_stationStatus.getTransmitter()+"\n");  
			}
			//PA_FULL
			else if (statusData[0].equalsIgnoreCase("PA_FULL") && !m_frontPanel01)			
			{
				// Non-FP01 source of the keyed flag: FULL and LOW mean keyed and show PA FULL or
				// PA LOW. OFF, unless the box holds PA_FAIL, shows PA INACTIVE and unkeys.
				// NO_STATE and other values change only the box, not the keyed flag.
				realTimeSessionTimer.restart();
				 if(statusData[1].equalsIgnoreCase(OFF) && (m_stationStatus.getTransmitter() != PA_FAIL) )
				 {
							m_stationStatus.setTransmitter(PA_INACTIVE,Color.white);
							m_IsStationKeyed = false;
					}
					else if(statusData[1].equalsIgnoreCase("FULL"))
					{
							m_stationStatus.setTransmitter(PA_FULL,Color.green);
							m_IsStationKeyed = true;
					}
					else if(statusData[1].equalsIgnoreCase("LOW"))
					{
							m_stationStatus.setTransmitter(PA_LOW,Color.yellow);
							 m_IsStationKeyed = true;
					}
					else if (statusData[1].equalsIgnoreCase("NO_STATE"))
						m_stationStatus.setTransmitter(NO_STATE,Color.lightGray);
					else
						m_stationStatus.setTransmitter(statusData[1],Color.lightGray);
					appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
					appendString("Transmitter:             " + m_stationStatus.getTransmitter()+"\n");  
			}
			//PA_TEST
			else if (statusData[0].equalsIgnoreCase("PA_TEST") && !m_frontPanel01)			
			{
				// Non-FP01 PA_TEST also writes the transmitter box. ON shows PA TEST in yellow,
				// and any other value blanks the box, overwriting whatever PA text it held.
				realTimeSessionTimer.restart();
				if(statusData[1].equalsIgnoreCase(ON))
						m_stationStatus.setTransmitter(PA_TEST,Color.yellow);
				else
					m_stationStatus.setTransmitter("",Color.lightGray);
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("Transmitter:             " + m_stationStatus.getTransmitter()+"\n");
			}
			// TX_INHIBIT
			else if (statusData[0].equalsIgnoreCase("TX_INHIBIT") && m_frontPanel01)
			{
				// Not written to the log. With the transmitter board enabled in the codeplug, ON
				// shows INHIBITED and anything else shows ENABLED; otherwise the box shows NOT
				// INSTALLED.
				realTimeSessionTimer.restart();
				if (getCPFieldIntValue("station_info.station_info_table.hardware_configuration.transmitter.board_enable") == TX_BOARD_ENABLED)
				{
					if(statusData[1].equalsIgnoreCase(ON)) 
					{
						m_stationStatus.setTransmitter("INHIBITED", Color.white);
					}
					else 
					{
							m_stationStatus.setTransmitter(ENABLED, Color.white);
					}
				}
				else
				{
					m_stationStatus.setTransmitter(NOT_INSTALLED, Color.white);
				}
			}
			//RPTR SITE STATUS
			else if (statusData[0].equalsIgnoreCase("RPTR SITE STATUS") && !m_frontPanel01)			
			{
				// Non-FP01 site: the known keywords and any unknown value are shown as received,
				// and NO_STATE as NO STATE.
				realTimeSessionTimer.restart();
				if(statusData[1].equalsIgnoreCase(BOGUS))
						m_stationStatus.setSite(BOGUS);
				else if(statusData[1].equalsIgnoreCase(DISABLED))
						m_stationStatus.setSite(DISABLED);
				else if(statusData[1].equalsIgnoreCase(FAILSOFT))
						m_stationStatus.setSite(FAILSOFT);
				else if(statusData[1].equalsIgnoreCase(LOCAL))
						m_stationStatus.setSite(LOCAL);
				else if(statusData[1].equalsIgnoreCase(TEST))
						m_stationStatus.setSite(TEST);
				else if(statusData[1].equalsIgnoreCase(WIDE))
						m_stationStatus.setSite(WIDE);
				else if (statusData[1].equalsIgnoreCase("NO_STATE"))
						m_stationStatus.setSite(NO_STATE);
				else
						m_stationStatus.setSite(statusData[1]);
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("Site:                    " + m_stationStatus.getSite()+"\n");  
			}
			else if (statusData[0].equalsIgnoreCase("RPTR SITE STATUS") && m_frontPanel01)
			{
				// FP01 adds TRUNKING to LOCAL and WIDE and shows the other known keywords
				// unchanged. Unknown values leave the box unchanged but are still logged.
				realTimeSessionTimer.restart();
				if(statusData[1].equalsIgnoreCase(BOGUS))
						m_stationStatus.setSite(BOGUS);
				else if(statusData[1].equalsIgnoreCase(DISABLED))
						m_stationStatus.setSite(DISABLED);
				else if(statusData[1].equalsIgnoreCase(FAILSOFT))
						m_stationStatus.setSite(FAILSOFT);
				else if(statusData[1].equalsIgnoreCase(LOCAL))
						m_stationStatus.setSite(LOCALTRUNKING);
				else if(statusData[1].equalsIgnoreCase(TEST))
						m_stationStatus.setSite(TEST);
				else if(statusData[1].equalsIgnoreCase(WIDE))
						m_stationStatus.setSite(WIDETRUNKING);

				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("Site:                    " + m_stationStatus.getSite()+"\n");  
			}
			//AC_ON
			else if (statusData[0].equalsIgnoreCase("AC_ON") && !m_frontPanel01)
			{
				// Non-FP01 AC: ON is green, OFF is red, and NO_STATE and any other value are grey.
				realTimeSessionTimer.restart();
				if(statusData[1].equalsIgnoreCase(ON))
				{
						m_stationStatus.setAc(AC_ON,Color.green);
				}
				else if(statusData[1].equalsIgnoreCase(OFF))
				{    
					m_stationStatus.setAc(AC_OFF,Color.red);
				}
				else if (statusData[1].equalsIgnoreCase("NO_STATE"))
				{
					m_stationStatus.setAc(NO_STATE,Color.lightGray);
				}
				else 
				{
					m_stationStatus.setAc(statusData[1],Color.lightGray);
				}
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("AC:                      " + m_stationStatus.getAc()+"\n");  
			}
			else if (statusData[0].equalsIgnoreCase("AC_ON") && m_frontPanel01)
			{
				// FP01 AC_ON handles only ON and OFF. Other values leave the box, which may still
				// show FAILED from an AC_FAIL report.
				realTimeSessionTimer.restart();
				if(statusData[1].equalsIgnoreCase(ON))
						m_stationStatus.setAc(AC_ON,Color.green);
				else if(statusData[1].equalsIgnoreCase(OFF))
						m_stationStatus.setAc(AC_OFF,Color.red);
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("AC:                      " + m_stationStatus.getAc()+"\n");  
			}
			else if (statusData[0].equalsIgnoreCase("AC_FAIL") && m_frontPanel01)
			{
				// AC_FAIL with ON replaces the AC box with FAILED in red. OFF leaves it, so FAILED
				// stays until the next AC_ON report.
				realTimeSessionTimer.restart();
				if(statusData[1].equalsIgnoreCase(ON))
						m_stationStatus.setAc(AC_FAILED,Color.red);
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("AC:                      " + m_stationStatus.getAc()+"\n");  
			}
			else if (statusData[0].equalsIgnoreCase("PA_TEST") && m_frontPanel01)
			{
				realTimeSessionTimer.restart();
				if(statusData[1].equalsIgnoreCase(ON))
					m_stationStatus.setPATestMode(ON, Color.yellow);  
				else
					m_stationStatus.setPATestMode(OFF, Color.white);				
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("PA Test Mode:            " + m_stationStatus.getPATestMode()+"\n");  
			}
			//CHN STATUS
			else if (statusData[0].equalsIgnoreCase("CHN STATUS") )
			{
				// Keeps the channel buttons in step with the device. ENABLED leaves only Disable
				// usable and DISABLED only Enable. ACC_DIS instead sets the access buttons so that
				// only Access Enable is usable. NO_STATE shows white and anything else grey.
				realTimeSessionTimer.restart();
				if(statusData[1].equalsIgnoreCase(ENABLED))
						{
				        	m_stationStatus.setChannelStatus(ENABLED,Color.green);
                            m_channelDisableBtn.setEnabled(true);
                            m_channelEnableBtn.setEnabled(false);
                        }
				else if(statusData[1].equalsIgnoreCase(DISABLED))
						{
                            m_stationStatus.setChannelStatus(DISABLED,Color.red);
                            m_channelDisableBtn.setEnabled(false);
                            m_channelEnableBtn.setEnabled(true);   
                        }
                else if(statusData[1].equalsIgnoreCase("ACC_DIS"))
                {
                    
                    m_stationStatus.setChannelStatus(ACCESS_DISABLED,Color.red);
                    m_accessDisableBtn.setEnabled(false);
                    m_accessEnableBtn.setEnabled(true);
                }
                else if(statusData[1].equalsIgnoreCase("NO_STATE"))
						m_stationStatus.setChannelStatus(NO_STATE,Color.white);
				else 
						m_stationStatus.setChannelStatus(statusData[1],Color.lightGray);
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("Channel:                 " + m_stationStatus.getChannelStatus()+"\n");  
			}    
			//TIME
			else if (statusData[0].equalsIgnoreCase("TIME") )			
			{
			    // The value holds a date and a time separated by '.', taken in that order; for
			    // example, D.T gives date D and time T. A value without '.' throws
			    // NoSuchElementException, and the message is dropped after the watchdog restart.
			    realTimeSessionTimer.restart();
			    StringTokenizer st = new StringTokenizer(statusData[1],".");
			    String date = st.nextToken();
			    String time = st.nextToken();
			    m_statusMessages.setStationDate(date);
		 		m_statusMessages.setStationTime(time);
			}    
			//WL_ON
			else if (statusData[0].equalsIgnoreCase("WL_ON")||statusData[0].equalsIgnoreCase("WL_FAIL"))
			{
				// WL_ON and WL_FAIL share the wireline box. WL_ON with ON or OFF sets green ON or
				// white OFF, and WL_FAIL with ON sets red FAILED; other values keep the current
				// text, so the last of these messages decides what is shown.
				realTimeSessionTimer.restart();

				if (statusData[0].equalsIgnoreCase("WL_ON")){
					if (statusData[1].equalsIgnoreCase(ON))
						m_hardwareStatus.setWireline(ON,Color.green);
					else if (statusData[1].equalsIgnoreCase(OFF))
						m_hardwareStatus.setWireline(OFF,Color.white);					
				}					
				else if (statusData[0].equalsIgnoreCase("WL_FAIL")){
					if (statusData[1].equalsIgnoreCase(ON))
						m_hardwareStatus.setWireline(FAILED,Color.red);
				}
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("Wireline:                 " + m_hardwareStatus.getWireline()+"\n");  
			}   
			//BOOSTER_FAIL
			else if (statusData[0].equalsIgnoreCase("BOOSTER_FAIL"))			
			{
				// ON means the booster failed and OFF means it is operational; any other value is
				// treated as no booster installed.
				realTimeSessionTimer.restart();
				if(statusData[1].equalsIgnoreCase(ON))
						m_hardwareStatus.sethighPwrBooster(FAILED,Color.red);
				else if(statusData[1].equalsIgnoreCase(OFF))
						m_hardwareStatus.sethighPwrBooster(OPERATIONAL,Color.green);
				else 
					m_hardwareStatus.sethighPwrBooster(NOT_INSTALLED,Color.white);
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("High Power Booster:      " + m_hardwareStatus.gethighPwrBooster()+"\n");  
			}
			//RPTR PIB STATUS
			else if (statusData[0].equalsIgnoreCase("RPTR PIB STATUS"))			
			{
				// The PIB, analog link, transmit, digital link and receive boxes share one
				// mapping. DISABLE, ENABLE and their _DIAG forms become readable texts,
				// MALFUNCTION is red, and BOGUS and NO_STATE are white. Unlisted values leave the
				// box as it was but are still logged.
				realTimeSessionTimer.restart();
				if(statusData[1].equalsIgnoreCase(BOGUS))
						m_stationStatus.setPIB(BOGUS,Color.white);
				else if(statusData[1].equalsIgnoreCase("DISABLE"))
						m_stationStatus.setPIB(DISABLED,Color.white);
				else if(statusData[1].equalsIgnoreCase("DISABLE_DIAG"))
						m_stationStatus.setPIB("DIAG DISABLED",Color.white);
				else if(statusData[1].equalsIgnoreCase("ENABLE"))
						m_stationStatus.setPIB(ENABLED,Color.white);
				else if(statusData[1].equalsIgnoreCase("ENABLE_DIAG"))
						m_stationStatus.setPIB("DIAG ENABLED",Color.white);
				else if (statusData[1].equalsIgnoreCase("MALFUNCTION"))
						m_stationStatus.setPIB("MALFUNCTION",Color.red);
				else if (statusData[1].equalsIgnoreCase("NO_STATE"))
						m_stationStatus.setPIB(NO_STATE,Color.white);
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("PIB:      " + m_stationStatus.getPIB()+"\n");  
			}    
			//RPTR DLAN1 STATUS
			else if (statusData[0].equalsIgnoreCase("RPTR DLAN1 STATUS"))			
			{
				 realTimeSessionTimer.restart();
				 // Only UP and DOWN change the DLAN1 box; any other value is just logged with the
				 // current text.
				 if(statusData[1].equalsIgnoreCase("UP"))
						 m_stationStatus.setDLAN1("UP",Color.green);
				 else if(statusData[1].equalsIgnoreCase("DOWN"))
						 m_stationStatus.setDLAN1("DOWN",Color.red);
				 appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				 appendString("DLAN1:                   " + m_stationStatus.getDLAN1()+"\n");  
			}
			//RPTR WL STATUS
			else if (statusData[0].equalsIgnoreCase("RPTR WL STATUS"))			
			{
				 realTimeSessionTimer.restart();
				 if(statusData[1].equalsIgnoreCase(BOGUS))
						 m_stationStatus.setAnalogLink(BOGUS,Color.white);
				 else if(statusData[1].equalsIgnoreCase("DISABLE"))
						 m_stationStatus.setAnalogLink(DISABLED,Color.white);
				 else if(statusData[1].equalsIgnoreCase("DISABLE_DIAG"))
						 m_stationStatus.setAnalogLink("DIAG DISABLED",Color.white);
				 else if(statusData[1].equalsIgnoreCase("ENABLE"))
						 m_stationStatus.setAnalogLink(ENABLED,Color.white);
				 else if(statusData[1].equalsIgnoreCase("ENABLE_DIAG"))
						 m_stationStatus.setAnalogLink("DIAG ENABLED",Color.white);
				 else if (statusData[1].equalsIgnoreCase("MALFUNCTION"))
						 m_stationStatus.setAnalogLink("MALFUNCTION",Color.red);
				 else if (statusData[1].equalsIgnoreCase("NO_STATE"))
						 m_stationStatus.setAnalogLink(NO_STATE,Color.white);
				 appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				 appendString("Analog Link:             " + m_stationStatus.getAnalogLink()+"\n");  
			}
			//RPTR TX STATUS
			else if (statusData[0].equalsIgnoreCase("RPTR TX STATUS"))			
			{
				 realTimeSessionTimer.restart();
				 if(statusData[1].equalsIgnoreCase(BOGUS))
						 m_stationStatus.setTransmit(BOGUS,Color.white);
				 else if(statusData[1].equalsIgnoreCase("DISABLE"))
						 m_stationStatus.setTransmit(DISABLED,Color.white);
				 else if(statusData[1].equalsIgnoreCase("DISABLE_DIAG"))
						 m_stationStatus.setTransmit("DIAG DISABLED",Color.white);
				 else if(statusData[1].equalsIgnoreCase("ENABLE"))
						 m_stationStatus.setTransmit(ENABLED,Color.white);
				 else if(statusData[1].equalsIgnoreCase("ENABLE_DIAG"))
						 m_stationStatus.setTransmit("DIAG ENABLED",Color.white);
				 else if (statusData[1].equalsIgnoreCase("MALFUNCTION"))
						 m_stationStatus.setTransmit("MALFUNCTION",Color.red);
				 else if (statusData[1].equalsIgnoreCase("NO_STATE"))
						 m_stationStatus.setTransmit(NO_STATE,Color.white);
				 appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				 appendString("Transmit:                 " + m_stationStatus.getTransmit()+"\n");  
			}
			//RPTR DLM STATUS
			else if (statusData[0].equalsIgnoreCase("RPTR DLM STATUS"))			
			{
				 realTimeSessionTimer.restart();
				 if(statusData[1].equalsIgnoreCase(BOGUS))
						 m_stationStatus.setDigitalLink(BOGUS,Color.white);
				 else if(statusData[1].equalsIgnoreCase("DISABLE"))
						 m_stationStatus.setDigitalLink(DISABLED,Color.white);
				 else if(statusData[1].equalsIgnoreCase("DISABLE_DIAG"))
						 m_stationStatus.setDigitalLink("DIAG DISABLED",Color.white);
				 else if(statusData[1].equalsIgnoreCase("ENABLE"))
						 m_stationStatus.setDigitalLink(ENABLED,Color.white);
				 else if(statusData[1].equalsIgnoreCase("ENABLE_DIAG"))
						 m_stationStatus.setDigitalLink("DIAG ENABLED",Color.white);
				 else if (statusData[1].equalsIgnoreCase("MALFUNCTION"))
						 m_stationStatus.setDigitalLink("MALFUNCTION",Color.red);
				 else if (statusData[1].equalsIgnoreCase("NO_STATE"))
						 m_stationStatus.setDigitalLink(NO_STATE,Color.white);
				 appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				 appendString("Digital Link:            " + m_stationStatus.getDigitalLink()+"\n");  
			}
			//RPTR RX STATUS
			else if (statusData[0].equalsIgnoreCase("RPTR RX STATUS"))			
			{
				 realTimeSessionTimer.restart();
				 if(statusData[1].equalsIgnoreCase(BOGUS))
						 m_stationStatus.setReceive(BOGUS,Color.white);
				 else if(statusData[1].equalsIgnoreCase("DISABLE"))
						 m_stationStatus.setReceive(DISABLED,Color.white);
				 else if(statusData[1].equalsIgnoreCase("DISABLE_DIAG"))
						 m_stationStatus.setReceive("DIAG DISABLED",Color.white);
				 else if(statusData[1].equalsIgnoreCase("ENABLE"))
						 m_stationStatus.setReceive(ENABLED,Color.white);
				 else if(statusData[1].equalsIgnoreCase("ENABLE_DIAG"))
						 m_stationStatus.setReceive("DIAG ENABLED",Color.white);
				 else if (statusData[1].equalsIgnoreCase("MALFUNCTION"))
						 m_stationStatus.setReceive("MALFUNCTION",Color.red);
				 else if (statusData[1].equalsIgnoreCase("NO_STATE"))
						 m_stationStatus.setReceive(NO_STATE,Color.white);
				 appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");						
				 appendString("Receive:                 " + m_stationStatus.getReceive()+"\n");  
			}
			// SQ
		   	else if(statusData[0].equalsIgnoreCase("SQ") )
			{
			    // Squelch mapping: OFF shows UNSQUELCHED, INH shows INHIBITED, and PL and CSQ are
			    // shown unchanged; other values leave the box as it was.
			    realTimeSessionTimer.restart();
				if (statusData[1].equalsIgnoreCase(OFF))
					m_stationStatus.setRcvrSquelch("UNSQUELCHED", Color.white);
				else if (statusData[1].equalsIgnoreCase("INH"))
					m_stationStatus.setRcvrSquelch("INHIBITED", Color.white);
				else if (statusData[1].equalsIgnoreCase("PL"))
					m_stationStatus.setRcvrSquelch("PL", Color.white);
				else if (statusData[1].equalsIgnoreCase("CSQ"))
					m_stationStatus.setRcvrSquelch("CSQ", Color.white);
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("Rcvr Squelch:            " + m_stationStatus.getRcvrSquelch()+"\n");  
			}                
			//INTCOM
			else if(statusData[0].equalsIgnoreCase("INTCOM") && !m_IR60)
			{
				// Skipped on the 6.0 system type, whose intercom buttons checkApplicationType
				// disabled; there the key falls through to the final else. Otherwise the radio
				// buttons follow the device: the button for the reported state is selected and
				// disabled, and the other is enabled.
				realTimeSessionTimer.restart();
				if (statusData[1].equalsIgnoreCase(ON))
				{
					m_stationStatus.setIntercom(ON,Color.yellow);
					m_stationStatus.m_intercomOnBtn.setSelected(true);
                    m_stationStatus.m_intercomOnBtn.setEnabled(false);
                    m_stationStatus.m_intercomOffBtn.setEnabled(true);
				}
				else if (statusData[1].equalsIgnoreCase(OFF))
				{
					m_stationStatus.setIntercom(OFF,Color.white);
					m_stationStatus.m_intercomOffBtn.setSelected(true);
					m_stationStatus.m_intercomOnBtn.setEnabled(true);
                    m_stationStatus.m_intercomOffBtn.setEnabled(false);
				}
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("Intercom:                " + m_stationStatus.getIntercom()+"\n");  
			}
			//SPKRVOL
			else if(statusData[0].equalsIgnoreCase("SPKRVOL"))
			{
				realTimeSessionTimer.restart();
				// The value is parsed as an Integer. A non-numeric value throws, and the message
				// is dropped after the watchdog restart.
				m_stationStatus.setSpkrVol(new Integer(statusData[1]));
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");
				appendString("Spkr. Vol.:                " + m_stationStatus.getSpkrVol()+"\n");  
			}
			//ALARM
			else if(statusData[0].equalsIgnoreCase("ALARM") )
			{
				realTimeSessionTimer.restart();
				// The status-messages tab takes the alarm text into its table, and the log records
				// that tab's current station message.
				m_statusMessages.updateTable(statusData[1]);
				appendString("Station Time/Date        " + m_statusMessages.getStationTime()+"\t"+m_statusMessages.getStationDate()+"\n");				
				appendString(m_statusMessages.getStationMessage() + "\n");
			}
			// Station reset message
			else if( statusData[0].indexOf("]-O") != -1)
			{
				// Any key containing ]-O is treated as the station reset notice. The watchdog is
				// stopped before the popup so it cannot fire while the window closes, then the
				// user is told and the current window is closed.
				realTimeSessionTimer.stop();
				m_errorPopup.display("Station reset occured.");
				m_window.setVisible(false);
				RssWindowHandler.getInstance().closeCurrentWindow();
			}
			else
			{
				// Unrecognised keys, and keys whose branch applies only to the other front panel,
				// end up here. The watchdog is not restarted, and only the operational mode is set
				// to NORMAL.
				m_stationStatus.setOperationalMode("NORMAL");
			}			
			// Runs after every branch that did not throw, so the key label and the KeyUp/Dekey
			// buttons are rewritten from m_IsStationKeyed on each message, even ones unrelated to
			// keying.
			if (m_IsStationKeyed)
			{
				m_keyStatusLbl.setText(STATION_KEYED);
				m_dekeyBtn.setEnabled(true);
				m_keyUpBtn.setEnabled(false);
			}
			else 
			{
				m_keyStatusLbl.setText(STATION_DEKEYED);
				m_dekeyBtn.setEnabled(false);
				m_keyUpBtn.setEnabled(true);
			}
		}
		catch(Exception e)
        {
            Audit.audit(Audit.AUDIT_UNEXPECTED_CONDITION,FILE,"Error: " + e);
        }
		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit realTimeUpdate() ");

	}

	/**
	 * Result of starting the session. An error shows a fixed code and closes the service window;
	 * success needs no action.
	 */
	public void handleStartSession(int g_error) {
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter handleStartSession " + g_error);
        
        if(g_error != 0)
        {
		  m_errorPopup.display(-589828);
		  m_window.setVisible(false);
		  RssWindowHandler.getInstance().closeServiceWindow();
        }
		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit handleStartSession");	
	}
	

    /**
     * Builds the argument for a next-channel request: a one-element array holding the channel
     * number as a string, wrapping from m_maxStationChannel back to 1. With a maximum of 16,
     * channel 16 gives 1 and channel 5 gives 6. The shown channel text must be numeric, or
     * parseInt throws. The Next button stays disabled until updateSetChannel.
     */
    public Object [] getNextChnValue()
   	{
       int chnNum_int = 1;
       Object[] chnArray = new Object [1];
                
	 	Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter getNextChnValue");
   		
        m_nextChanBtn.setEnabled(false);
       if (m_hardwareStatus.getChannelNumber().equalsIgnoreCase(String.valueOf(m_maxStationChannel)))
       {
           chnNum_int =1;
       }
       else
       {
          chnNum_int= Integer.parseInt(m_hardwareStatus.getChannelNumber());
          chnNum_int++;
       }
       chnArray[0] = String.valueOf(chnNum_int);
	 	Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit getNextChnValue");
       return chnArray; 
    }
    
   	/**
   	 * Backward counterpart: channel 1 wraps to m_maxStationChannel, and any other channel is
   	 * decremented. With a maximum of 16, channel 1 gives 16 and channel 5 gives 4. Before
   	 * updateMaxChannel has run, wrapping from 1 gives 0.
   	 */
   	public Object [] getPrevChnValue()
   	{
        int chnNum_int = 1;   
       Object[] chnArray = new Object [1];
	 	Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter getPrevChnValue");
        m_prevChanBtn.setEnabled(false);
       if( m_hardwareStatus.getChannelNumber().equalsIgnoreCase("1"))
       {
                chnNum_int = this.m_maxStationChannel;
                
       }
       else
       {
           chnNum_int = Integer.parseInt(m_hardwareStatus.getChannelNumber());
           chnNum_int--;
       }
            chnArray[0] = String.valueOf(chnNum_int);
       	Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit getPrevChnValue");
       return chnArray;
   	}

    
    
    /**
     * Handles two kinds of event. A Timer event means the watchdog expired: the timer is stopped,
     * the lost-connection message is shown and the window is closed. Every other event is treated
     * as the log button, and its caption decides the direction: the start caption opens a save
     * dialog and starts a log, and anything else stops the log.
     */
    public void actionPerformed (ActionEvent ae)
    {
        int b_rtn = 0;
        Date date = null;
        String dateStr = null;

        Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter actionPerformed() " + ae);

        // The test goes by the source's class, so any javax.swing.Timer wired to this listener is
        // handled as the watchdog.
        if(ae.getSource().getClass().isInstance (realTimeSessionTimer))
        {
            realTimeSessionTimer.stop();
            m_errorPopup.display("Connection with the station has been lost.");
			m_window.setVisible(false);
			RssWindowHandler.getInstance().closeCurrentWindow();
        }


        else if( m_startLogBtn.getText() == (m_startLogBtnLblStr))
        {
            RssJFileChooser chooser = new RssJFileChooser (
        		    RssCommonProperties.getUserDataDir() );

        	b_rtn = chooser.showSaveDialog( m_window );

            if(b_rtn == JFileChooser.APPROVE_OPTION)
            {
        		File logFile = null;
        		File selectedFile = chooser.getSelectedFile();

        		// A name without a dot gets .txt appended: log becomes log.txt, while log.dat is
        		// kept as chosen.
        		if(selectedFile.getName().indexOf('.') > -1)
        		{
					logFile = new File (selectedFile.getAbsolutePath());
				}
        		else
        		{
					logFile = new File (selectedFile.getAbsolutePath() + ".txt");
				}

                try
                {
                	// A new file is created directly. An existing file is truncated and reused
                	// only if it is writable and not hidden; otherwise a fixed error code is shown
                	// and no log starts. m_storeHistory must be true before startWriteToFile, or
                	// appendString would discard the snapshot.
                	if (!logFile.exists())
	            	{
                        m_storeHistory = true;
                        m_out = new FileWriter(logFile);
                        date = BridgeController.getLocalTime();
                        dateStr = m_formatter.format(date);
                        m_out.write("  START LOG TIME  : " + dateStr +"\n");
                        m_out.flush ();
                        startWriteToFile();
                        m_startLogBtn.setText(m_stopLogBtnLblStr);
                    }
            		else
                    {
    		        	if (!logFile.canWrite())
	    		        {
				        	m_errorPopup.display(-262185);
                    	}
                       	else if (logFile.isHidden())
                        {
                          	m_errorPopup.display(-262186);
	    	                }
                        else
                        {  
                            m_storeHistory = true;
                            m_out = new FileWriter(logFile);
                            date = BridgeController.getLocalTime();
                            dateStr = m_formatter.format(date);
                            m_out.write("  START LOG TIME  : " + dateStr +"\n");
                            m_out.flush ();
                            startWriteToFile();
                            m_startLogBtn.setText(m_stopLogBtnLblStr);
                                
                        }
                    }
                }
               	catch (IOException ioe)
               	{
                   	Audit.audit(Audit.AUDIT_UNEXPECTED_CONDITION,FILE,"Unable to create file for writing"+ ioe);
               	}
            }
        }
        else
        {
            // Stop path: logging is switched off, then the STOP LOG footer with station time is
            // written and the writer is flushed and closed. A write failure is logged, and the
            // caption still returns to Start Log.
            m_storeHistory = false;
            try
            {
                date = BridgeController.getLocalTime();
                dateStr = m_formatter.format(date);
                m_out.write("=================================================================================\n");
                m_out.write("  STOP LOG TIME  : " + dateStr + "\n");
                m_out.flush();
                m_out.close();
            }
            catch (IOException ioe)
            {
                Audit.audit( Audit.AUDIT_UNEXPECTED_CONDITION,FILE,"Unable to close file for writing" + ioe);
            }
            m_startLogBtn.setText(m_startLogBtnLblStr);
        }
        Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit actionPerformed() ");
    }

    /**
     * Writes the snapshot that opens each log: the station configuration, the current hardware and
     * station box texts, then every row of the status-message table. The whole text is built first
     * and written with one appendString call, so it reaches the file only when m_storeHistory is
     * already true.
     */
    public void startWriteToFile()
    {
        String l_mainStr = "";

        Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter startWriteToFile()");

			//STATIONCONFIG
			l_mainStr = "=================================================================================\n";
			l_mainStr += "            STATION CONFIGURATION :       \n";
			l_mainStr += "=================================================================================\n";
			l_mainStr += "Serial Number:           " + m_hardwareStatus.getSerialNumber() + "\n";
			l_mainStr += "StationName:             " + m_hardwareStatus.getStationName() + "\n";
			l_mainStr += "Channel Number:          " + m_hardwareStatus.getChannelNumber() + "\n";
			l_mainStr += "Rx 1 Frequency:          " + m_hardwareStatus.getRx1Frequency() + "\n";
			l_mainStr += "Rx 2 Frequency:          " + m_hardwareStatus.getRx2Frequency() + "\n";
			l_mainStr += "Tx Frequency:            " + m_hardwareStatus.getTxFrequency() + "\n";
			l_mainStr += "\n";
			//HARDSTATUS
			l_mainStr += "=================================================================================\n";
			l_mainStr += "            INITIAL HARDWARE STATUS AT LOG TIME :    \n";
			l_mainStr += "=================================================================================\n";
			l_mainStr += "Exciter:                 " + m_hardwareStatus.getExciter() + "\n";
			l_mainStr += "Receiver 1:              " + m_hardwareStatus.getReceiver1() + "\n";
			l_mainStr += "Tx Synthesizer:          " + m_hardwareStatus.getTxSynthesizer() + "\n";
			l_mainStr += "Rx 1 Synthesizer:        " + m_hardwareStatus.getRx1Synthesizer() + "\n";
			l_mainStr += "Power Amplifier:         " + m_hardwareStatus.getPowerAmplifier() + "\n";
			l_mainStr += "Receiver 2:              " + m_hardwareStatus.getReceiver2() + "\n";
			l_mainStr += "External Ref:            " + m_hardwareStatus.getExternalRef() + "\n";
			l_mainStr += "Rx 2 Synthesizer:        " + m_hardwareStatus.getRx2Synthesizer() + "\n";
			l_mainStr += "Control:                 " + m_hardwareStatus.getControl() + "\n";
			l_mainStr += "Power Supply:            " + m_hardwareStatus.getPowerSupply() + "\n";
			l_mainStr += "Wireline:                " + m_hardwareStatus.getWireline() + "\n";
			l_mainStr += "V.24:                    " + m_hardwareStatus.getV24Link() + "\n";
			l_mainStr += "High Power Booster:      " + m_hardwareStatus.gethighPwrBooster() + "\n";
			l_mainStr += "\n\n";
			//STATIONSTATUS
			l_mainStr += "=================================================================================\n";
			l_mainStr += "            INITIAL STATION STATUS AT LOG TIME :    \n";
			l_mainStr += "=================================================================================\n";
			l_mainStr += "Station Operational Mode: " + "NORMAL" +"\n";
			l_mainStr += "StationUsage:            " + m_stationStatus.getStationUsage() +"\n";
			l_mainStr += "Transmitter:             " + m_stationStatus.getTransmitter() + "\n";
			l_mainStr += "Receiver 1:              " + m_stationStatus.getReceiver1() + "\n";
			l_mainStr += "PA Test Mode:            " + m_stationStatus.getPATestMode() + "\n";
			l_mainStr += "Receiver 2:              " + m_stationStatus.getReceiver2() + "\n";
			l_mainStr += "AC:                      " + m_stationStatus.getAc() + "\n\n";
			l_mainStr += "Rcvr Squelch:            " + m_stationStatus.getRcvrSquelch() + "\n\n";
			l_mainStr += "Intercom:                " + m_stationStatus.getIntercom() + "\n\n";
			l_mainStr += "Local Spkr. Vol:         " + m_stationStatus.getSpkrVol() + "\n\n";
			l_mainStr += "Site:                    " + m_stationStatus.getSite() + "\n";
			l_mainStr += "DLAN1:                   " + m_stationStatus.getDLAN1() + "\n";
			l_mainStr += "PIB:                     " + m_stationStatus.getPIB() + "\n";
			l_mainStr += "Analog Link:             " + m_stationStatus.getAnalogLink() + "\n";
			l_mainStr += "Transmit:                " + m_stationStatus.getTransmit() + "\n";
			l_mainStr += "Digital Link:            " + m_stationStatus.getDigitalLink() + "\n";
			l_mainStr += "Receive:                 " + m_stationStatus.getReceive() + "\n";
			l_mainStr += "Channel:                 " + m_stationStatus.getChannelStatus() + "\n";
			l_mainStr += "\n\n";
			//STATIONMSG
			l_mainStr += "Status Message:   " + "\n\n";
			l_mainStr += "============================================================================" + "\n";
			l_mainStr += "First Occurrence" + "\t\t" + "Last Occurrence" + "\t\t\t" + "Count" + "\t\t" +
			"Message" + "\n";
			l_mainStr += "============================================================================" + "\n";
			// Cells are separated by two tabs and rows by blank lines. The table is read once,
			// when the log starts; alarms that arrive later appear only in the real-time section
			// below.
			for (int i =0 ; i< m_statusMessages.m_statusTable.getRowCount();i++)
			{
				for (int j=0;j< m_statusMessages.m_statusTable.getColumnCount();j++)
					l_mainStr += m_statusMessages.m_statusTable.getValueAt(i,j)+"\t\t";
				l_mainStr += "\n\n\n";
			}
			l_mainStr += "=================================================================================\n";
			l_mainStr += "             REAL TIME UPDATE :    \n";
			l_mainStr += "=================================================================================\n\n";
            appendString(l_mainStr);
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Exit startWriteToFile()");

	}

    /**
     * Writes and flushes only while a log is active. A write error is logged and not rethrown, so
     * status handling continues even if the log file fails. Flushing on each call keeps the file
     * up to date line by line.
     */
    public void appendString(String strToAdd)
    {
        Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter appendString()");

        if(m_storeHistory)
        {
            try
            {
                m_out.write(strToAdd);
                m_out.flush();
            }
            catch (IOException ioe)
            {
            	Audit.audit(Audit.AUDIT_UNEXPECTED_CONDITION,FILE,"Unable to write to File" + ioe);
            }
        }
        Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Exit appendString()");
    }

 	/**
 	 * Derives the access state from one hex digit of the reply: the 16th character (index 15),
 	 * upper-cased. An even digit leaves only Disable usable; an odd digit, or any non-hex
 	 * character, leaves only Enable usable. For example, 'a' becomes 'A', which is even, so
 	 * Disable is enabled. g_error is not checked, and a value shorter than 16 characters throws
 	 * StringIndexOutOfBoundsException.
 	 */
 	public void updateAccessStatusGet(int g_error, String g_value)
	{
		Audit.audit(Audit.AUDIT_APP_ENTER_METHOD,FILE,"Enter updateAccessStatusGet " + "g_error " + g_error + "g_value " + g_value);		

        if (g_value != null)
        {
            switch (g_value.toUpperCase().charAt(15))
            {
                case '0': case '2': case '4': case '6':
                case '8': case 'A': case 'C': case 'E':
                m_accessDisableBtn.setEnabled(true);
                m_accessEnableBtn.setEnabled(false);
                break;
                
                case '1': case '3': case '5': case '7':
                case '9': case 'B': case 'D': case 'F':
                m_accessDisableBtn.setEnabled(false);
                m_accessEnableBtn.setEnabled(true);
                break;
                
                default:
                m_accessDisableBtn.setEnabled(false);
                m_accessEnableBtn.setEnabled(true);
                break;
            }
        }
		Audit.audit(Audit.AUDIT_APP_EXIT_METHOD,FILE,"Exit updateAccessStatusGet");	

	}

	/**
	 * Per-receiver state behind the receiver boxes. It remembers the last lock, fail and activity
	 * reports and which front panel each came from, and ignores repeats. From these it decides
	 * what three boxes show: the hardware synthesizer box from lock, the hardware receiver box
	 * from presence and fail, and the station receiver box from presence, fail and activity.
	 */
	private abstract class ReceiverState {
		/** Constants */
			// State constants for outputting to GUI
		static final String OPERATIONAL		= "OPERATIONAL";
		static final String FAILED          = "FAILED";
		static final String WARNING         = "WARNING";
		static final String LOCKED          = "LOCKED";
		static final String UNLOCKED        = "UNLOCKED";
		static final String NO_STATE        = "NO STATE";
		static final String NOT_INSTALLED   = "NOT INSTALLED";
		static final String ACTIVE          = "ACTIVE";
		static final String INACTIVE        = "INACTIVE";
			// Values for internal boolean state variables (used in place of boolean for FP02 checks)
		static final int UNKNOWN			= 0;
		static final int BL_FALSE			= 1;
		static final int BL_TRUE			= 2;
			// Values for m_Lock
		static final int LOCK_ON			= 1;
		static final int LOCK_OFF			= 2;
		static final int LOCK_NO_STATE		= 3;
		static final int LOCK_NOT_INST		= 4;
		static final int LOCK_EXT			= 5;
		/** Lock and fail state variables */
		private int m_Lock = UNKNOWN;	// State of receive path and synthesizer lock detects
		private String m_LockExt;		// For displaying state other than above four
		private int m_LockFp01 = UNKNOWN;	// Save whether most recent state received was FP01 or not
		static final int FAIL_ON            = 1;
		static final int FAIL_OFF           = 2;
		private int m_Fail = UNKNOWN;	// State of FAIL message
		/** Active reception state variables */
			// Values for m_Active
		static final int ACTIVE_ON			= 1;
		static final int ACTIVE_OFF			= 2;
		static final int ACTIVE_NO_STATE	= 3;
		static final int ACTIVE_EXT			= 4;
		private int m_Active = UNKNOWN;	// State of SS receiver
		private String m_ActiveExt;		// For displaying state other than above three
		private int m_ActiveFp01 = UNKNOWN;	// Save whether most recent state received was FP01 or not
		public ReceiverState() {}
		/** Abstract methods to be overridden by extender class */
		public abstract void showHsSyn(String text, Color color);
		public abstract void showHsRec(String text, Color color);
		public abstract void showSsRec(String text, Color color);
		/** Clears the state variables */
		public void clear() {
			// Returns every field to its value before any report, so the next lock report counts
			// as the first and redraws all boxes.
			m_Lock = UNKNOWN;
			m_LockExt = null;
			m_LockFp01 = UNKNOWN;
			m_Fail = UNKNOWN;
			m_Active = UNKNOWN;
			m_ActiveExt = null;
			m_ActiveFp01 = UNKNOWN;
		}
		/** Parse a LOCK value: ON, OFF, NO_STATE, NOT_INST or any other text */
		public void parseLock(String str, boolean lockFp01) {
			// Example: OFF with lockFp01 true stores LOCK_OFF, BL_TRUE and an empty extra text.
			// Any unlisted text, such as FOO, is kept in m_LockExt under LOCK_EXT so it can be
			// displayed.
			int fp01 = BL_FALSE;
			if(lockFp01) {
				fp01 = BL_TRUE;
			}
			if(str.equalsIgnoreCase("ON")) {
				setLockState(LOCK_ON, fp01, "");
			} else if(str.equalsIgnoreCase("OFF")) {
				setLockState(LOCK_OFF, fp01, "");
			} else if(str.equalsIgnoreCase("NO_STATE")) {
				setLockState(LOCK_NO_STATE, fp01, "");
			} else if(str.equalsIgnoreCase("NOT_INST")) {
				setLockState(LOCK_NOT_INST, fp01, "");
			} else {
				setLockState(LOCK_EXT, fp01, str);
			}
		}
		/** Parse a FAIL value: ON means failed, anything else not */
		public void parseFail(String str) {
			// Any text other than ON, with case ignored, counts as not failed; this includes
			// NO_STATE.
			if(str.equalsIgnoreCase("ON")) {
				setFailState(FAIL_ON);
			} else {
				setFailState(FAIL_OFF);
			}
		}
		/** Parse an ACTIVE value: ON, OFF, NO_STATE or any other text */
		public void parseActive(String str, boolean activeFp01) {
			int fp01 = BL_FALSE;
			if(activeFp01) {
				fp01 = BL_TRUE;
			}
			if(str.equalsIgnoreCase("ON")) {
				setActiveState(ACTIVE_ON, fp01, "");
			} else if(str.equalsIgnoreCase("OFF")) {
				setActiveState(ACTIVE_OFF, fp01, "");
			} else if(str.equalsIgnoreCase("NO_STATE")) {
				setActiveState(ACTIVE_NO_STATE, fp01, "");
			} else {
				setActiveState(ACTIVE_EXT, fp01, str);
			}
		}
		/** Set the lock state and display it */
		private void setLockState( int lock, int lockFp01, String lockExt) {
			// compareTo is reached only when lock equals m_Lock, and lock is never UNKNOWN, so
			// m_LockExt has already been set and is not null. Example: the first report finds
			// m_Lock UNKNOWN, so changed is true and all three boxes are drawn.
			boolean changed;
			if(lock==m_Lock && lockFp01==m_LockFp01 && lockExt.compareTo(m_LockExt)==0) {
				return;
			}
			// The receiver boxes are redrawn only on the first lock report, or when the receiver
			// moves between present and absent as isAbsent judges it. A plain LOCKED/UNLOCKED
			// change only refreshes the synthesizer box, because presence is all the receiver
			// boxes take from the lock state.
			boolean wasAbsent = isAbsent();
			changed = (m_Lock==UNKNOWN);
			m_Lock = lock;
			m_LockFp01 = lockFp01;
			m_LockExt = lockExt;
			changed = changed || wasAbsent!=isAbsent();
			displayHsSyn();
			if(changed) {
				displayHsRec();
				displaySsRec();
			}
		}
		/** Set the fail state and display it */
		private void setFailState( int fail) {
			// A fail report is stored even while the receiver is not known to be present. It is
			// drawn later, when the first lock report redraws the receiver boxes.
			if(fail==m_Fail) {
				return;
			}
			m_Fail = fail;
			if(isPresent()) {
				displayHsRec();
				displaySsRec();
			}
		}
		/** Set the receiver active state and display it */
		private void setActiveState( int active, int activeFp01, String activeExt) {
			// Same reasoning as in setLockState: active is never UNKNOWN, so compareTo runs only
			// after m_ActiveExt has been set. Only the station receiver box depends on activity,
			// so only that box is redrawn, and only when the receiver is present.
			if(active==m_Active && activeFp01==m_ActiveFp01 && activeExt.compareTo(m_ActiveExt)==0) {
				return;
			}
			m_Active = active;
			m_ActiveFp01 = activeFp01;
			m_ActiveExt = activeExt;
			if(isPresent()) {
				displaySsRec();
			}
		}
		/** Display currently held state of Fail on the appropriate Box */
		private void displayHsRec() {
			// Absence takes precedence over the fail state. Otherwise, no fail report shows N/A,
			// ON shows FAILED in red, and OFF shows OPERATIONAL in green.
			if(isAbsent()) {
				showHsRec(NOT_INSTALLED, Color.white);
				return;
			}
			switch(m_Fail) {
				case UNKNOWN:
					showHsRec("N/A", Color.white);
					break;
				case FAIL_ON:
					showHsRec(FAILED, Color.red);
					break;
				case FAIL_OFF:
					showHsRec(OPERATIONAL, Color.green);
					break;
				default:
					showHsRec("???", Color.red);
					break;
			}
		}
		/** Display currently held state of LOCK on the appropriate Box */
		private void displayHsSyn() {
			// Non-FP01 reports show each lock code with its own text. For FP01 reports, NO_STATE
			// and extra text both reach the default case and show NOT INSTALLED, matching
			// isAbsent, which treats them as absent.
			if(m_LockFp01==BL_FALSE) {
				switch(m_Lock) {
					case UNKNOWN:
						showHsSyn("N/A", Color.white);
						break;
					case LOCK_ON:
						showHsSyn(LOCKED, Color.green);
						break;
					case LOCK_OFF:
						showHsSyn(UNLOCKED, Color.red);
						break;
					case LOCK_NO_STATE:
						showHsSyn(NO_STATE, Color.lightGray);
						break;
					case LOCK_NOT_INST:
						showHsSyn(NOT_INSTALLED, Color.white);
						break;
					case LOCK_EXT:
						showHsSyn(m_LockExt, Color.lightGray);
						break;
					default:
						showHsSyn("???", Color.red);
						break;
				}
			} else {
				switch(m_Lock) {
					case UNKNOWN:
						showHsSyn("N/A", Color.white);
						break;
					case LOCK_ON:
						showHsSyn(LOCKED, Color.green);
						break;
					case LOCK_OFF:
						showHsSyn(UNLOCKED, Color.red);
						break;
					case LOCK_NOT_INST:
						showHsSyn(NOT_INSTALLED, Color.white);
						break;
					default:
						showHsSyn(NOT_INSTALLED, Color.white);
						break;
				}
			}
		}
		/** Display currently held state of active on the appropriate Box */
		private void displaySsRec() {
			// Order of precedence: absent, then failed, then activity. For FP01 activity only
			// UNKNOWN, ON and OFF are drawn; NO_STATE or extra text leaves the box showing its
			// previous text.
			if(isAbsent()) {
				showSsRec(NOT_INSTALLED, Color.white);
				return;
			}
			if(m_Fail==FAIL_ON) {
				showSsRec(FAILED, Color.red);
				return;
			}
			if(m_ActiveFp01==BL_FALSE) {
				switch(m_Active) {
					case UNKNOWN:
						showSsRec("N/A", Color.white);
						break;
					case ACTIVE_ON:
						showSsRec(ACTIVE, Color.green);
						break;
					case ACTIVE_OFF:
						showSsRec(INACTIVE, Color.white);
						break;
					case ACTIVE_NO_STATE:
						showSsRec(NO_STATE, Color.lightGray);
						break;
					case ACTIVE_EXT:
						showSsRec(m_ActiveExt, Color.lightGray);
						break;
					default:
						showSsRec("???", Color.red);
						break;
				}
			} else {
				switch(m_Active) {
					case UNKNOWN:
						showSsRec("N/A", Color.white);
						break;
					case ACTIVE_ON:
						showSsRec(ACTIVE, Color.green);
						break;
					case ACTIVE_OFF:
						showSsRec(INACTIVE, Color.white);
						break;
				}
			}
		}
		/** Is this receiver not installed, judged by its lock state? */
		private boolean isAbsent() {
			// Example: an FP01 lock of NO_STATE means absent, but the same report from a non-FP01
			// panel does not, because there only NOT_INST means absent. Before any lock report the
			// panel flag is UNKNOWN and the receiver is not absent.
			if(m_LockFp01==BL_TRUE) {
				return (m_Lock!=UNKNOWN && m_Lock!=LOCK_ON && m_Lock!=LOCK_OFF);
			} else if(m_LockFp01==BL_FALSE) {
				return (m_Lock==LOCK_NOT_INST);
			} else {
				return false;
			}
		}
		/** Is this receiver present based on full knowledge of its lock state? */
		private boolean isPresent() {
			// Presence also requires a lock report. Before one arrives, a receiver is neither
			// absent nor present, and fail or activity reports are stored without being drawn.
			return (m_Lock!=UNKNOWN && !isAbsent());		
		}
	}

}

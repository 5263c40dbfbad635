package com.dravenix.connect;

import com.dravenix.data.PVInformation;
import com.dravenix.utils.CommonFunctions;
import com.dravenix.utils.PhoneFunction;
import com.dravenix.utils.ReportRMSData;

import java.util.Hashtable;
import java.util.Vector;
import org.json.me.JSONObject;

/**
 * The reporter of the mobile, to send the report data to the server
 */
public class Report{

	private static Report instance=null;
	private static final String sessionId=String.valueOf(System.currentTimeMillis());
	
	//Report task types
	public static final int ID_TASK_INSTALLATION=0;
	public static final int ID_TASK_LAUNCH=1;
	public static final int ID_TASK_PVCOUNTER=2;
	public static final int ID_TASK_ERRORREPORT=3;
	
	//Queue of pending report tasks
	Vector tasks=null;
	private int delaySeconds=1;
	private int maxDelaySeconds=30;
	private boolean installationDone=true;
	private boolean launchSent=false;
	private boolean sendingPVCounter=false;
	
	private static boolean started=false;
	
	/**
	 * Constructor of the class
	 */
	public Report(){
		tasks=new Vector();
		new ReportThread(this).start();
	}
	
	/**
	 * Start the reporter
	 */
	public static void Start()
	{
		if(!started)
		{
			if(ReportRMSData.getInstallation())
				AddReportTask(Report.newTask(Report.ID_TASK_INSTALLATION,Report.MakeInstallationPostData()));		
			AddReportTask(Report.newTask(Report.ID_TASK_LAUNCH,Report.MakeLaunchPostData()));
			PVCounterTimerTask.start();		
			started=true;
		}
	}
	
	/**
	 * return the id of the current session
	 */
	public static String getSessionId()
	{
		return sessionId;
	}

	/**
	 * Is sending the PV counter after connect 
	 */
	public static boolean isSendingPVCounter() {
		if(instance==null)
			return true;		
		return instance.sendingPVCounter;
	}

	/**
	 * Has sendto the launch message
	 */
	public static boolean isLaunchSent() {
		if(instance==null)
			return false;
		return instance.launchSent;
	}
	
	/**
	 * Create a new  item
	 * @param type op type to add
	 * @param data The data to add
	 * @return the ReportTask stored with the data
	 */
	public static Report.ReportTask newTask(int type,String data)
	{
		return new Report.ReportTask(type,data);
	}

	/**
	 * Add the task parameter to the report task queue
	 * @param task The task need to store to the queue
	 */
	public static void AddReportTask(Report.ReportTask task){
		if(instance==null)
			instance=new Report();
		if(instance.tasks!=null)
			instance.tasks.addElement(task);	
	}
	
	/**
	 * create datas for installation
	 */
	public static String MakeInstallationPostData(){
		String i=PhoneFunction.GetImei();
		String d=PhoneFunction.GetChannel();
		String m=PhoneFunction.GetModel();
		String r=PhoneFunction.GetResolution();
		String a=PhoneFunction.GetAppName();
		String v=PhoneFunction.GetVersion();
		
		//put in the hashtable
		Hashtable kvp = new Hashtable();
        kvp.put("i", i==null?"":i);
        kvp.put("c", d==null?"":d);
        kvp.put("m", m==null?"":m);
        kvp.put("r", r==null?"":r);
        kvp.put("a", a==null?"":a);
        kvp.put("v", v==null?"":v);
        String t=CommonFunctions.MakeToken();
        kvp.put("t", t==null?"":t);
        return CommonFunctions.MakePostData(kvp);
	}

	/**
	 * Create the post data of the launch request
	 */
	public static String MakeLaunchPostData(){
		String i=PhoneFunction.GetImei();
		String ap=PhoneFunction.GetAccessPoint();
		
		Hashtable kvp = new Hashtable();
        kvp.put("i", i==null?"":i);
        kvp.put("ap", ap==null?"":ap);
        String t=CommonFunctions.MakeToken();
        kvp.put("t", t==null?"":t);
        return CommonFunctions.MakePostData(kvp);
	}

	/**
	 * Create the post data of the PV counter
	 * @param rc The info of the pv counter
	 */
	public static String MakePvcounterPostData(PVInformation rc){
		String i=PhoneFunction.GetImei();
		String s=Report.getSessionId();
		
		Hashtable kvp = new Hashtable();
        kvp.put("i", i==null?"":i);
        kvp.put("s", s==null?"":s);
        String t=CommonFunctions.MakeToken();
        kvp.put("t", t==null?"":t);
        String rcs=rc.toJsonString();
        kvp.put("rc", rcs==null?"":rcs);
        return CommonFunctions.MakePostData(kvp);
	}

	/**
	 * Create the post data of the PV counter
	 * @param sessionId The session id of the data
	 * @param rc The info of the pv counter
	 */
	public static String MakePvcounterPostData(String sessionId,PVInformation rc){
		String i=PhoneFunction.GetImei();
		String s=sessionId;
		
		Hashtable kvp = new Hashtable();
        kvp.put("i", i==null?"":i);
        kvp.put("s", s==null?"":s);
        String t=CommonFunctions.MakeToken();
        kvp.put("t", t==null?"":t);
        String rcs=rc.toJsonString();
        kvp.put("rc", rcs==null?"":rcs);
        return CommonFunctions.MakePostData(kvp);
	}

	/**
	 * Create the post data of the report error
	 * @param u The url which has the problems
	 * @param e The error code of the data
	 */
	public static String MakeReporterrorPostData(String u,String e){
		String i=PhoneFunction.GetImei();
		
		Hashtable kvp = new Hashtable();
        kvp.put("i", i==null?"":i);
        kvp.put("u", u==null?"":u);
        kvp.put("e", e==null?"":e);
        String t=CommonFunctions.MakeToken();
        kvp.put("t", t==null?"":t);
        return CommonFunctions.MakePostData(kvp);
	}

	/**
	 * Get the http url according to the type
	 * @param type The type of the report task
	 * @return The http url
	 */
	static String getTaskUrl(int type){
        if(type == ID_TASK_INSTALLATION){
            return "http://api.moviesite.example/track/installation.api";
        }else if(type == ID_TASK_LAUNCH){
            return "http://api.moviesite.example/track/launch.api";
        }else if(type == ID_TASK_PVCOUNTER){
            return "http://api.moviesite.example/track/pvcounter.api";
        }else if(type == ID_TASK_ERRORREPORT){
            return "http://api.moviesite.example/track/reporterror.api";
        }    
		return null;
	}

	/**
	 * Set the flag to check whether have sent or not
	 * @param installationDone
	 */
	static void setInstallationDone(Report rt, boolean installationDone) {
		rt.installationDone = installationDone;
	}

	/**
	 * Set the time between two sends
	 * @param delaySeconds  the time will be set
	 */
	static void setDelaySeconds(Report rt, int delaySeconds) {
		rt.delaySeconds = delaySeconds;
	}
	
	/**
	 * Get the delay used after a failed send
	 * @return  the time has been set
	 */
	static int getMaxDelaySeconds(Report rt) {
		return rt.maxDelaySeconds;
	}
	
	/**
	 * Check whether have sent or not
	 * @return  have sent or not
	 */
	static boolean isInstallationDone(Report rt) {
		return rt.installationDone;
	}

	/**
	 * Set the flag to check whether have sent or not
	 * @param finish  have sent or not
	 */
	static void setLaunchSent(Report rt, boolean finish) {
		rt.launchSent = finish;
	}
	

	/**
	 * Check whether have sent or not
	 * @return  have sent or not
	 */
	static boolean isLaunchSent(Report rt) {
		return rt.launchSent;
	}
	
	/**
	 * Set the flag to check whether has sent or not
	 * @param sendingPVCounter
	 */
	static void setSendingPVCounter(Report rt, boolean sendingPVCounter) {
		rt.sendingPVCounter = sendingPVCounter;
	}

	/**
	 * Get the time between two sends
	 * @return  the time has been set
	 */
	static int getDelaySeconds(Report rt) {
		return rt.delaySeconds;
	}
	

/**
 * The task of the report
 */
public static class ReportTask{
	
	int type=-1;
	private String data=null;

	/**
	 * Constructor of the task
	 * @param type The type of the http get request
	 * @param data The data of the request
	 */
	public ReportTask(int type ,String data)
	{
		this.type=type;
		this.data=data;
	}
	
	/**
	 * according to the type of the task,send data to the server
	 */
	private boolean send()
	{	
		try {
			String result=HttpConnect.sendReport(Report.getTaskUrl(type), this.data,(type==Report.ID_TASK_ERRORREPORT));
			if(result == null)
				return false;
			else{
				JSONObject joResult=new JSONObject(result);
				boolean success="0".equals(CommonFunctions.GetJOString(joResult,"r"));				
				return success;
			}
		} catch (Exception e) {}	
		return false;
	}
	
	static boolean sendTask(Report.ReportTask task)
	{
		return task.send();
	}
	
}
}

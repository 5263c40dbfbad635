package com.dravenix.connect;

import com.dravenix.data.PVInformation;
import com.dravenix.utils.ReportRMSData;

/**
 * The timer to submit the information when have the record saved in the memory
 */
public class PVCounterTimerTask{

	private static PVCounterTimerTask instance=null;
	
	/**
	 * The PVInformation when the track was sent to the server
	 */
	private PVInformation sendInfo=null;
	
	/**
	 * The PVInformation collected from the time track was sent to the server to the time calculated
	 */
	private PVInformation pvInfo=null;
	
	/**
	 * The time between two tracks
	 */
	private long interval=120000;
	
	/**
	 * Constructor of the timer task
	 */
	public PVCounterTimerTask(){		
		pvInfo = ReportRMSData.createPVInformation();
		// record 17 holds the session id of unsent PV data
		String sessionId=ReportRMSData.getRecord(ReportRMSData.ID_PV_LASTSESSIONID);
		if(!pvInfo.isEmpty()&&sessionId!=null&&sessionId.length()>0)
		{
			Report.AddReportTask(Report.newTask(Report.ID_TASK_PVCOUNTER,Report.MakePvcounterPostData(sessionId,pvInfo)));
			pvInfo.clear();
			ReportRMSData.saveRecord("", ReportRMSData.ID_PV_LASTSESSIONID);
		}
		new PVCounterThread(this).start();
	}
	
	/**
	 * Start the timer task
	 */
	public static void start()
	{
		if(instance==null)
			instance=new PVCounterTimerTask();	
	}
	
	/**
	 * Get the information has been sent to the server
	 * @return The PV information that was just sent
	 */
	public static PVInformation getSendPVInformation()
	{
		if(instance==null)
			return null;
		return instance.sendInfo;
	}
	
	/**
	 * Save the info to the memory
	 * @param sent Have the pv info been sent
	 */
	public static void saveToRMS(boolean sent)
	{
		if(sent)
		{
			if(instance.sendInfo!=null)
				instance.sendInfo.clear();
			ReportRMSData.savePVInformation(instance.pvInfo);
		}
		else
		{
			ReportRMSData.savePVInformation(PVInformation.merge(instance.sendInfo,instance.pvInfo));
		}
	}
	
	/**
	 * Increase all the info
	 * @param pageClass The class of the page have been hit
	 * @param pvDuration The duration of the sence
	 */
	public static void Increased(Class pageClass, long pvDuration)
	{
		if(instance==null)
			instance=new PVCounterTimerTask();
		if(instance.pvInfo==null)
			instance.pvInfo=new PVInformation();
		synchronized(instance.pvInfo){
			instance.pvInfo.pageIncreased(pageClass,pvDuration);
		}
	}
	
	static PVInformation getSendInfo(PVCounterTimerTask task) {
		return task.sendInfo;
	}
	
	static void setSendInfo(PVCounterTimerTask task, PVInformation sendInfo) {
		task.sendInfo = sendInfo;
	}
	
	static PVInformation getPvInfo(PVCounterTimerTask task) {
		return task.pvInfo;
	}
	
	static void setPvInfo(PVCounterTimerTask task, PVInformation pvInfo) {
		task.pvInfo = pvInfo;
	}
	
	static long getInterval(PVCounterTimerTask task) {
		return task.interval;
	}
	
}

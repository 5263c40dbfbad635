/*
 * Sends the Report task queue one task at a time from its head, so a task that fails or waits
 * blocks all tasks behind it. The sleep is 1 second after a success and maxDelaySeconds (30) after
 * a failure.
 */
package com.dravenix.connect;

import com.dravenix.utils.PhoneFunction;
import com.dravenix.utils.ReportRMSData;

/**
 * The thread to make the tasks in the que queue to be sent
 */
final class ReportThread extends Thread{

	private Report report=null;
	
	ReportThread(Report report){
		this.report=report;
	}
	
	public final void run(){
		while(true)
		{
			if(report.tasks!=null&&report.tasks.size()>0)
			{
				//send the first element
				Report.ReportTask task = (Report.ReportTask)report.tasks.elementAt(0);
				if(task.type==Report.ID_TASK_INSTALLATION)
				{
					// Cleared before sending and set again only on success, so isInstallationDone
					// stays false while the installation is unsent.
					Report.setInstallationDone(report, false);
					if(Report.ReportTask.sendTask(task))
					{
						Report.setInstallationDone(report, true);
						ReportRMSData.saveRecord(PhoneFunction.GetVersion(), ReportRMSData.ID_VERSION);
						ReportRMSData.saveRecord(PhoneFunction.GetAppName(), ReportRMSData.ID_APPNAME);
						ReportRMSData.saveRecord(PhoneFunction.GetChannel(), ReportRMSData.ID_CHANNEL);
						report.tasks.removeElementAt(0);
						Report.setDelaySeconds(report, 1);
					}
					else{
						Report.setDelaySeconds(report, Report.getMaxDelaySeconds(report));
					}
				}
				else if(task.type==Report.ID_TASK_LAUNCH)
				{
					// Until installation is done, the launch task stays at the head unsent and the
					// delay is left unchanged.
					if(Report.isInstallationDone(report))
					{
						boolean sent=Report.ReportTask.sendTask(task);
						Report.setLaunchSent(report, sent);
						if(sent)
						{
							report.tasks.removeElementAt(0);
							Report.setDelaySeconds(report, 1);
						}
						else{
							Report.setDelaySeconds(report, Report.getMaxDelaySeconds(report));
						}
					}
				}
				else if(task.type==Report.ID_TASK_PVCOUNTER)
				{
					if(Report.isLaunchSent(report))
					{
						// While this flag is set, PVCounterThread stops merging into sendInfo.
						// saveToRMS then either clears sendInfo and stores only pvInfo, or stores
						// both merged, so unsent counts are kept.
						Report.setSendingPVCounter(report,true);
						boolean result=Report.ReportTask.sendTask(task);
						if(result)
						{
							report.tasks.removeElementAt(0);
							Report.setDelaySeconds(report, 1);
						}
						else{
							Report.setDelaySeconds(report, Report.getMaxDelaySeconds(report));
						}
						PVCounterTimerTask.saveToRMS(result);	
						Report.setSendingPVCounter(report,false);
					}
				}
				else if(task.type==Report.ID_TASK_ERRORREPORT)
				{
					// The result is ignored, so an error report gets a single attempt and is then
					// dropped.
					Report.ReportTask.sendTask(task);
					Report.setDelaySeconds(report, 1);
					report.tasks.removeElementAt(0);
				}
			}
			else
			{
				// With an empty queue the delay grows by one each pass, from 1 to 2 and so on,
				// until it stays at 30.
				Report.setDelaySeconds(report, Math.min(Report.getDelaySeconds(report)+1, Report.getMaxDelaySeconds(report)));
			}
			try {
				sleep(Report.getDelaySeconds(report)*1000L);
			} catch (InterruptedException e) {}
			super.run();
		}
	}
	
}

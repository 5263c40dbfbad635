/*
 * Runs forever, and at each pass where a launch report has been sent and no PV counter send is in
 * progress, moves page-view counts from the task's pvInfo into sendInfo and queues a PV counter
 * report. It sleeps the task's interval, 120000 ms by default, between passes.
 */
package com.dravenix.connect;

import com.dravenix.data.PVInformation;

/**
 * The thread to make the sending from the PV counter timer
 */
final class PVCounterThread extends Thread{

	private PVCounterTimerTask task=null;
	
	PVCounterThread(PVCounterTimerTask task){
		this.task=task;
	}
	
	public final void run(){
		while(true){
			if(Report.isSendingPVCounter()==false&&Report.isLaunchSent())
			{
				if(PVCounterTimerTask.getSendInfo(task)==null)
					PVCounterTimerTask.setSendInfo(task, new PVInformation());
				if(PVCounterTimerTask.getPvInfo(task)==null)
					PVCounterTimerTask.setPvInfo(task, new PVInformation());
				// Increased locks the same pvInfo object, so counts added while the merge and
				// clear run are not lost.
				synchronized(PVCounterTimerTask.getPvInfo(task)){
					PVCounterTimerTask.getSendInfo(task).merge(PVCounterTimerTask.getPvInfo(task));
					PVCounterTimerTask.getPvInfo(task).clear();
				}
				if(!PVCounterTimerTask.getSendInfo(task).isEmpty())
				{
					Report.AddReportTask(Report.newTask(Report.ID_TASK_PVCOUNTER,Report.MakePvcounterPostData(PVCounterTimerTask.getSendInfo(task))));
				}
			}
			try {
				sleep(PVCounterTimerTask.getInterval(task));
			} catch (InterruptedException e) {}
			super.run();
		}		
	}
}

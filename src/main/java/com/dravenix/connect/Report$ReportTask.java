package com.dravenix.connect;

import com.dravenix.utils.CommonFunctions;

import org.json.me.JSONObject;

/**
 * The task of the report
 */
public class Report$ReportTask{
	
	int type=-1;
	private String data=null;

	/**
	 * Constructor of the task
	 * @param report The reporter the task belongs to
	 * @param type The type of the http get request
	 * @param data The data of the request
	 */
	public Report$ReportTask(Report report, int type ,String data)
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
	
	static boolean sendTask(Report$ReportTask task)
	{
		return task.send();
	}
	
}

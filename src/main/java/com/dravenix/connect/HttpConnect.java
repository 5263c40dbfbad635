package com.dravenix.connect;

import com.dravenix.utils.CommonFunctions;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * An utility class used to send HttpRequest
 */
public class HttpConnect{
 

	/**
	 * Send http get method
	 * @param url The url
	 * @return The result data of the url
	 */
	public static String sendHttpGet(String url)
	{
		return sendRequest(url,null,false);
	}
	
	/**
	 * Send http post method
	 * @param url The url
	 * @param postData The post data of the request
	 * @return The result data of the url
	 */
	public static String sendHttpPost(String url,String postData)
	{
		return sendRequest(url,postData,false);
	}
	
	/**
	 * Send http report method
	 * @param url The url
	 * @param postData The data of the request
	 * @param isReport The op of this request is report or not
	 * @return The set back of the current report request
	 */
	public static String sendReport(String url,String postData,boolean isReport)
	{
		return sendRequest(url,postData,isReport);
	}
	
	/**
	 * Send the request; POST is used when post data is given, GET otherwise
	 * @param url The url
	 * @param postData The post data of this request
	 * @param isReport Whether this is a report
	 * @return The result of the request
	 */
	private static String sendRequest(String url,String postData,boolean isReport)
	{
		HttpConnection httpConn=null;
        DataInputStream dis=null;
        DataOutputStream dos=null;
	    String ret=null;
	    StringBuffer b = new StringBuffer();
	    
		try {
			httpConn=(HttpConnection) Connector.open(url, Connector.READ_WRITE,true);
			httpConn.setRequestMethod(postData==null?"GET":"POST");
		    httpConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		    httpConn.setRequestProperty("X-MTime-Showtime-CheckValue", CommonFunctions.MakeCheckHeaderValue(url,postData));
		    httpConn.setRequestProperty("Accept-Charset", "UTF-8,*");
		    httpConn.setRequestProperty("X-Wap-Proxy-Cookie", "none");		    
		    if(!isReport)
		    {
			    String cookie=Cookie.GetCookie();			    
			    if(cookie!=null)
			    httpConn.setRequestProperty("Cookie", cookie);
		    }		    
		    if(postData!=null)
		    {
			    dos = httpConn.openDataOutputStream();
			    byte[] data = postData.getBytes();
			    for (int i = 0; i < data.length; i++) {
					dos.writeByte(data[i]);
				}
		    }		    
		    int resultCode=httpConn.getResponseCode();
			if(resultCode==HttpConnection.HTTP_OK){
			      dis=new DataInputStream(httpConn.openInputStream());
			      int ch;
			      while ((ch = dis.read()) != -1) {
			        b.append( (char) ch );
			      }
			      byte[] raw=b.toString().getBytes();
			      ret=CommonFunctions.BytesToString(raw);
			      String cookie=httpConn.getHeaderField("set-cookie");
			      if(cookie!=null)
			      {
			    	  Cookie.SetCookie(cookie);
			      }
			}
			else{
				if(!isReport)
					Report.AddReportTask(Report.newTask(Report.ID_TASK_ERRORREPORT,Report.MakeReporterrorPostData(url,String.valueOf(resultCode))));
			}
		} catch (Exception e) {ret=null;}
	    finally{
	      try{
	       if(httpConn != null){
	       httpConn.close();
	       }
	       if(dis != null){
	       dis.close();
	       }
	       if(dos != null){
	        dos.close();
	       }
	      }catch (IOException e) {}
	      }
		return ret;
	}
}

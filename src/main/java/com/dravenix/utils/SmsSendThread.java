/*
 * Opens the platform's SMS composer, prefilled with the given body, on its own thread by handing
 * an "sms:?body=" URL to platformRequest; ConnectionNotFoundException is caught and dropped.
 */
package com.dravenix.utils;

import com.dravenix.MainMIDlet;

import javax.microedition.io.ConnectionNotFoundException;

final class SmsSendThread extends Thread {
  
    private String body = null;
    
    public SmsSendThread(String body) {
    	this.body = body;
    }
    
    public final void run() {        
    	try {    		    		
			MainMIDlet.mainMIDlet.platformRequest("sms:?body=" + this.body);
		} catch (ConnectionNotFoundException e) {
			
		}
    }
}

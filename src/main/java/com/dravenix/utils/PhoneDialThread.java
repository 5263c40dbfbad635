/*
 * Dials a phone number on its own thread by handing a "tel:" URL to the MIDlet's platformRequest;
 * a ConnectionNotFoundException is caught and dropped.
 */
package com.dravenix.utils;

import com.dravenix.MainMIDlet;

import javax.microedition.io.ConnectionNotFoundException;

final class PhoneDialThread extends Thread {
  
    private String number = null;
    
    public PhoneDialThread(String number) {
    	this.number = number;
    }
    
    public final void run() {        
    	try {    		    		
			MainMIDlet.mainMIDlet.platformRequest("tel:" + this.number);
		} catch (ConnectionNotFoundException e) {
			
		}
    }
}

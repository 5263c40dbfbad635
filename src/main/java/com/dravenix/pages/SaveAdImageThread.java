/*
 * Background thread that stores the given ad id under the ad-source record and then saves that
 * ad's image.
 */
package com.dravenix.pages;

import com.dravenix.utils.RecordData;

final class SaveAdImageThread extends Thread {
	
	private final String adId;
	
	SaveAdImageThread(String adId){
		this.adId = adId;
	}
	
	public final void run(){
		// The id is recorded before the image is saved.
		RecordData.setRecord(this.adId, RecordData.ID_ADSRC);
		RecordData.SaveAdImage(this.adId);
	}
}

/*
 * Keeps seventeen string records in the record store "MtimeReportRMS": the stored version,
 * application name and channel (IDs 1 to 3), thirteen page-view counters (IDs 4 to 16) and the
 * last session id (ID 17). On open the constructor sets the installed flag. It is true when the
 * store is new or when any stored identity value is missing or differs from the running
 * application's attributes. createPVInformation and savePVInformation move records 4 to 16 to and
 * from a PVInformation keyed by JsonKeys names. Strings go through the platform default charset.
 */
package com.dravenix.utils;

import com.dravenix.data.PVInformation;
import com.dravenix.data.PVInformation.PVInfo;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class ReportRMSData {

    private static ReportRMSData instance = null;
    private RecordStore recordStore = null;
    /**
     * True when this run counts as a new installation; see the constructor.
     */
    private boolean installed = false;

    public static final int ID_VERSION = 1;
    public static final int ID_APPNAME = 2;
    public static final int ID_CHANNEL = 3;
    public static final int ID_PV_HOME = 4;
    public static final int ID_PV_COMINGMOVIES = 5;
    public static final int ID_PV_LOCATIONCINAMES = 6;
    public static final int ID_PV_CHINALOCATIONS = 7;
    public static final int ID_PV_LOCATIONMOVIESHOWTIMES = 8;
    public static final int ID_PV_CINEMAMOVIESHOWTIMES = 9;
    public static final int ID_PV_SHOWTIMEDETAIL = 10;
    public static final int ID_PV_SHOWTIMEDETAILEND = 11;
    public static final int ID_PV_CINEMADETAIL = 12;
    public static final int ID_PV_MOVIEDETAIL = 13;
    public static final int ID_PV_RATINGMOVIE = 14;
    public static final int ID_PV_ABOUT = 15;
    public static final int ID_PV_SETTING = 16;
    public static final int ID_PV_LASTSESSIONID = 17;
    
    public static final int[] ALL_IDS = {
        ID_VERSION,
        ID_APPNAME,
        ID_CHANNEL,
        ID_PV_HOME,
        ID_PV_COMINGMOVIES,
        ID_PV_LOCATIONCINAMES,
        ID_PV_CHINALOCATIONS,
        ID_PV_LOCATIONMOVIESHOWTIMES,
        ID_PV_CINEMAMOVIESHOWTIMES,
        ID_PV_SHOWTIMEDETAIL,
        ID_PV_SHOWTIMEDETAILEND,
        ID_PV_CINEMADETAIL,
        ID_PV_MOVIEDETAIL,
        ID_PV_RATINGMOVIE,
        ID_PV_ABOUT,
        ID_PV_SETTING,
        ID_PV_LASTSESSIONID
    };

    public ReportRMSData() {
        try {
            recordStore = RecordStore.openRecordStore("MtimeReportRMS", true);
            // A fresh store counts as installed and gets seventeen empty records; the identity
            // records stay empty here and are not filled by this class.
            if (recordStore.getNumRecords() <= 0) {
                installed = true;
                createRecords();
                return;
            }

            String curVer = getRecordString(ID_VERSION);
            String packVer = PhoneFunction.GetVersion();
            String curAppName = getRecordString(ID_APPNAME);
            String packAppName = PhoneFunction.GetAppName();
            String curChannel = getRecordString(ID_CHANNEL);
            String packChannel = PhoneFunction.GetChannel();

            // Any identity record that is null, or that IsEquals reports as different from the
            // value reported by PhoneFunction, marks a new installation.
            if (curVer == null
                    || !CommonFunctions.IsEquals(curVer, packVer)
                    || curAppName == null
                    || !CommonFunctions.IsEquals(curAppName, packAppName)
                    || curChannel == null
                    || !CommonFunctions.IsEquals(curChannel, packChannel)) {
                installed = true;
            } else {
                installed = false;
            }
        } catch (RecordStoreException ex) {
            // If createRecords fails after the flag was set, installed stays true while the store
            // is null.
            recordStore = null;
        }
    }

    public static void init() {
        if (instance == null) {
            instance = new ReportRMSData();
        }
    }

    public static void destory() {
        if (instance != null && instance.recordStore != null) {
            try {
                instance.recordStore.closeRecordStore();
                instance.recordStore = null;
            } catch (RecordStoreException ex) {
            }
        }
    }

    public static boolean getInstallation() {
        if (instance == null) {
            return false;
        }
        return instance.installed;
    }

    public static String getRecord(int id) {
        if (instance == null) {
            return null;
        }
        return instance.getRecordString(id);
    }

    public static void saveRecord(String data, int id) {
        if (instance == null) {
            return;
        }
        instance.setRecordString(data, id);
    }

    public static PVInformation createPVInformation() {
        if (instance == null) {
            return null;
        }
        ReportRMSData rptRMS = instance;

        PVInformation pvInfo = new PVInformation();
        // Walks IDs 4 to 16, thirteen counters; the session id (17) and the identity records are
        // not included.
        for (int idx = ID_PV_HOME; idx <= ID_PV_SETTING; ++idx) {
            String arrayVal = rptRMS.getRecordString(idx);

            // arrayVal is null when the store did not open and is an empty string for a
            // never-written record.
            PVInfo pv = new PVInfo(pvInfo, arrayVal);
            pvInfo.setValue(getPVKey(idx), pv);
        }
        return pvInfo;
    }

    public static void savePVInformation(PVInformation pvInfo) {
        if (instance == null) {
            return;
        }
        ReportRMSData rptRMS = instance;

        if (pvInfo == null) {
            return;
        }
        for (int idx = ID_PV_HOME; idx <= ID_PV_SETTING; ++idx) {
            Object pv = pvInfo.getValue(getPVKey(idx));
            // Each counter is stored through its toString() form.
            rptRMS.setRecordString(pv.toString(), idx);
        }
    }

    private void createRecords() throws RecordStoreException {
        if (recordStore == null) {
            return;
        }
        for (int idx = 0, count = ALL_IDS.length; idx < count; ++idx) {
            // Each placeholder is an empty byte array.
            byte[] data = new String().getBytes();
            recordStore.addRecord(data, 0, data.length);
        }
    }

    private String getRecordString(int id) {
        try {
            if (recordStore == null) {
                return null;
            }
            // An empty store has no records to read, so null is returned instead of raising
            // InvalidRecordIDException.
            if (recordStore.getNumRecords() <= 0) {
                return null;
            }

            byte[] data = recordStore.getRecord(id);
            if (data == null) {
                return null;
            }
            // Decodes with the platform default charset, matching getBytes() in setRecordString.
            return new String(data);
        } catch (RecordStoreException ex) {
            return null;
        }
    }

    private boolean setRecordString(String data, int id) {
        try {
            // Null is rejected rather than written, so a record cannot be cleared through this
            // method.
            if (data == null) {
                return false;
            }
            if (recordStore == null) {
                return false;
            }
            byte[] saveTmpData = data.getBytes();
            recordStore.setRecord(id, saveTmpData, 0, saveTmpData.length);
            return true;
        } catch (RecordStoreException ex) {
            return false;
        }
    }
    
    private static String getPVKey(int id) {
        if (id < ID_PV_HOME || id > ID_PV_SETTING) {
            return null;
        }
        // Shifts IDs 4..16 to indexes 0..12, so postBody_ErrorReport_Ids must hold at least
        // thirteen keys in counter order.
        return JsonKeys.postBody_ErrorReport_Ids[id - 4];
    }
}

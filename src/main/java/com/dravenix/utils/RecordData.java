/*
 * Keeps ten user settings in the record store "MtimeRMS", one record per ID constant, with record
 * IDs 1 to 10. A null value is stored as the one-byte marker '|'. The constructor loads every
 * string record into an in-memory cache, so the getters read the cache, while setRecord writes the
 * store first and then the cache. The ad image (ID 10) skips the cache: getAdImage reads the store
 * directly and SaveAdImage downloads it over HTTP. init must be called before any accessor; until
 * then they return null or false, and destory closes the store.
 */
package com.dravenix.utils;

import com.dravenix.connect.Report;
import com.sun.lwuit.Image;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class RecordData {

    private static RecordData instance = null;
    
    /**
     * A single '|' byte that stands for "no value" in every record, including the image record.
     */
    private final byte[] nullMarker = new byte[]{'|'};
    private RecordStore recordStore = null;

    /**
     * 用户输入的用户名
     */
    public static final int ID_USERNAME = 1;
    /**
     * 用户输入的密码
     */
    public static final int ID_PASSWORD = 2;
    /**
     * City id
     */
    public static final int ID_LOCATIONID = 3;
    /**
     * 对应的City名字
     */
    public static final int ID_LOCATIONNAME = 4;
    /**
     * 选择的cinema id
     */
    public static final int ID_CINEMAID = 5;
    /**
     * 对应的cinema名字
     */
    public static final int ID_CINEMANAME = 6;
    /**
     * 最终选择的City Id
     */
    public static final int ID_EXITLOCATIONID = 7;
    /**
     * 最终选择的City名字
     */
    public static final int ID_EXITLOCATIONNAME = 8;
    /**
     * 广告的跳转地址
     */
    public static final int ID_ADSRC = 9;
    /**
     * 广告的Image
     */
    public static final int ID_ADIMAGE = 10;
    /**
     * 缓冲
     */
    private Object[] cache = new Object[10];

    public RecordData() {
        try {
            recordStore = RecordStore.openRecordStore("MtimeRMS", true);
            // In a fresh store addRecord hands out IDs 1, 2, 3 and so on, so creating ten
            // placeholders makes every ID constant a valid record ID.
            if (recordStore.getNumRecords() <= 0) {
                createRecords();
            }
            loadCache();
        } catch (RecordStoreException ex) {
            // On failure the store stays null: setRecord then returns false and the getters return
            // null because the cache is never filled.
            recordStore = null;
        }
    }

    public static void init() {
        if (instance == null) {
            instance = new RecordData();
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

    public static String getAdSrc() {
        if (instance == null) {
            return null;
        }
        return (String) instance.getRecordValue(ID_ADSRC);
    }

    public static Image getAdImage() {
        Image result = null;
        try {
            // Reads the store directly; any exception, such as a missing record or undecodable
            // data, yields null.
            byte[] data = instance.recordStore.getRecord(ID_ADIMAGE);
            // The marker means the image was cleared by SaveAdImage(null).
            if (bytesEqual(data, instance.nullMarker)) {
                return null;
            }
            if (data != null) {
                result = Image.createImage(data, 0, data.length);
            }
        } catch (Exception ex) {
            result = null;
        }
        return result;
    }

    public static String getUserName() {
        if (instance == null) {
            return null;
        }
        return (String) instance.getRecordValue(ID_USERNAME);
    }

    public static String getPassword() {
        if (instance == null) {
            return null;
        }
        return (String) instance.getRecordValue(ID_PASSWORD);
    }

    public static String getLocationId() {
        if (instance == null) {
            return null;
        }
        return (String) instance.getRecordValue(ID_LOCATIONID);
    }

    public static String getLocationName() {
        if (instance == null) {
            return null;
        }
        return (String) instance.getRecordValue(ID_LOCATIONNAME);
    }

    public static String getCinemaId() {
        if (instance == null) {
            return null;
        }
        return (String) instance.getRecordValue(ID_CINEMAID);
    }

    public static String getCinemaName() {
        if (instance == null) {
            return null;
        }
        return (String) instance.getRecordValue(ID_CINEMANAME);
    }

    public static String getExitLocationId() {
        if (instance == null) {
            return null;
        }
        return (String) instance.getRecordValue(ID_EXITLOCATIONID);
    }

    public static String getExitLocationName() {
        if (instance == null) {
            return null;
        }
        return (String) instance.getRecordValue(ID_EXITLOCATIONNAME);
    }

    /**
     * value must be a String or null; the call returns false for ID_ADIMAGE, for IDs outside 1..10
     * or when the store did not open.
     */
    public static boolean setRecord(Object value, int id) {
        if (instance == null) {
            return false;
        }
        return instance.setRecordValue(value, id);
    }

    public static void SaveAdImage(String url) {
        // A null URL clears the stored image by writing the null marker.
        if (url == null) {
            try {
                instance.recordStore.setRecord(ID_ADIMAGE, instance.nullMarker, 0, instance.nullMarker.length);
            } catch (RecordStoreException ex) {
            }
            return;
        }

        ByteArrayOutputStream outs = null;
        HttpConnection conn = null;
        InputStream datains = null;
        try {
            outs = new ByteArrayOutputStream();

            conn = (HttpConnection) Connector.open(url);
            int respCode = conn.getResponseCode();

            // A non-200 status files an error report with the URL and status code and leaves the
            // stored image untouched.
            if (respCode == HttpConnection.HTTP_OK) {
                datains = conn.openInputStream();
                int byte1 = 0;
                // Copies the body one byte at a time until read() returns -1.
                while ((byte1 = datains.read()) != -1) {
                    outs.write(byte1);
                }
            } else {
                Report.AddReportTask(Report.newTask(
                        Report.ID_TASK_ERRORREPORT,
                        Report.MakeReporterrorPostData(url, String.valueOf(respCode))));
                return;
            }

            byte[] result = outs.toByteArray();
            // The record is overwritten only after the whole body was read; any earlier exception
            // is swallowed and keeps the previous image.
            instance.recordStore.setRecord(ID_ADIMAGE, result, 0, result.length);
        } catch (Exception ex) {
        } finally {
            // Closing runs on every path, including the early return after a failed status.
            try {
                if (datains != null) {
                    datains.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (IOException ex) {
            }
        }
    }

    private boolean setRecordValue(Object value, int id) {
        if (id <= 0 || id > 10) {
            return false;
        }
        // The image record is written only through SaveAdImage, which stores raw bytes instead of
        // a string.
        if (id == ID_ADIMAGE) {
            return false;
        }
        if (recordStore == null) {
            return false;
        }

        try {
            // A non-String value throws ClassCastException to the caller, since only
            // RecordStoreException is caught here.
            String data = (String) value;
            byte[] recData = (data == null ? nullMarker : CommonFunctions.string2Byte(data));
            recordStore.setRecord(id, recData, 0, recData.length);
            // The cache changes only after the store write succeeded, so a failed write leaves
            // both at the old value.
            cache[id - 1] = value;
            return true;
        } catch (RecordStoreException ex) {
            System.out.println(ex);
        }

        return false;
    }

    private Object getRecordValue(int id) {
        if (id <= 0 || id > 10) {
            return null;
        }

        return cache[id - 1];
    }

    private void createRecords() throws RecordStoreException {
        if (recordStore == null) {
            return;
        }
        for (int idx = 0; idx < 10; ++idx) {
            recordStore.addRecord(nullMarker, 0, nullMarker.length);
        }
    }

    private void loadCache() {
        if (recordStore == null) {
            return;
        }
        for (int idx = 0; idx < 10; ++idx) {
            try {
                byte[] recData = recordStore.getRecord(idx + 1);
                // The image bytes are not decoded as a string, so cache[9] stays null.
                if (idx + 1 != ID_ADIMAGE) {
                    cache[idx] = (bytesEqual(recData, nullMarker)
                            ? null : CommonFunctions.byte2String(recData));
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Both arrays must be non-null; it compares lengths first, then byte by byte.
     */
    private static boolean bytesEqual(byte[] bytes, byte[] bytes2) {
        if (bytes.length != bytes2.length) {
            return false;
        }
        for (int idx = 0; idx < bytes.length; ++idx) {
            if (bytes[idx] != bytes2[idx]) {
                return false;
            }
        }
        return true;
    }
}

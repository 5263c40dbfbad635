/*
 * Parses a Set-Cookie style string into a static name-to-value table and builds it back into a
 * request cookie string. SetCookie cuts the text at each '=', splits each piece at its last ';' or
 * ',', and pairs the results by position. Reserved attribute names are dropped, and a _mi_ entry
 * is always present afterwards. GetCookie joins the table, URL-encoding only the values, and
 * ClearCookie empties it. All state is static and shared by every caller.
 */
package com.dravenix.connect;

import com.dravenix.utils.URLEncode;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * @desc Cookie相关处理类
 */
public class Cookie {
    /**
     * Names are matched with equals, so case counts: "path" or "Domain" would be stored as
     * ordinary cookies.
     */
    private static String[] reservedNames = {"Path", "Expires", "domain"};          //cookie的保留字
    public static String strCookie = null;                                          //用于保存cookie值
    public static String key_mi_ = "_mi_";
    public static String value_mi_ = "<MI_COOKIE_VALUE>";
    private static Hashtable cookieTable = new Hashtable();                         //保存cookie信息
    
    /**
     * @desc             设置cookie信息
     * @param String strCookie: cookie字符串
     */    
    public static void SetCookie(String strCookie) {
    	// The field keeps the raw, untrimmed text; the parameter shadows it, so the trimming and
    	// slicing below change only the local copy.
    	Cookie.strCookie = strCookie;
    	
        int equalChar = 0;
        int nLen = 0;
        int i = 0;
        String name = "";                                      //cookie名称
        String value = "";                                     //cookie值
        String strTemp = "";                                   //临时字符串
        
        Vector nameElements = new Vector();
        Vector nameValues;
        
        // A null argument throws NullPointerException here, after the field has already been set
        // to null.
        strCookie = strCookie.trim();
        //分割cookie字符串
        while((equalChar = strCookie.indexOf('=')) != -1) {
            strTemp = strCookie.substring(0, equalChar).trim();
            if(strTemp.length() > 0)
            	nameElements.addElement(strTemp);
            strCookie = strCookie.substring(equalChar + 1);
        }
        
        if(strCookie.trim().length() > 0)
        	nameElements.addElement(strCookie.trim());
        
        // Continuing the example, splitting gives a, 1, Path, /, b, 2, which are read in pairs as
        // a=1, Path=/ and b=2.
        nameValues = splitCookieParts(nameElements);
        // The old table is cleared only after parsing, so each call replaces all earlier cookies.
        cookieTable.clear();
        boolean hasKey_mi_ = false;
        nLen = nameValues.size();
        for(i = 0; i < nLen; i += 2) {
            name = (String) nameValues.elementAt(i);
            value = "";
            // A name that is the last element with nothing after it is stored with an empty value.
            if((i + 1) < nLen)
                value = (String) nameValues.elementAt(i + 1);
            if (name.equals(key_mi_))
            	hasKey_mi_ = true;
            // In the example Path=/ is skipped here, leaving a=1 and b=2.
            if(!isReservedName(name))
                cookieTable.put(name, value);
        }
        // If the input has no _mi_ name, the fixed default is added, so the table is never empty
        // after SetCookie.
        if (!hasKey_mi_)
        	cookieTable.put(key_mi_, value_mi_);
    }

    /**
     * @desc       从cookie的hashtable中获取cookie字符串
     * @return     String str: cookie字符串
     */
     public static String GetCookie() {
        String str = "";
        // null comes back only before any SetCookie or after ClearCookie.
        if(cookieTable.isEmpty())
            return null;
        Enumeration cookieKeys = cookieTable.keys();
        while(cookieKeys.hasMoreElements()) {
            String strKey = (String) cookieKeys.nextElement();
            String strValue = (String) cookieTable.get(strKey);
            // Each pair ends with ';', and Hashtable gives no fixed order, so the pair order can
            // vary.
            str = str + strKey + "=" + URLEncode.UrlEncodeUnicode(strValue) + ";";
        }
        return str;
    }

    /**
     * @desc     清除保存的cookie信息
     */     
    public static void ClearCookie() {
        cookieTable.clear();
    }

    /**
     * @desc 判断cookie名称是否是cookie的保留字
     * @param name： cookie名称
     * @return boolean: 名称是否为保留字
     */    
    private static boolean isReservedName(String name) {
        boolean isReserved = false;
        int n = reservedNames.length;
        for(int i=0;i<n;i++) {
            if(name.equals(reservedNames[i])) {
                isReserved = true;
                break;
            }
        }
        return isReserved;
    }
    
     
     /**
      * @desc    切分cookie的格式及值
      * @param Vector elements: cookie元素
      * @return  Vector cookie : 切分后的值
      */      
    private static Vector splitCookieParts(Vector elements) {
        Vector returnVector = new Vector();
        int nLen = elements.size();
        String strTemp, strValue;
        int nPos = 0;
        for(int i = 0; i < nLen; i++) {
            strTemp = strValue = ((String) elements.elementAt(i)).trim();
            // The later of the last ';' and last ',' is the split point, so "x; y, z" splits only
            // once, into "x; y" and "z".
            int semicolonPosition = strValue.lastIndexOf(';');
            int commaPosition = strTemp.lastIndexOf(',');
            if(semicolonPosition == -1) {
                if(commaPosition != -1)
                    nPos = commaPosition;
                else
                    nPos = -1;
            } 
            else {
                if(commaPosition == -1)
                    nPos = semicolonPosition;
                else if(semicolonPosition > commaPosition)
                    nPos = semicolonPosition;
                else
                    nPos = commaPosition;
            }
            // Pieces that are empty after trimming are never added, so "a;" gives only "a".
            if(nPos == -1) {
                if(strTemp.length() > 0)
                    returnVector.addElement(strTemp);
            } 
            else {
                strValue = strTemp.substring(0, nPos).trim();
                if(strValue.length() > 0)
                    returnVector.addElement(strValue);
                strValue = strTemp.substring(nPos + 1, strTemp.length()).trim();
                if(strValue.length() > 0)
                    returnVector.addElement(strValue);
            }
        }
        return returnVector;
    }
}

/*
 * Encodes a string for URLs one char at a time. ASCII letters, digits and -_.!*'() pass through, a
 * space becomes '+', and other ASCII becomes %XX. Chars at or above 0x80 become %uXXXX, written
 * with lowercase hex digits.
 */
package com.dravenix.utils;

public class URLEncode {
	public static String UrlEncodeUnicode(String s) {

		int numChars = s.length();
		StringBuffer sb =  new StringBuffer(numChars);

        char c;
        for (int i = 0; i < numChars; i++) {
        	// A zero result of masking with 0xff80 means c is below 0x80, that is, plain ASCII.
        	if (((c = s.charAt(i)) & 0xff80) == 0) {
                boolean isSafe = ( c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c >= '0' && c <= '9');
                if(!isSafe){
                switch (c) {
                    case '-':
                    case '_':
                    case '.':
                    case '!':
                    case '*':
                    case '\'':
                    case '(':
                    case ')':
                        isSafe = true;
                        break;
                    default:
                        break;
                }
                }
                if (isSafe) {
                    sb.append(c);
                } else {
                    // '/' (0x2F) becomes "%2f", two hex digits taken from the high and low
                    // nibbles.
                    if(c == ' '){
                    sb.append('+');
                } else {
                    sb.append('%');
                    sb.append(toHexDigit((c>>4)&0xF));
                    sb.append(toHexDigit(c&0xF));
                	}
                }
                } else {
                // 非 ASCII 字符编码为 %uXXXX
                sb.append("%u");
                // 'é' (0x00E9) becomes "%u00e9"; each half of a surrogate pair is encoded
                // separately as its own %u group.
                sb.append(toHexDigit(((int)c>>12)&0xF));
                sb.append(toHexDigit(((int)c>>8)&0xF));
                sb.append(toHexDigit(((int)c>>4)&0xF));                                
                sb.append(toHexDigit((int)c&0xF));
            }
        }

        return sb.toString();
	}
	/**
	 * Expects a nibble from 0 to 15; 10 to 15 map to 'a' to 'f'.
	 */
	private static char toHexDigit(int h)
	{
        if (h <= 9)
            return (char)(h + '0');
        else
        return (char)(h - 10 + 'a');
	}
}

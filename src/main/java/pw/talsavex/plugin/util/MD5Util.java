/*
 * Returns the MD5 digest of the string's UTF-8 bytes as lowercase hex, or null after any
 * exception.
 */
package pw.talsavex.plugin.util;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * MD5工具类
 * 
 */
public class MD5Util
{
	public static String md5(String value)
	{
		try
		{
			MessageDigest digest = MessageDigest.getInstance("md5");
			// Signum 1 keeps the value positive. Leading zero digits are dropped, so the text can
			// be under 32 characters.
			return new BigInteger(1, digest.digest(value.getBytes("utf-8"))).toString(16);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}
}

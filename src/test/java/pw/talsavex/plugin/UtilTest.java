/*
 * Tests the file helpers in IOUtil, which take either path strings or File objects, and the hex
 * digest from MD5Util. The file test works in a scratch io/ folder and removes it at the end.
 */
package pw.talsavex.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import pw.talsavex.plugin.util.IOUtil;
import pw.talsavex.plugin.util.MD5Util;

/**
 * IOUtil 与 MD5Util
 */
public class UtilTest
{
	@Test
	public void files()
	{
		String dir = "io/a/b";
		IOUtil.createNewFolder(dir);
		assertTrue(IOUtil.isFolderExists(dir) && !IOUtil.isFileExists(dir));
		File file = new File(dir, "f.txt");
		assertTrue(IOUtil.createNewFile(file, null) && IOUtil.createNewFile(file.getPath()));
		assertTrue(IOUtil.isFileExists(file) && !IOUtil.isFolderExists(file));
		// Creating a file whose parent folder is missing returns false.
		assertFalse(IOUtil.createNewFile(new File("io/none/f.txt")));

		// removeFolder on a folder that is not empty or on a file, removeFile on a folder, and
		// removeFile on a null File all return false.
		assertFalse(IOUtil.removeFolder(dir) || IOUtil.removeFolder(file) || IOUtil.removeFile(dir) || IOUtil.removeFile((File) null));
		assertTrue(IOUtil.removeFile(file.getPath()) && IOUtil.removeFolder(new File(dir)));
		assertFalse(IOUtil.isFileExists(file.getPath()) || IOUtil.isFolderExists(new File(dir)) || IOUtil.removeFile(file));
		IOUtil.removeFolder("io/a");
		IOUtil.removeFolder("io");
	}

	@Test
	public void md5()
	{
		assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Util.md5("abc"));
		// The expected value has 31 hex digits, so md5 does not pad its output to 32.
		assertEquals("2e74f10e0327ad868d138f2b4fdd6f0", MD5Util.md5("27"));
		// A null input gives null rather than an exception.
		assertNull(MD5Util.md5(null));
	}
}

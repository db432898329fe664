/*
 * Static file and folder helpers. Each String overload wraps its path in a File and delegates. The
 * varargs methods skip null entries, and the remove methods return false for null.
 */
package pw.talsavex.plugin.util;

import java.io.File;
import java.util.Objects;
import java.util.stream.Stream;

public class IOUtil
{
  public static boolean createNewFile(String path)
  {
    return createNewFile(new File(path));
  }

  public static boolean createNewFile(File... fileArr)
  {
    // A one-element array lets the lambda record a failure, because it cannot assign to a local
    // variable.
    boolean[] result = { true };
    Stream.of(fileArr).filter(Objects::nonNull).forEach(file -> {
      try {
        // The boolean result is ignored, so a file that already exists still counts as success.
        // Only an exception, such as a missing parent folder, sets false.
        file.createNewFile(); } catch (Exception ex) {
        ex.printStackTrace();
        result[0] = false;
      }
    });
    return result[0];
  }

  public static void createNewFolder(String path)
  {
    createNewFolder(new File(path));
  }

  public static void createNewFolder(File... fileArr)
  {
    // mkdirs also creates missing parent folders. Its result is discarded.
    Stream.of(fileArr).filter(Objects::nonNull).forEach(File::mkdirs);
  }

  public static boolean isFileExists(String path)
  {
    return isFileExists(new File(path));
  }

  public static boolean isFileExists(File file)
  {
    return file.exists() && file.isFile();
  }

  public static boolean isFolderExists(String path)
  {
    return isFolderExists(new File(path));
  }

  public static boolean isFolderExists(File file) {
    return file.exists() && file.isDirectory();
  }

  public static boolean removeFolder(String path)
  {
    return removeFolder(new File(path));
  }

  public static boolean removeFolder(File file) {
    // File.delete fails on a non-empty folder, so this returns false unless the folder is empty.
    return file != null && file.exists() && file.isDirectory() && file.delete();
  }

  public static boolean removeFile(String path)
  {
    return removeFile(new File(path));
  }

  public static boolean removeFile(File file) {
    return file != null && file.exists() && file.isFile() && file.delete();
  }
}

/*
 * Loads the dictionary's header and about-text images from the program's own jar into static
 * icons, once, when the class first initializes. The static block picks the current language's
 * image folder or the default one. It then reads each PNG entry through getImageData and closes
 * the jar afterwards, so getImageData only works while jarFile is still open.
 */
import info.jdictionary.JDictionary;

import java.io.IOException;
import java.io.InputStream;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.swing.ImageIcon;

public class ImageBank {

  /**
   * Shared scratch field: each getImageData call replaces it with a fresh array before returning
   * it.
   */
  static byte[] imageData;
  static String path;
  static JarFile jarFile;

  static ImageIcon SmartEngGerHeader;
  static ImageIcon SmartGerEngHeader;
  static ImageIcon SmartAboutHeader;
  static ImageIcon SmartHelpHeader;
  static ImageIcon SmartAboutText;

  static {
    // Gives "resources/images/<language>/" with the bundle's values. The trailing slash matters
    // because entry names are appended to this path directly.
    path = Resources.getString("ResourcesDir") + "/" + Resources.getString("ImagesDir") + "/" +
      JDictionary.getLanguage() + "/";
    try {
      jarFile = new JarFile(MySelf.getPath());
    } catch (IOException e) {
    }

    // fall back to the default image directory when there is none for the current language
    if ((jarFile.getEntry(path) == null) ||
   !(jarFile.getEntry(path).isDirectory())) {
      path = Resources.getString("ResourcesDir") + "/" + Resources.getString("ImagesDir") + "/default/";
    }

    SmartEngGerHeader = new ImageIcon(getImageData("SmartEngGer.png"));
    SmartGerEngHeader = new ImageIcon(getImageData("SmartGerEng.png"));
    SmartAboutHeader = new ImageIcon(getImageData("SmartEngGerAbout.png"));
    SmartHelpHeader = new ImageIcon(getImageData("SmartEngGerHelp.png"));
    SmartAboutText = new ImageIcon(getImageData("SmartEngGerAboutText.png"));
    // The jar is closed only after all five icons have been built from it.
    try {
      jarFile.close();
    } catch (IOException e) {}
  }


  /**
   * Reads one entry under the current image path into imageData. A missing entry gives an empty
   * array. Returns null when reading throws an IOException.
   */
  static byte[] getImageData(String entryName) {
    try {
      imageData = new byte[0];
      ZipEntry entry = jarFile.getEntry(path.concat(entryName));

      if (entry != null) {
        int offset = 0;
        int loadedBytesCount = 0;
        int entryLength = (int) entry.getSize();
        imageData = new byte[entryLength];
        InputStream stream = jarFile.getInputStream(entry);
        // Reads until a read returns exactly the bytes still wanted. For a 100-byte entry read as
        // 40, 30 and 30, the loop asks for 100 at offset 0, then 60 at offset 40, then 30 at
        // offset 70, and stops.
        while (loadedBytesCount < entryLength) {
          entryLength -= loadedBytesCount;
          offset += loadedBytesCount;
          loadedBytesCount = stream.read(imageData, offset, entryLength);
          // A return of -1 means the stream ended early; the array is still returned, with its
          // unread tail left as zeros.
          if (loadedBytesCount == -1) {
            System.err.println("ImageBank: Wrong thing happened when I attempted to load the icon: ".concat(entry.getName()));
            break;
          }
        }
      }
      return imageData;
    } catch (IOException e) {
      return null;
    }
  }
}

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The whole dictionary file, read once from this plugin's jar and kept for every search.
 */
public class Buffer {

  static volatile char[] buffer;

  public static synchronized char[] getBuffer() {
    if (buffer == null) {
      try (InputStream stream = Buffer.class.getResourceAsStream("/" + Resources.getString("ResourcesDir") + "/" +
          Resources.getString("DictDir") + "/" + Resources.getString("DictFileName"))) {
        buffer = new String(stream.readAllBytes(), StandardCharsets.UTF_8).toCharArray();
      } catch (IOException e) {
        e.printStackTrace();
        return new char[0];
      }
    }
    return buffer;
  }

  public static boolean isBufferLoaded() {
    return buffer != null;
  }
}

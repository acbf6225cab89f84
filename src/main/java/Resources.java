import info.jdictionary.JDictionary;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Texts and jar directory names from the SMARTResources bundle for the host's language.
 */
public class Resources {

  static ResourceBundle bundle = ResourceBundle.getBundle("SMARTResources",
    new Locale(JDictionary.getLanguage()));

  public static String getString(String key) {
    return bundle.getString(key);
  }
}

import org.apache.regexp.RE;
import org.apache.regexp.RESyntaxException;

/**
 * Turns the typed text into the pattern SearchThread matches, as the toolbar's choices say.
 */
public class TextAnalyser {

  ExpressionTypeChooserToolBar toolBar;

  public TextAnalyser(ExpressionTypeChooserToolBar toolBar) {
    this.toolBar = toolBar;
  }

  /**
   * Returns null when the pattern does not compile.
   */
  public String analyse(String rawText) {
    String pattern = rawText;
    if (!toolBar.regexpCheckBox.isSelected()) {
      StringBuilder builder = new StringBuilder();
      for (char c : rawText.toCharArray()) {
        if (toolBar.jokerCheckBox.isSelected() && c == '?') builder.append('.');
        else if (toolBar.jokerCheckBox.isSelected() && c == '*') builder.append(".*");
        else if (Character.isLetterOrDigit(c) || c == ' ') builder.append(c);
        else builder.append('\\').append(c);
      }
      pattern = builder.toString();
      // Complete, Front, End, Middle: a whole word, the front, the end or any part of a word.
      switch (toolBar.givenWordComboBox.getSelectedIndex()) {
        case 0: pattern = "\\b" + pattern + "\\b";
                break;
        case 1: pattern = "\\b" + pattern;
                break;
        case 2: pattern = pattern + "\\b";
                break;
      }
    }
    try {
      new RE(pattern);
      return pattern;
    } catch (RESyntaxException e) {
      return null;
    }
  }
}

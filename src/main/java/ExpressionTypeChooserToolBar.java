/*
 * Builds a fixed, non-floating row of search options: a word-position combo box, regexp and joker
 * check boxes, and the expression help button. TextAnalyser reads these options when it builds a
 * pattern.
 */
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JToolBar;

/**
 * The search options that TextAnalyser reads, and the button for the expression help.
 */
public class ExpressionTypeChooserToolBar extends JToolBar {

  JButton expressionHelpButton = new JButton(Resources.getString("ExpressionHelp"), IconBank.help);
  /**
   * TextAnalyser switches on the order of these entries: 0 adds word boundaries on both sides, 1
   * at the front, 2 at the end, and 3 adds none.
   */
  JComboBox<String> givenWordComboBox = new JComboBox<String>(new String[] {
    Resources.getString("Complete"), Resources.getString("Front"),
    Resources.getString("End"), Resources.getString("Middle")});
  JCheckBox regexpCheckBox = new JCheckBox(Resources.getString("Regexp"));
  JCheckBox jokerCheckBox = new JCheckBox(Resources.getString("Joker"));

  public ExpressionTypeChooserToolBar() {
    setFloatable(false);
    add(new JLabel(Resources.getString("GivenWord")));
    add(givenWordComboBox);
    addSeparator();
    add(regexpCheckBox);
    add(jokerCheckBox);
    addSeparator();
    add(expressionHelpButton);
  }
}

/*
 * Default English text table keyed by name. It holds the keys that the plugins and ImageBank pass
 * to Resources.getString: labels, tooltips, status messages and the directory names used inside
 * the jar.
 */
import java.util.ListResourceBundle;

/**
 * SMARTResources_hu extends this class and overrides getContents with its own table.
 */
public class SMARTResources extends ListResourceBundle {

  /**
   * ListResourceBundle builds its lookup from this array; the static array itself is returned, not
   * a copy.
   */
  public Object[][] getContents(){
    // Some values are pieces that callers join. TooLongText + " (" + count + Chars + ")" gives
    // "The text on the clipboard is too long. (73 chars.)". The EngGerPlugin and GerEngPlugin
    // values are also the plugins' toString results, which name their saved prefs files. Changing
    // either value therefore changes which prefs file is loaded.
    return contents;
  }

  /**
   * ResourcesDir, ImagesDir and HelpDir are path segments inside the jar and must match its
   * layout.
   */
  static final Object[][] contents = {
    {"DictFileName", "GerEng"},
    {"ExpHelpStartPage", "expressionhelp.html"},
    {"HelpStartPage", "helpindex.html"},
    {"HelpDir", "help"},
    {"ResourcesDir", "resources"},
    {"IconPackDir", "iconpack"},
    {"ImagesDir", "images"},
    {"DictDir", "dictionary"},
    {"Go", "Go"},
    {"GermanWord", "German word to find: "},
    {"EnglishWord", "English word to find: "},
    {"NoMatch", "Sorry, there is no match. Please try regexp or jokers. See help for details."},
    {"HelpNotFound", "Help file not found, Sorry!"},
    {"NumberOfResults", "The number of results: "},
    {"TakenTimePrefix", "   (Within "},
    {"TakenTimePostfix", " sec.)"},
    {"ExpressionHelp", ""},
    {"PasteToolTip", "Paste from clipboard"},
    {"GoToolTip", "Start the searching!"},
    {"Regexp", "Regexp"},
    {"Joker", "Wildcards (? and *)"},
    {"GivenWord", "The given text "},
    {"InputMethodHelp", "Input method help"},
    {"LoadingExpHelp", "Please wait while loading the help for expression types..."},
    {"LoadingHelp", "Please wait while loading the help..."},
    {"HelpStatusMessage", "Smart German - English Dictionary Help"},
    {"Column1", "German"},
    {"Column2", "English"},
    {"NoTextGiven", "You haven't typed anything to find!"},
    {"SyntaxError", "Syntax Error!"},
    {"NoTextOnClip", "There is no text on the clipboard"},
    {"TooLongText", "The text on the clipboard is too long."},
    {"Chars", " chars."},
    {"Number", "No."},
    {"NoUsefulContent", "There is no useful content in the textfield."},
    {"Searching", "Searching..."},
    {"Caching", "Loading and Caching the Database..."},
    {"Words", "Words"},
    {"Terms", "Expressions"},
    {"Verbs", "Verbs"},
    {"Nouns", "Nouns, Gerunds etc."},
    {"OutputFor", "Output for"},
    {"Results", "results"},
    {"Result", "result"},
    {"NoResult", " (no result)"},
    {"GerEng", "German - English"},
    {"EngGer", "English - German"},
    {"Complete", "Is Complete."},
    {"Front", "Isn't Complete. (Front)"},
    {"End", "Isn't Complete. (End)"},
    {"Middle", "Isn't Complete. (Middle)"},
    {"Next", "Next Output Type"},
    {"Previous", "Previous Output Type"},
    {"NewWindow", "Open the Result in New Window"},
    {"GerEngPlugin", "German - English"},
    {"EngGerPlugin", "English - German"},
    {"AboutPlugin", "About"},
    {"HelpPlugin", "Help"},
    {"Copy", "Copy to Clipboard"}

  };
}

import org.apache.regexp.RE;

/**
 * Reads the dictionary line by line and hands every line whose searched side matches the pattern
 * to the ResultManager. Each line reads "German:English:"; reverse searches the English side.
 */
public class SearchThread extends Thread {

  LineFeed lineFeed;
  int maxNumberOfResults;
  String pattern;
  ResultManager resultManager;
  boolean reverse;
  volatile boolean terminated = false;

  public SearchThread(Prefs prefs, LineFeed lineFeed, int maxNumberOfResults, String pattern,
      ResultManager resultManager, boolean reverse) {
    this.lineFeed = lineFeed;
    this.maxNumberOfResults = maxNumberOfResults;
    this.pattern = pattern;
    this.resultManager = resultManager;
    this.reverse = reverse;
  }

  public void terminate() {
    terminated = true;
  }

  public void run() {
    long startTime = System.currentTimeMillis();
    RE re = new RE(pattern, RE.MATCH_CASEINDEPENDENT);
    int count = 0;
    char[] line;
    while (count < maxNumberOfResults && (line = lineFeed.getLine()) != null) {
      if (terminated) return;
      String text = new String(line);
      int first = text.indexOf(':');
      String german = text.substring(0, first);
      String english = text.substring(first + 1, text.indexOf(':', first + 1));
      String searched = reverse ? english : german;
      if (re.match(searched)) {
        resultManager.putResult(" " + searched + " :" + (reverse ? german : english) + ":");
        count++;
      }
    }
    // The plug-in sets up a new search under the same lock, so a terminated search shows nothing.
    synchronized (resultManager.gui) {
      if (terminated) return;
      resultManager.elapsedTime = System.currentTimeMillis() - startTime;
      resultManager.putResult(null);
    }
  }
}

public class LineFeed{

  char[] buffer;
  int bufferPointer;
  char[] temp = new char[255];

  public LineFeed() {
    buffer = Buffer.getBuffer();
    bufferPointer = 0;
  }

  /**
   * Copies the next newline-ended line of the shared buffer into temp and returns a copy of just
   * that line. Returns null at the buffer end.
   */
  public char[] getLine() {
    int n=0;
    if (bufferPointer >= buffer.length) return null;
    while(buffer[bufferPointer] != '\n') {
      temp[n++]=buffer[bufferPointer++];
    }
    bufferPointer++;
    return java.util.Arrays.copyOf(temp, n);
  }
}

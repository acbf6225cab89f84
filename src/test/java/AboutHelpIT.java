/*
 * Starts the About and Help plugins through Host and checks their panels. About must show its
 * header and a text image in a bordered output panel; Help must load its index page under a status
 * line.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.jar.JarFile;

import javax.swing.JLabel;
import javax.swing.border.LineBorder;

import org.junit.jupiter.api.Test;

class AboutHelpIT {

  @Test
  void aboutShowsHeaderAndTextImageInABorderedPanel() throws Exception {
    AboutPlugin about = Host.start(new AboutPlugin());
    assertEquals("About", about.toString());
    assertSame(about.gui, about.contentPane.getComponent(0));
    assertSame(ImageBank.SmartAboutHeader, about.gui.headerLabel.getIcon());
    assertTrue(ImageBank.SmartAboutHeader.getIconWidth() > 0);
    assertTrue(about.gui.outputPanel.getBorder() instanceof LineBorder);
    JLabel text = (JLabel) about.gui.outputPanel.getComponent(0);
    assertSame(ImageBank.SmartAboutText, text.getIcon());
    // A null text means the label carries the image alone.
    assertNull(text.getText());

    // The test opens ImageBank.jarFile on the plugin's own jar, asks for an entry that is not
    // there, expects an empty array, and closes the jar afterwards.
    ImageBank.jarFile = new JarFile(MySelf.getPath());
    assertEquals(0, ImageBank.getImageData("Missing.png").length);
    ImageBank.jarFile.close();
  }

  @Test
  void helpShowsTheHelpIndex() throws Exception {
    HelpPlugin help = Host.start(new HelpPlugin());
    assertEquals("Help", help.toString());
    assertSame(ImageBank.SmartHelpHeader, help.gui.headerLabel.getIcon());
    assertEquals("Smart German - English Dictionary Help", Host.page(help.gui, "Looking up a word"));
  }
}

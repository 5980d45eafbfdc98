/*
 * Checks Pixmap and PixmapToPixmapFilter by comparing native handles: overlays and curves keep
 * their handles by position, the icon is copied into rather than replaced, toString and Print give
 * the same text, and a filter owns its input.
 */
package gdcm;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class PixmapTest {
  @Test
  public void overlaysAreKeptRemovedAndHandedOutByPosition() {
    Pixmap p = new Pixmap();
    p.SetNumberOfOverlays(3);
    // Identity is checked through getCPtr, comparing handles rather than proxy objects.
    long second = Overlay.getCPtr(p.GetOverlay(1));
    assertEquals(second, Overlay.getCPtr(p.GetOverlay(1)));
    assertEquals(Overlay.getCPtr(p.GetOverlay(0)), Overlay.getCPtr(p.GetOverlay()));
    // Removing position 0 shifts the rest down, so the former second overlay becomes the first.
    p.RemoveOverlay(0);
    assertEquals(2, p.GetNumberOfOverlays());
    assertEquals(second, Overlay.getCPtr(p.GetOverlay()));
    assertFalse(p.AreOverlaysInPixelData());
    p.SetNumberOfOverlays(1);
    assertEquals(1, p.GetNumberOfOverlays());
  }

  @Test
  public void curvesAreKeptByPosition() {
    Pixmap p = new Pixmap();
    p.SetNumberOfCurves(2);
    assertEquals(2, p.GetNumberOfCurves());
    assertEquals(SWIGTYPE_p_Curve.getCPtr(p.GetCurve(0)), SWIGTYPE_p_Curve.getCPtr(p.GetCurve()));
    assertNotEquals(SWIGTYPE_p_Curve.getCPtr(p.GetCurve(0)), SWIGTYPE_p_Curve.getCPtr(p.GetCurve(1)));
  }

  @Test
  public void setIconImageCopiesAndToStringAndPrintTellTheContent() {
    Pixmap from = new Pixmap(), to = new Pixmap();
    long icon = SWIGTYPE_p_IconImage.getCPtr(to.GetIconImage());
    // Reaches the source icon's pixel array in the handle table to give it two bytes.
    byte[][] pixels = gdcmJNI.get(SWIGTYPE_p_IconImage.getCPtr(from.GetIconImage()));
    pixels[0] = new byte[] {1, 2};
    // The bytes are copied into the target's own icon, so the target keeps its handle and still
    // works after the source is deleted.
    to.SetIconImage(from.GetIconImage());
    from.delete();
    assertEquals(icon, SWIGTYPE_p_IconImage.getCPtr(to.GetIconImage()));
    to.SetNumberOfOverlays(1);
    assertEquals("Pixmap: 1 overlays, 0 curves, icon of 2 bytes", to.toString());
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed));
    try {
      // The stream argument is not used; the text goes to standard output, which is captured here.
      to.Print(null);
    } finally {
      System.setOut(out);
    }
    assertEquals(to.toString(), printed.toString());
  }

  @Test
  public void filterHandsOutTheSameInputAndDeleteFreesOnlyWhatItOwns() {
    PixmapToPixmapFilter f = new PixmapToPixmapFilter();
    f.GetInput().SetNumberOfOverlays(2);
    Pixmap input = f.GetInput();
    assertEquals(Pixmap.getCPtr(input), Pixmap.getCPtr(f.GetInput()));
    // This proxy does not own the pixmap, so deleting it leaves the input alive with its two
    // overlays.
    input.delete();
    assertEquals(2, f.GetInput().GetNumberOfOverlays());
    long handle = Pixmap.getCPtr(f.GetInput());
    f.delete();
    // The second delete sees a zero handle and does nothing.
    f.delete();
    try {
      // Freeing the filter also freed its input pixmap, so the handle is gone.
      gdcmJNI.get(handle);
      fail("the filter's input outlived the filter");
    } catch (IllegalStateException expected) {
    }
  }
}

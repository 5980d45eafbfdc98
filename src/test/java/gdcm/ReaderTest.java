/*
 * Builds small Part 10 files byte by byte in implicit and explicit little-endian syntax, then
 * checks what Reader keeps in its File: only top-level elements, nothing for a missing marker or a
 * cut file, and the subsets chosen by ReadUpToTag and ReadSelectedTags. The File is read back as a
 * map from tag key to value bytes.
 */
package gdcm;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReaderTest {
  @Rule public TemporaryFolder dir = new TemporaryFolder();

  /**
   * Each UID ends in a NUL that pads it to an even length, 18 and 20 bytes; reading trims it off.
   */
  static final String IMPLICIT = "1.2.840.10008.1.2\0", EXPLICIT = "1.2.840.10008.1.2.1\0";

  /** An element with a VR in explicit VR, else with a 4-byte length; length -1 is undefined. */
  static byte[] el(int tag, String vr, int length, String value) {
    // 12 bytes covers the largest header, tag 4, VR 2, reserved 2 and length 4; copyOf trims what
    // a shorter header leaves unused.
    ByteBuffer b = ByteBuffer.allocate(12 + value.length()).order(ByteOrder.LITTLE_ENDIAN);
    // Group goes before element, each as a little-endian short.
    b.putShort((short) (tag >>> 16)).putShort((short) tag);
    // No VR gives the implicit form, also used for items and delimiters.
    if (vr == null) b.putInt(length);
    else if (vr.matches("OW|SQ")) b.put(vr.getBytes()).putShort((short) 0).putInt(length);
    else b.put(vr.getBytes()).putShort((short) length);
    b.put(value.getBytes());
    return Arrays.copyOf(b.array(), b.position());
  }

  /** A Part 10 file: the tag, patient name and pixel data of a data set, with a sequence between. */
  Path dicom(String syntax, int cut) throws Exception {
    boolean ex = syntax.equals(EXPLICIT);
    ByteArrayOutputStream f = new ByteArrayOutputStream();
    f.write(new byte[128]);
    f.write("DICM".getBytes());
    f.write(el(0x00020010, "UI", syntax.length(), syntax));
    f.write(el(0x00080060, ex ? "CS" : null, 2, "MR"));
    // An undefined-length sequence holding one item with a nested UID, which a top-level read must
    // skip over.
    f.write(el(0x00081140, ex ? "SQ" : null, -1, ""));
    f.write(el(0xfffee000, null, -1, ""));
    f.write(el(0x00081150, ex ? "UI" : null, 4, "1.2\0"));
    f.write(el(0xfffee00d, null, 0, ""));
    f.write(el(0xfffee0dd, null, 0, ""));
    f.write(el(0x00100010, ex ? "PN" : null, 8, "DOE^JOHN"));
    f.write(el(0x7fe00010, ex ? "OW" : null, 4, "\1\2\3\4"));
    byte[] b = f.toByteArray();
    // cut drops trailing bytes; cutting 2 ends the file inside the pixel data value, so a full
    // read runs past the end.
    return Files.write(dir.newFile().toPath(), Arrays.copyOf(b, b.length - cut));
  }

  static Reader reader(Path p) {
    Reader r = new Reader();
    r.SetFileName(p.toString());
    return r;
  }

  static Map<Long, byte[]> elements(Reader r) {
    return gdcmJNI.get(File.getCPtr(r.GetFile()));
  }

  @Test
  public void readKeepsTheTopLevelElementsInBothEncodings() throws Exception {
    for (String syntax : new String[] {IMPLICIT, EXPLICIT}) {
      Reader r = reader(dicom(syntax, 0));
      assertTrue(r.CanRead());
      assertTrue(r.Read());
      Map<Long, byte[]> e = elements(r);
      assertEquals("DOE^JOHN", new String(e.get(0x00100010L)));
      assertEquals(4, e.get(0x7fe00010L).length);
      assertTrue(e.containsKey(0x00081140L));
      // The nested UID lies inside the sequence's value, so it gets no key of its own.
      assertFalse(e.containsKey(0x00081150L));
    }
  }

  @Test
  public void readFailsOnMissingUnmarkedAndTruncatedFiles() throws Exception {
    Path unmarked = dicom(EXPLICIT, 0);
    byte[] b = Files.readAllBytes(unmarked);
    // Byte 128 starts the DICM marker, so this breaks it.
    b[128] = 'X';
    Files.write(unmarked, b);
    for (Path p : new Path[] {dir.getRoot().toPath().resolve("none"), unmarked}) {
      assertFalse(reader(p).CanRead());
      assertFalse(reader(p).Read());
    }
    Reader r = reader(dicom(EXPLICIT, 2));
    // CanRead checks only the marker, so the cut file still passes.
    assertTrue(r.CanRead());
    assertFalse(r.Read());
  }

  @Test
  public void readUpToTagStopsBeforeTheTagAndSkipsTheGivenTags() throws Exception {
    Reader r = reader(dicom(IMPLICIT, 2));
    TagSetType skip = new TagSetType();
    skip.insert(new PrivateTag(0x0008, 0x0060));
    // Reading stops at pixel data before the cut bytes, so the cut file succeeds, and 0008,0060 is
    // dropped as skipped.
    assertTrue(r.ReadUpToTag(new PrivateTag(0x7fe0, 0x0010), skip));
    assertFalse(elements(r).containsKey(0x00080060L));
    assertTrue(elements(r).containsKey(0x00100010L));
    // Each read clears the File first; with no skip set it stops before patient name and keeps the
    // modality.
    assertTrue(r.ReadUpToTag(new PrivateTag(0x0010, 0x0010), null));
    assertTrue(elements(r).containsKey(0x00080060L));
    assertFalse(elements(r).containsKey(0x00100010L));
  }

  @Test
  public void readSelectedTagsKeepsOnlyThoseAndStopsAfterTheLast() throws Exception {
    Reader r = reader(dicom(EXPLICIT, 2));
    TagSetType selected = new TagSetType();
    selected.insert(new PrivateTag(0x0010, 0x0010));
    selected.insert(new PrivateTag(0x0008, 0x0060));
    // Reading stops just past the largest selected key, 0010,0010, before the cut pixel data, and
    // keys come back in ascending order.
    assertTrue(r.ReadSelectedTags(selected));
    assertEquals(Arrays.asList(0x00080060L, 0x00100010L), Arrays.asList(elements(r).keySet().toArray()));
  }

  @Test
  public void setFileMakesTheReaderReadIntoTheGivenFile() throws Exception {
    Reader first = new Reader(), second = reader(dicom(EXPLICIT, 0));
    // GetFile gives the same handle on each call.
    assertEquals(File.getCPtr(first.GetFile()), File.getCPtr(first.GetFile()));
    // second now reads into first's File, so the elements appear there.
    second.SetFile(first.GetFile());
    assertTrue(second.Read());
    assertTrue(elements(first).containsKey(0x00100010L));
  }
}

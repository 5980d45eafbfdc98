/*
 * Exercises PosixEmulation against a temporary folder: making, measuring and removing files,
 * reading and parsing DICOM date-time text, locating the running process and code, and string
 * helpers. Native values such as times and counters are passed as one-element arrays placed in the
 * handle table.
 */
package gdcm;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.ZoneId;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PosixEmulationTest {
  @Rule public TemporaryFolder dir = new TemporaryFolder();

  @Test
  public void filesAreMadeMeasuredAndRemoved() throws Exception {
    String top = dir.getRoot() + "/a", file = top + "/b/c.txt";
    // Missing parents are created too; on an existing regular file it fails, as the next check
    // shows.
    assertTrue(PosixEmulation.MakeDirectory(top + "/b"));
    Files.write(Paths.get(file), new byte[5]);
    assertFalse(PosixEmulation.MakeDirectory(file));
    assertEquals(5, PosixEmulation.FileSize(file));
    assertTrue(PosixEmulation.FileIsSymlink(Files.createSymbolicLink(Paths.get(top, "l"), Paths.get(file)).toString()));
    assertTrue(PosixEmulation.RemoveFile(file));
    // The second removal fails and records the exception, whose message names the path, for
    // GetLastSystemError.
    assertFalse(PosixEmulation.RemoveFile(file));
    assertTrue(PosixEmulation.GetLastSystemError().contains(file));
    // A missing file measures 0 rather than raising an error.
    assertEquals(0, PosixEmulation.FileSize(file));
    // Deletes the whole tree deepest entries first, the symlink included.
    assertTrue(PosixEmulation.DeleteDirectory(top));
    assertFalse(PosixEmulation.FileExists(top));
  }

  @Test
  public void timesAreReadParsedAndFormatted() throws Exception {
    Path file = dir.newFile().toPath();
    SWIGTYPE_p_time_t t = PosixEmulation.FileTime(file.toString());
    // seconds is the same array that t points at, so ParseDateTime's write shows through it.
    long[] seconds = gdcmJNI.get(SWIGTYPE_p_time_t.getCPtr(t)), msec = {0};
    assertEquals(Files.getLastModifiedTime(file).toMillis() / 1000, seconds[0]);
    // The fraction 789 is padded to 789000 microseconds, then divided by 1000 to give 789
    // milliseconds.
    assertTrue(PosixEmulation.ParseDateTime(t, new SWIGTYPE_p_long(gdcmJNI.put(msec), false), "20261216123456.789"));
    assertEquals(LocalDateTime.of(2026, 12, 16, 12, 34, 56).atZone(ZoneId.systemDefault()).toEpochSecond(), seconds[0]);
    assertEquals(789, msec[0]);
    // Rejected for too few digits, month 13 and a non-digit fraction.
    for (String bad : new String[] {"2026", "20261316123456", "20261216123456.x"}) {
      assertFalse(PosixEmulation.ParseDateTime(t, bad));
    }
    // A null time pointer fails before any parsing.
    assertFalse(PosixEmulation.ParseDateTime(null, "20261216123456"));
    // 5 milliseconds become the fraction .005000, which still matches DT text.
    assertTrue(PosixEmulation.FormatDateTime("", t, 5));
    assertFalse(PosixEmulation.FormatDateTime("", null));
    assertTrue(PosixEmulation.GetCurrentDateTime(""));
    assertTrue(PosixEmulation.GetTimezoneOffsetFromUTC().matches("[+-]\\d{4}"));
  }

  @Test
  public void processAndPlaceAreFound() {
    assertTrue(Files.isExecutable(Paths.get(PosixEmulation.GetCurrentProcessFileName())));
    Path module = Paths.get(PosixEmulation.GetCurrentModuleFileName());
    assertTrue(Files.exists(module.resolve("gdcm/gdcmJNI.class")));
    // The resources directory is the parent of the code location.
    assertEquals(module.getParent().toString(), PosixEmulation.GetCurrentResourcesDirectory());
    assertEquals(System.getProperty("user.dir"), PosixEmulation.GetCWD());
    assertTrue(PosixEmulation.GetHostName(""));
  }

  @Test
  public void stringsAreComparedTokenizedAndEncoded() {
    assertEquals(0, PosixEmulation.StrCaseCmp("abc", "ABC"));
    assertTrue(PosixEmulation.StrCaseCmp("abc", "ABD") < 0);
    assertEquals(0, PosixEmulation.StrNCaseCmp("abcX", "ABCy", 3));
    assertTrue(PosixEmulation.StrNCaseCmp("abcX", "ABCy", 4) < 0);
    // next keeps the rest of the string between StrTokR calls.
    SWIGTYPE_p_p_char next = new SWIGTYPE_p_p_char(gdcmJNI.put(new String[1]), false);
    // Leading commas are skipped, a is returned and ",b," is kept; the next call gives b and keeps
    // empty text, so the third gives null.
    assertEquals("a", PosixEmulation.StrTokR(",a,,b,", ",", next));
    assertEquals("b", PosixEmulation.StrTokR(null, ",", next));
    assertNull(PosixEmulation.StrTokR(null, ",", next));
    // Three zero bytes become six hex characters.
    assertEquals(6, PosixEmulation.EncodeBytes("", new SWIGTYPE_p_unsigned_char(gdcmJNI.put(new byte[3]), false), 3));
    assertEquals(0, PosixEmulation.EncodeBytes("", null, 3));
  }
}

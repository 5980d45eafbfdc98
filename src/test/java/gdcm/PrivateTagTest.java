/*
 * Checks PrivateTag constructors, owner access and comma-separated parsing through toString, which
 * prints group and element as four hex digits followed by the owner.
 */
package gdcm;

import static org.junit.Assert.*;

import org.junit.Test;

public class PrivateTagTest {
  @Test
  public void constructorsFillTheLeftOutArguments() {
    PrivateTag t = new PrivateTag(0x29, 0x10, "SIEMENS CSA HEADER");
    assertEquals("(0029,0010,SIEMENS CSA HEADER)", t.toString());
    t.SetOwner("X");
    assertEquals("X", t.GetOwner());
    // The left-out element defaults to 0 and the owner to empty.
    assertEquals("(0029,0010,)", new PrivateTag(0x29, 0x10).toString());
    assertEquals("(7fe0,0000,)", new PrivateTag(0x7fe0).toString());
    assertEquals("(0000,0000,)", new PrivateTag().toString());
  }

  @Test
  public void readFromCommaSeparatedStringTakesOnlyGroupElementAndOwner() {
    PrivateTag t = new PrivateTag();
    assertTrue(t.ReadFromCommaSeparatedString("0029,0010,SIEMENS CSA HEADER"));
    assertEquals("(0029,0010,SIEMENS CSA HEADER)", t.toString());
    assertFalse(t.ReadFromCommaSeparatedString(""));
    // zz is not hex, and the next string lacks an owner.
    assertFalse(t.ReadFromCommaSeparatedString("zz,10,X"));
    assertFalse(t.ReadFromCommaSeparatedString("0029,0010"));
    // Failed parses leave the earlier group, element and owner untouched.
    assertEquals("(0029,0010,SIEMENS CSA HEADER)", t.toString());
  }
}

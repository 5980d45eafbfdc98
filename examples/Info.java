/*
 * Prints each named file's size, whether the DICOM marker is found, and the results of a full read
 * and of a read stopped at one private tag.
 */
import gdcm.PosixEmulation;
import gdcm.PrivateTag;
import gdcm.Reader;

/** Prints what Reader, PosixEmulation and PrivateTag say of each DICOM file named. */
public class Info {
  public static void main(String[] args) {
    // Parsed once and reused for every file, since only the reader changes per name.
    PrivateTag csa = new PrivateTag();
    csa.ReadFromCommaSeparatedString("0029,0010,SIEMENS CSA HEADER");
    for (String name : args) {
      Reader reader = new Reader();
      reader.SetFileName(name);
      // Concatenation runs left to right, so Read runs first and ReadUpToTag then clears the File
      // and reads again.
      System.out.println(name + ": " + PosixEmulation.FileSize(name) + " bytes, DICOM "
          + reader.CanRead() + ", read " + reader.Read() + ", read up to " + csa + " "
          + reader.ReadUpToTag(csa));
      reader.delete();
    }
  }
}

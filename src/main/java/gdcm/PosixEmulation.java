/*
 * Exposes native file, path, time and string helpers as static methods that pass their arguments
 * straight to gdcmJNI and return its result. The boolean results report what the native call
 * returned. An instance holds nothing but a native pointer, which delete or finalize frees at most
 * once, and none of the static methods use it.
 */
package gdcm;

public class PosixEmulation {
  private long swigCPtr;
  /**
   * True when this wrapper created the native object, as the public constructor does; delete frees
   * native memory only in that case.
   */
  protected boolean swigCMemOwn;

  protected PosixEmulation(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PosixEmulation obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The flag is cleared before the native call and the pointer is zeroed, so repeated delete or
    // finalize calls do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gdcmJNI.delete_PosixEmulation(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static boolean MakeDirectory(String path) {
    return gdcmJNI.PosixEmulation_MakeDirectory(path);
  }

  public static boolean FileExists(String filename) {
    return gdcmJNI.PosixEmulation_FileExists(filename);
  }

  public static boolean FileIsDirectory(String name) {
    return gdcmJNI.PosixEmulation_FileIsDirectory(name);
  }

  public static boolean FileIsSymlink(String name) {
    return gdcmJNI.PosixEmulation_FileIsSymlink(name);
  }

  public static boolean RemoveFile(String source_filename) {
    return gdcmJNI.PosixEmulation_RemoveFile(source_filename);
  }

  public static boolean DeleteDirectory(String source_dirname) {
    return gdcmJNI.PosixEmulation_DeleteDirectory(source_dirname);
  }

  public static String GetLastSystemError() {
    return gdcmJNI.PosixEmulation_GetLastSystemError();
  }

  public static long FileSize(String file) {
    return gdcmJNI.PosixEmulation_FileSize(file);
  }

  /**
   * The result is an opaque time handle of the same type that FormatDateTime and ParseDateTime
   * take.
   */
  public static SWIGTYPE_p_time_t FileTime(String file) {
    return new SWIGTYPE_p_time_t(gdcmJNI.PosixEmulation_FileTime(file), true);
  }

  public static String GetCurrentProcessFileName() {
    return gdcmJNI.PosixEmulation_GetCurrentProcessFileName();
  }

  public static String GetCurrentModuleFileName() {
    return gdcmJNI.PosixEmulation_GetCurrentModuleFileName();
  }

  public static String GetCurrentResourcesDirectory() {
    return gdcmJNI.PosixEmulation_GetCurrentResourcesDirectory();
  }

  public static boolean GetHostName(String name) {
    return gdcmJNI.PosixEmulation_GetHostName(name);
  }

  public static boolean GetCurrentDateTime(String buffer) {
    return gdcmJNI.PosixEmulation_GetCurrentDateTime(buffer);
  }

  /**
   * This overload forwards msec; the two-argument overload calls a separate native entry that
   * takes no millisecond value.
   */
  public static boolean FormatDateTime(String buffer, SWIGTYPE_p_time_t ptime, int msec) {
    return gdcmJNI.PosixEmulation_FormatDateTime__SWIG_0(buffer, SWIGTYPE_p_time_t.getCPtr(ptime), msec);
  }

  public static boolean FormatDateTime(String buffer, SWIGTYPE_p_time_t ptime) {
    return gdcmJNI.PosixEmulation_FormatDateTime__SWIG_1(buffer, SWIGTYPE_p_time_t.getCPtr(ptime));
  }

  /**
   * The second ParseDateTime overload also forwards the native pointer of msec alongside the time
   * pointer; a null wrapper becomes 0 through getCPtr.
   */
  public static boolean ParseDateTime(SWIGTYPE_p_time_t ptime, String buffer) {
    return gdcmJNI.PosixEmulation_ParseDateTime__SWIG_0(SWIGTYPE_p_time_t.getCPtr(ptime), buffer);
  }

  public static boolean ParseDateTime(SWIGTYPE_p_time_t ptime, SWIGTYPE_p_long msec, String buffer) {
    return gdcmJNI.PosixEmulation_ParseDateTime__SWIG_1(SWIGTYPE_p_time_t.getCPtr(ptime), SWIGTYPE_p_long.getCPtr(msec), buffer);
  }

  public static String GetTimezoneOffsetFromUTC() {
    return gdcmJNI.PosixEmulation_GetTimezoneOffsetFromUTC();
  }

  /**
   * Only the native pointer of data reaches gdcmJNI, with datalen passed beside it as a separate
   * count.
   */
  public static long EncodeBytes(String buffer, SWIGTYPE_p_unsigned_char data, int datalen) {
    return gdcmJNI.PosixEmulation_EncodeBytes(buffer, SWIGTYPE_p_unsigned_char.getCPtr(data), datalen);
  }

  public static int StrCaseCmp(String s1, String s2) {
    return gdcmJNI.PosixEmulation_StrCaseCmp(s1, s2);
  }

  /**
   * n is forwarded unchanged as the comparison length.
   */
  public static int StrNCaseCmp(String s1, String s2, long n) {
    return gdcmJNI.PosixEmulation_StrNCaseCmp(s1, s2, n);
  }

  public static String GetCWD() {
    return gdcmJNI.PosixEmulation_GetCWD();
  }

  /**
   * The native pointer of nextp is forwarded; a null wrapper is sent as 0.
   */
  public static String StrTokR(String str, String delim, SWIGTYPE_p_p_char nextp) {
    return gdcmJNI.PosixEmulation_StrTokR(str, delim, SWIGTYPE_p_p_char.getCPtr(nextp));
  }

  public static String GetLocaleCharset() {
    return gdcmJNI.PosixEmulation_GetLocaleCharset();
  }

  /**
   * This instance owns the new native object, so delete or finalize frees it.
   */
  public PosixEmulation() {
    this(gdcmJNI.new_PosixEmulation(), true);
  }

}

/*
 * Stand-in for the native library behind the gdcm proxies, which is the maker's and can't be had
 * here. It does the native side's work itself in Java: native objects live in a handle table
 * (handle to object, 0 for null), and a one-element array stands for a single native value (a
 * time_t, a long, a char*, an icon's pixels, an overlay's in-pixel-data flag).
 */
package gdcm;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

class gdcmJNI {
  private static final Map<Long, Object> OBJECTS = new ConcurrentHashMap<>();
  private static final AtomicLong LAST = new AtomicLong();

  /** Keeps o and gives its new handle. */
  static long put(Object o) {
    long h = LAST.incrementAndGet();
    OBJECTS.put(h, o);
    return h;
  }

  /** The object behind a handle. A null or freed handle is an error, as it is natively. */
  @SuppressWarnings("unchecked")
  static <T> T get(long h) {
    return (T) found(h, OBJECTS.get(h));
  }

  /** Frees a handle and gives what it held. Freeing one twice is an error. */
  @SuppressWarnings("unchecked")
  static <T> T free(long h) {
    return (T) found(h, OBJECTS.remove(h));
  }

  private static Object found(long h, Object o) {
    if (o == null) throw new IllegalStateException("no native object at " + h);
    return o;
  }

  /** A native tag; the owner is empty for a public one. */
  static final class TagData {
    int group, element;
    String owner;

    TagData(int group, int element, String owner) {
      this.group = group & 0xffff;
      this.element = element & 0xffff;
      this.owner = owner;
    }

    long key() {
      return (long) group << 16 | element;
    }
  }

  /** A native pixmap: the handles of the overlays and curves that it owns, and of its icon. */
  static final class PixmapData {
    final List<Long> overlays = new ArrayList<>(), curves = new ArrayList<>();
    final long icon = put(new byte[][] {new byte[0]});
  }

  /** A native reader: the file name, the File that it owns and the File that it reads into. */
  static final class ReaderData {
    String name = "";
    final long own = put(new TreeMap<Long, byte[]>());
    long file = own;
  }

  private static PixmapData pixmap(long h) {
    return get(h);
  }

  private static TagData tag(long h) {
    return get(h);
  }

  static long Pixmap_SWIGUpcast(long h) {
    return h;
  }

  static long PrivateTag_SWIGUpcast(long h) {
    return h;
  }

  static long PixmapToPixmapFilter_SWIGUpcast(long h) {
    return h;
  }

  static void delete_Tag(long h) {
    free(h);
  }

  static void delete_PrivateTag(long h) {
    free(h);
  }

  static void delete_File(long h) {
    free(h);
  }

  static void delete_Overlay(long h) {
    free(h);
  }

  static void delete_TagSetType(long h) {
    free(h);
  }

  static void delete_PosixEmulation(long h) {
    free(h);
  }

  static void delete_Bitmap(long h) {
    delete_Pixmap(h);
  }

  static void delete_Pixmap(long h) {
    PixmapData p = free(h);
    resize(p.overlays, 0, null);
    resize(p.curves, 0, null);
    free(p.icon);
  }

  static void delete_BitmapToBitmapFilter(long h) {
    delete_PixmapToPixmapFilter(h);
  }

  static void delete_PixmapToPixmapFilter(long h) {
    delete_Pixmap(((long[]) free(h))[0]);
  }

  static void delete_Reader(long h) {
    free(((ReaderData) free(h)).own);
  }

  static long new_PrivateTag__SWIG_0(int group, int element, String owner) {
    return put(new TagData(group, element, owner));
  }

  static long new_PrivateTag__SWIG_1(int group, int element) {
    return new_PrivateTag__SWIG_0(group, element, "");
  }

  static long new_PrivateTag__SWIG_2(int group) {
    return new_PrivateTag__SWIG_0(group, 0, "");
  }

  static long new_PrivateTag__SWIG_3() {
    return new_PrivateTag__SWIG_0(0, 0, "");
  }

  static String PrivateTag_GetOwner(long t, PrivateTag jt) {
    return tag(t).owner;
  }

  static void PrivateTag_SetOwner(long t, PrivateTag jt, String owner) {
    tag(t).owner = owner;
  }

  static boolean PrivateTag_ReadFromCommaSeparatedString(long t, PrivateTag jt, String s) {
    Matcher m = Pattern.compile("(\\p{XDigit}{1,4}),(\\p{XDigit}{1,4}),(.+)").matcher(s);
    if (!m.matches()) return false;
    TagData d = tag(t);
    d.group = Integer.parseInt(m.group(1), 16);
    d.element = Integer.parseInt(m.group(2), 16);
    d.owner = m.group(3);
    return true;
  }

  static String PrivateTag_toString(long t, PrivateTag jt) {
    TagData d = tag(t);
    return String.format("(%04x,%04x,%s)", d.group, d.element, d.owner);
  }

  static long new_TagSetType() {
    return put(new TreeSet<Long>());
  }

  static void TagSetType_insert(long s, TagSetType js, long t, Tag jt) {
    ((Set<Long>) get(s)).add(tag(t).key());
  }

  static long new_Pixmap() {
    return put(new PixmapData());
  }

  /** Grows or shrinks a list of owned handles to n, freeing what it drops. */
  private static void resize(List<Long> owned, long n, Supplier<Object> make) {
    while (owned.size() > n) free(owned.remove(owned.size() - 1));
    while (owned.size() < n) owned.add(put(make.get()));
  }

  static void Pixmap_SetNumberOfOverlays(long p, Pixmap jp, long n) {
    resize(pixmap(p).overlays, n, () -> new boolean[1]);
  }

  static long Pixmap_GetNumberOfOverlays(long p, Pixmap jp) {
    return pixmap(p).overlays.size();
  }

  static long Pixmap_GetOverlay__SWIG_0(long p, Pixmap jp, long i) {
    return pixmap(p).overlays.get((int) i);
  }

  static long Pixmap_GetOverlay__SWIG_1(long p, Pixmap jp) {
    return Pixmap_GetOverlay__SWIG_0(p, jp, 0);
  }

  static void Pixmap_RemoveOverlay(long p, Pixmap jp, long pos) {
    free(pixmap(p).overlays.remove((int) pos));
  }

  static boolean Pixmap_AreOverlaysInPixelData(long p, Pixmap jp) {
    for (long o : pixmap(p).overlays) if (((boolean[]) get(o))[0]) return true;
    return false;
  }

  static void Pixmap_SetNumberOfCurves(long p, Pixmap jp, long n) {
    resize(pixmap(p).curves, n, Object::new);
  }

  static long Pixmap_GetNumberOfCurves(long p, Pixmap jp) {
    return pixmap(p).curves.size();
  }

  static long Pixmap_GetCurve__SWIG_0(long p, Pixmap jp, long i) {
    return pixmap(p).curves.get((int) i);
  }

  static long Pixmap_GetCurve__SWIG_1(long p, Pixmap jp) {
    return Pixmap_GetCurve__SWIG_0(p, jp, 0);
  }

  static long Pixmap_GetIconImage__SWIG_0(long p, Pixmap jp) {
    return pixmap(p).icon;
  }

  static void Pixmap_SetIconImage(long p, Pixmap jp, long icon) {
    byte[][] to = get(pixmap(p).icon), from = get(icon);
    to[0] = from[0].clone();
  }

  static String Pixmap_toString(long p, Pixmap jp) {
    PixmapData d = pixmap(p);
    return "Pixmap: " + d.overlays.size() + " overlays, " + d.curves.size() + " curves, icon of "
        + ((byte[][]) get(d.icon))[0].length + " bytes";
  }

  /** There are no C++ streams here, so the text goes to standard output whatever os is. */
  static void Pixmap_Print(long p, Pixmap jp, long os) {
    System.out.print(Pixmap_toString(p, jp));
  }

  static long new_PixmapToPixmapFilter() {
    return put(new long[] {new_Pixmap()});
  }

  static long PixmapToPixmapFilter_GetInput(long f, PixmapToPixmapFilter jf) {
    return ((long[]) get(f))[0];
  }

  static long new_Reader() {
    return put(new ReaderData());
  }

  static void Reader_SetFileName(long r, Reader jr, String filename) {
    ((ReaderData) get(r)).name = filename;
  }

  static long Reader_GetFile__SWIG_0(long r, Reader jr) {
    return ((ReaderData) get(r)).file;
  }

  static void Reader_SetFile(long r, Reader jr, long file, File jfile) {
    ((ReaderData) get(r)).file = file;
  }

  static boolean Reader_CanRead(long r, Reader jr) {
    return bytes(r) != null;
  }

  static boolean Reader_Read(long r, Reader jr) {
    return read(r, Long.MAX_VALUE, Collections.emptySet(), null);
  }

  static boolean Reader_ReadUpToTag__SWIG_0(long r, Reader jr, long t, Tag jt, long skip, TagSetType js) {
    return read(r, tag(t).key(), skip == 0 ? Collections.emptySet() : get(skip), null);
  }

  static boolean Reader_ReadUpToTag__SWIG_1(long r, Reader jr, long t, Tag jt) {
    return Reader_ReadUpToTag__SWIG_0(r, jr, t, jt, 0, null);
  }

  static boolean Reader_ReadSelectedTags(long r, Reader jr, long s, TagSetType js) {
    TreeSet<Long> selected = get(s);
    return read(r, selected.isEmpty() ? 0 : selected.last() + 1, Collections.emptySet(), selected);
  }

  /** The reader's file with the position after its preamble and DICM marker, or null. */
  private static ByteBuffer bytes(long r) {
    try {
      byte[] b = Files.readAllBytes(Paths.get(((ReaderData) get(r)).name));
      if (b.length < 132 || !new String(b, 128, 4, StandardCharsets.US_ASCII).equals("DICM")) return null;
      return (ByteBuffer) ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).position(132);
    } catch (IOException e) {
      return null;
    }
  }

  /**
   * Reads into the reader's File the elements below upTo, but those in skip, and only those in keep
   * when it is not null. False when the file can't be read, lacks the DICM marker or ends inside an
   * element.
   */
  private static boolean read(long r, long upTo, Set<Long> skip, Set<Long> keep) {
    Map<Long, byte[]> file = get(((ReaderData) get(r)).file);
    file.clear();
    ByteBuffer b = bytes(r);
    if (b == null) return false;
    try {
      for (String syntax = ""; b.hasRemaining(); ) {
        long tag = tag(b);
        if (tag >= upTo) return true;
        byte[] v = value(b, tag, tag >>> 16 != 2 && syntax.equals("1.2.840.10008.1.2"));
        if (tag == 0x00020010) syntax = new String(v, StandardCharsets.US_ASCII).trim();
        if (!skip.contains(tag) && (keep == null || keep.contains(tag))) file.put(tag, v);
      }
      return true;
    } catch (BufferUnderflowException | IllegalArgumentException e) {
      return false;
    }
  }

  private static long tag(ByteBuffer b) {
    return (b.getShort() & 0xffffL) << 16 | b.getShort() & 0xffff;
  }

  /**
   * Moves b past the VR, length and value of the element whose tag was just read, and gives the
   * value. An undefined length runs over the items up to the next sequence or item delimiter.
   */
  private static byte[] value(ByteBuffer b, long tag, boolean implicit) {
    int len;
    if (implicit || tag >>> 16 == 0xfffe) {
      len = b.getInt();
    } else if (("" + (char) b.get() + (char) b.get()).matches("O[BDFLVW]|S[QV]|U[CNRTV]")) {
      b.getShort();
      len = b.getInt();
    } else {
      len = b.getShort() & 0xffff;
    }
    int start = b.position();
    if (len != -1) {
      b.position(start + len);
    } else {
      for (long t; (t = tag(b)) != 0xfffee0ddL && t != 0xfffee00dL; ) value(b, t, implicit);
      b.getInt();
    }
    return Arrays.copyOfRange(b.array(), start, b.position());
  }

  private static final ThreadLocal<String> ERROR = ThreadLocal.withInitial(() -> "");

  /** Keeps the failure for GetLastSystemError and gives false. */
  private static boolean failed(IOException e) {
    ERROR.set(e.getClass().getSimpleName() + ": " + e.getMessage());
    return false;
  }

  static long new_PosixEmulation() {
    return put(new Object());
  }

  static String PosixEmulation_GetLastSystemError() {
    return ERROR.get();
  }

  static boolean PosixEmulation_MakeDirectory(String path) {
    try {
      return Files.isDirectory(Files.createDirectories(Paths.get(path)));
    } catch (IOException e) {
      return failed(e);
    }
  }

  static boolean PosixEmulation_FileExists(String filename) {
    return Files.exists(Paths.get(filename));
  }

  static boolean PosixEmulation_FileIsDirectory(String name) {
    return Files.isDirectory(Paths.get(name));
  }

  static boolean PosixEmulation_FileIsSymlink(String name) {
    return Files.isSymbolicLink(Paths.get(name));
  }

  static boolean PosixEmulation_RemoveFile(String name) {
    try {
      Files.delete(Paths.get(name));
      return true;
    } catch (IOException e) {
      return failed(e);
    }
  }

  static boolean PosixEmulation_DeleteDirectory(String name) {
    try (Stream<Path> all = Files.walk(Paths.get(name))) {
      for (Iterator<Path> i = all.sorted(Comparator.reverseOrder()).iterator(); i.hasNext(); ) {
        Files.delete(i.next());
      }
      return true;
    } catch (IOException e) {
      return failed(e);
    }
  }

  static long PosixEmulation_FileSize(String name) {
    try {
      return Files.size(Paths.get(name));
    } catch (IOException e) {
      failed(e);
      return 0;
    }
  }

  static long PosixEmulation_FileTime(String name) {
    long seconds = 0;
    try {
      seconds = Files.getLastModifiedTime(Paths.get(name)).to(TimeUnit.SECONDS);
    } catch (IOException e) {
      failed(e);
    }
    return put(new long[] {seconds});
  }

  private static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
  private static final Pattern DT_TEXT = Pattern.compile("(\\d{14})(?:\\.(\\d{1,6}))?");

  /** Makes the DICOM DT text of a time in this machine's zone: true when it is valid DT. */
  private static boolean dateTime(long seconds, String fraction) {
    String text = DT.format(Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault())) + fraction;
    return DT_TEXT.matcher(text).matches();
  }

  private static String micros(long msec) {
    return String.format(".%06d", msec * 1000);
  }

  static boolean PosixEmulation_GetCurrentDateTime(String buffer) {
    long now = System.currentTimeMillis();
    return dateTime(now / 1000, micros(now % 1000));
  }

  static boolean PosixEmulation_FormatDateTime__SWIG_0(String buffer, long ptime, int msec) {
    return ptime != 0 && dateTime(((long[]) get(ptime))[0], micros(msec));
  }

  static boolean PosixEmulation_FormatDateTime__SWIG_1(String buffer, long ptime) {
    return ptime != 0 && dateTime(((long[]) get(ptime))[0], "");
  }

  static boolean PosixEmulation_ParseDateTime__SWIG_0(long ptime, String text) {
    return PosixEmulation_ParseDateTime__SWIG_1(ptime, 0, text);
  }

  /** Sets the time behind ptime, and the milliseconds behind msec unless it is 0, from DT text. */
  static boolean PosixEmulation_ParseDateTime__SWIG_1(long ptime, long msec, String text) {
    Matcher m = DT_TEXT.matcher(text);
    if (ptime == 0 || !m.matches()) return false;
    try {
      LocalDateTime t = LocalDateTime.parse(m.group(1), DT);
      ((long[]) get(ptime))[0] = t.atZone(ZoneId.systemDefault()).toEpochSecond();
    } catch (DateTimeParseException e) {
      return false;
    }
    if (msec != 0) {
      ((long[]) get(msec))[0] = m.group(2) == null ? 0 : Long.parseLong((m.group(2) + "00000").substring(0, 6)) / 1000;
    }
    return true;
  }

  static String PosixEmulation_GetTimezoneOffsetFromUTC() {
    return DateTimeFormatter.ofPattern("xx").format(ZonedDateTime.now());
  }

  static String PosixEmulation_GetCurrentProcessFileName() {
    return Paths.get(System.getProperty("java.home"), "bin", "java").toString();
  }

  static String PosixEmulation_GetCurrentModuleFileName() {
    try {
      return Paths.get(gdcmJNI.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
    } catch (URISyntaxException e) {
      throw new IllegalStateException(e);
    }
  }

  static String PosixEmulation_GetCurrentResourcesDirectory() {
    return Paths.get(PosixEmulation_GetCurrentModuleFileName()).getParent().toString();
  }

  static String PosixEmulation_GetCWD() {
    return Paths.get("").toAbsolutePath().toString();
  }

  static boolean PosixEmulation_GetHostName(String name) {
    try {
      return !InetAddress.getLocalHost().getHostName().isEmpty();
    } catch (UnknownHostException e) {
      return false;
    }
  }

  static String PosixEmulation_GetLocaleCharset() {
    return Charset.defaultCharset().name();
  }

  static int PosixEmulation_StrCaseCmp(String s1, String s2) {
    return s1.compareToIgnoreCase(s2);
  }

  static int PosixEmulation_StrNCaseCmp(String s1, String s2, long n) {
    return s1.substring(0, (int) Math.min(n, s1.length())).compareToIgnoreCase(s2.substring(0, (int) Math.min(n, s2.length())));
  }

  /** The next token of str, or of what nextp kept when str is null; null when none is left. */
  static String PosixEmulation_StrTokR(String str, String delim, long nextp) {
    String[] next = get(nextp);
    String s = str != null ? str : next[0];
    int i = 0, j;
    while (i < s.length() && delim.indexOf(s.charAt(i)) >= 0) i++;
    for (j = i; j < s.length() && delim.indexOf(s.charAt(j)) < 0; ) j++;
    next[0] = s.substring(Math.min(j + 1, s.length()));
    return i == j ? null : s.substring(i, j);
  }

  /** The number of characters that the hex text of datalen bytes takes; 0 for null data. */
  static long PosixEmulation_EncodeBytes(String buffer, long data, int datalen) {
    if (data == 0) return 0;
    byte[] bytes = get(data);
    StringBuilder hex = new StringBuilder();
    for (int i = 0; i < datalen; i++) hex.append(String.format("%02x", bytes[i]));
    return hex.length();
  }
}

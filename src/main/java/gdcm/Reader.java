/*
 * Wraps a native file reader. Read takes no arguments, so it reads from state set earlier, such as
 * the name given to SetFileName. The parsed result is then reached through GetFile. ReadUpToTag
 * and ReadSelectedTags forward tag objects together with their native pointers, and CanRead
 * returns the native check.
 */
package gdcm;

public class Reader {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Reader(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Reader obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gdcmJNI.delete_Reader(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Reader() {
    this(gdcmJNI.new_Reader(), true);
  }

  public boolean Read() {
    return gdcmJNI.Reader_Read(swigCPtr, this);
  }

  public void SetFileName(String filename) {
    gdcmJNI.Reader_SetFileName(swigCPtr, this, filename);
  }

  /**
   * The File is built with ownership false, so it views the reader's own file object rather than a
   * copy this wrapper frees.
   */
  public File GetFile() {
    return new File(gdcmJNI.Reader_GetFile__SWIG_0(swigCPtr, this), false);
  }

  /**
   * Both the native pointer and the Java object are passed, so a null file becomes pointer 0.
   */
  public void SetFile(File file) {
    gdcmJNI.Reader_SetFile(swigCPtr, this, File.getCPtr(file), file);
  }

  public boolean ReadUpToTag(Tag tag, TagSetType skiptags) {
    return gdcmJNI.Reader_ReadUpToTag__SWIG_0(swigCPtr, this, Tag.getCPtr(tag), tag, TagSetType.getCPtr(skiptags), skiptags);
  }

  public boolean ReadUpToTag(Tag tag) {
    return gdcmJNI.Reader_ReadUpToTag__SWIG_1(swigCPtr, this, Tag.getCPtr(tag), tag);
  }

  public boolean ReadSelectedTags(TagSetType selectedtags) {
    return gdcmJNI.Reader_ReadSelectedTags(swigCPtr, this, TagSetType.getCPtr(selectedtags), selectedtags);
  }

  public boolean CanRead() {
    return gdcmJNI.Reader_CanRead(swigCPtr, this);
  }

}

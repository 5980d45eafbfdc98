/*
 * Wraps a native private tag, a Tag that carries an owner string. The Tag base holds an upcast
 * pointer and this class holds its own. Every public constructor creates and owns a new native
 * object, and delete frees it once before the base clears its part.
 */
package gdcm;

public class PrivateTag extends Tag {
  private long swigCPtr;

  protected PrivateTag(long cPtr, boolean cMemoryOwn) {
    super(gdcmJNI.PrivateTag_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PrivateTag obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gdcmJNI.delete_PrivateTag(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public PrivateTag(int group, int element, String owner) {
    this(gdcmJNI.new_PrivateTag__SWIG_0(group, element, owner), true);
  }

  /**
   * The shorter overloads each call a separate native constructor, so any omitted owner, element
   * or group is left to the native side.
   */
  public PrivateTag(int group, int element) {
    this(gdcmJNI.new_PrivateTag__SWIG_1(group, element), true);
  }

  public PrivateTag(int group) {
    this(gdcmJNI.new_PrivateTag__SWIG_2(group), true);
  }

  public PrivateTag() {
    this(gdcmJNI.new_PrivateTag__SWIG_3(), true);
  }

  public String GetOwner() {
    return gdcmJNI.PrivateTag_GetOwner(swigCPtr, this);
  }

  public void SetOwner(String owner) {
    gdcmJNI.PrivateTag_SetOwner(swigCPtr, this, owner);
  }

  /**
   * Returns whether the native side parsed str.
   */
  public boolean ReadFromCommaSeparatedString(String str) {
    return gdcmJNI.PrivateTag_ReadFromCommaSeparatedString(swigCPtr, this, str);
  }

  public String toString() {
    return gdcmJNI.PrivateTag_toString(swigCPtr, this);
  }

}

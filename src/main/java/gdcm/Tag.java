/*
 * Holds a native tag handle and frees it at most once, only while this proxy owns it.
 */
package gdcm;

/**
 * A DICOM tag, group and element. The base of PrivateTag.
 */
public class Tag {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Tag(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Tag obj) {
    // A null tag gives handle 0, which gdcmJNI's get rejects as no object.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gdcmJNI.delete_Tag(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}

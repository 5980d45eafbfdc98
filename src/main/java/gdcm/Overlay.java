/*
 * Holds the native handle of one overlay; delete frees it only while owned, then zeroes the
 * handle.
 */
package gdcm;

/**
 * An overlay of a Pixmap.
 */
public class Overlay {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Overlay(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null proxy maps to handle 0, the value native calls take for no object.
   */
  protected static long getCPtr(Overlay obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gdcmJNI.delete_Overlay(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}

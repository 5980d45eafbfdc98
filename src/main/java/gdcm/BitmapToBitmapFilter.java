/*
 * Holds a native filter handle and frees it at most once, on delete or finalization, and only
 * while this proxy owns it.
 */
package gdcm;

/**
 * Base of the pixmap filters. It holds the upcast native pointer.
 */
public class BitmapToBitmapFilter {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected BitmapToBitmapFilter(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BitmapToBitmapFilter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gdcmJNI.delete_BitmapToBitmapFilter(swigCPtr);
      }
      // Zeroing the handle makes any later delete do nothing, so repeated calls never free twice.
      swigCPtr = 0;
    }
  }

}

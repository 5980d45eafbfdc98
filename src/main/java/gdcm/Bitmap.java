package gdcm;

/**
 * Wraps a native bitmap, the base of Pixmap. It holds the upcast pointer.
 */
public class Bitmap {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Bitmap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Bitmap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gdcmJNI.delete_Bitmap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}

package gdcm;

/**
 * A native DICOM file: the elements that a Reader read into it.
 */
public class File {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected File(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(File obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gdcmJNI.delete_File(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}

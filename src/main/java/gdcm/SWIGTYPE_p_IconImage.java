/*
 * Holds an opaque native icon-image pointer that is passed between calls and never freed here.
 */
package gdcm;

public class SWIGTYPE_p_IconImage {
  private long swigCPtr;

  protected SWIGTYPE_p_IconImage(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IconImage() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IconImage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}

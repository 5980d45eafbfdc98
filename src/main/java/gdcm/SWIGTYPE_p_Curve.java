package gdcm;

/**
 * Opaque native pointer holder for a curve of a Pixmap.
 * It never frees anything and ignores futureUse.
 */
public class SWIGTYPE_p_Curve {
  private long swigCPtr;

  protected SWIGTYPE_p_Curve(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_Curve obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}

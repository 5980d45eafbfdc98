package gdcm;

/**
 * Opaque native pointer holder for a time in seconds since the epoch.
 * It never frees anything and ignores futureUse.
 */
public class SWIGTYPE_p_time_t {
  private long swigCPtr;

  protected SWIGTYPE_p_time_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_time_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}

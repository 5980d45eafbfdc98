/*
 * Opaque holder for a native size-type pointer. The futureUse argument is ignored, and native
 * memory is never released here.
 */
package gdcm;

public class SWIGTYPE_p_gdcm__IOD__MapIODEntry__size_type {
  private long swigCPtr;

  protected SWIGTYPE_p_gdcm__IOD__MapIODEntry__size_type(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_gdcm__IOD__MapIODEntry__size_type() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_gdcm__IOD__MapIODEntry__size_type obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}

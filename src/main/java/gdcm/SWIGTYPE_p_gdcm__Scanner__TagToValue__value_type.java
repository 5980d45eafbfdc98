/*
 * Opaque holder for a native value-type pointer. It ignores the constructor flag and never
 * releases the memory.
 */
package gdcm;

public class SWIGTYPE_p_gdcm__Scanner__TagToValue__value_type {
  private long swigCPtr;

  protected SWIGTYPE_p_gdcm__Scanner__TagToValue__value_type(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_gdcm__Scanner__TagToValue__value_type() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_gdcm__Scanner__TagToValue__value_type obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}

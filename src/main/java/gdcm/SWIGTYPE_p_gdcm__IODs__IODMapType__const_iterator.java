/*
 * Opaque holder for a native const-iterator pointer. It keeps only the pointer, ignores the flag
 * and frees nothing.
 */
package gdcm;

public class SWIGTYPE_p_gdcm__IODs__IODMapType__const_iterator {
  private long swigCPtr;

  protected SWIGTYPE_p_gdcm__IODs__IODMapType__const_iterator(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_gdcm__IODs__IODMapType__const_iterator() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_gdcm__IODs__IODMapType__const_iterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}

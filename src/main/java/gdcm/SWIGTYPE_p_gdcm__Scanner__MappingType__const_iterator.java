/*
 * Opaque holder for a native const-iterator pointer. The constructor flag is unused, and there is
 * no delete to free native memory.
 */
package gdcm;

public class SWIGTYPE_p_gdcm__Scanner__MappingType__const_iterator {
  private long swigCPtr;

  protected SWIGTYPE_p_gdcm__Scanner__MappingType__const_iterator(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_gdcm__Scanner__MappingType__const_iterator() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_gdcm__Scanner__MappingType__const_iterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}

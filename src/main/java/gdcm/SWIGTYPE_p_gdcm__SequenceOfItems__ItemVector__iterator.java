/*
 * Opaque holder for a native iterator pointer. The flag is unused, and nothing here releases what
 * it points to.
 */
package gdcm;

public class SWIGTYPE_p_gdcm__SequenceOfItems__ItemVector__iterator {
  private long swigCPtr;

  protected SWIGTYPE_p_gdcm__SequenceOfItems__ItemVector__iterator(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_gdcm__SequenceOfItems__ItemVector__iterator() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_gdcm__SequenceOfItems__ItemVector__iterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}

/*
 * Opaque holder for a native const-iterator pointer. The boolean constructor argument is ignored,
 * and nothing here frees the memory it points to.
 */
package gdcm;

public class SWIGTYPE_p_gdcm__CSAHeaderDict__MapCSAHeaderDictEntry__const_iterator {
  private long swigCPtr;

  protected SWIGTYPE_p_gdcm__CSAHeaderDict__MapCSAHeaderDictEntry__const_iterator(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_gdcm__CSAHeaderDict__MapCSAHeaderDictEntry__const_iterator() {
    swigCPtr = 0;
  }

  /**
   * A null holder maps to pointer 0.
   */
  protected static long getCPtr(SWIGTYPE_p_gdcm__CSAHeaderDict__MapCSAHeaderDictEntry__const_iterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}

/*
 * Opaque holder for a native iterator pointer. The boolean constructor argument is ignored, and
 * getCPtr maps a null holder to 0.
 */
package gdcm;

public class SWIGTYPE_p_gdcm__SequenceOfFragments__FragmentVector__iterator {
  private long swigCPtr;

  protected SWIGTYPE_p_gdcm__SequenceOfFragments__FragmentVector__iterator(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_gdcm__SequenceOfFragments__FragmentVector__iterator() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_gdcm__SequenceOfFragments__FragmentVector__iterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}

/*
 * Wraps a native pixmap object and forwards each call to gdcmJNI with its stored pointer. The
 * Bitmap base keeps an upcast pointer to the same object, while this class keeps its own pointer
 * for its own calls. delete clears this class's pointer first and then hands over to the base. The
 * curve, overlay and icon getters wrap pointers into the native object without taking ownership.
 */
package gdcm;

public class Pixmap extends Bitmap {
  private long swigCPtr;

  /**
   * The base gets the upcast pointer so that base-class calls reach the Bitmap part, while
   * swigCPtr keeps the Pixmap pointer.
   */
  protected Pixmap(long cPtr, boolean cMemoryOwn) {
    super(gdcmJNI.Pixmap_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Pixmap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The ownership flag is cleared before the native delete and the pointer is zeroed, so a later
    // call, such as finalize after an explicit delete, does nothing here.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gdcmJNI.delete_Pixmap(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Pixmap() {
    this(gdcmJNI.new_Pixmap(), true);
  }

  public void Print(SWIGTYPE_p_std__ostream os) {
    gdcmJNI.Pixmap_Print(swigCPtr, this, SWIGTYPE_p_std__ostream.getCPtr(os));
  }

  public boolean AreOverlaysInPixelData() {
    return gdcmJNI.Pixmap_AreOverlaysInPixelData(swigCPtr, this);
  }

  public SWIGTYPE_p_Curve GetCurve(long i) {
    return new SWIGTYPE_p_Curve(gdcmJNI.Pixmap_GetCurve__SWIG_0(swigCPtr, this, i), false);
  }

  public SWIGTYPE_p_Curve GetCurve() {
    return new SWIGTYPE_p_Curve(gdcmJNI.Pixmap_GetCurve__SWIG_1(swigCPtr, this), false);
  }

  public long GetNumberOfCurves() {
    return gdcmJNI.Pixmap_GetNumberOfCurves(swigCPtr, this);
  }

  public void SetNumberOfCurves(long n) {
    gdcmJNI.Pixmap_SetNumberOfCurves(swigCPtr, this, n);
  }

  /**
   * The Overlay is built with ownership false, so it only views an overlay held by this pixmap.
   */
  public Overlay GetOverlay(long i) {
    return new Overlay(gdcmJNI.Pixmap_GetOverlay__SWIG_0(swigCPtr, this, i), false);
  }

  public Overlay GetOverlay() {
    return new Overlay(gdcmJNI.Pixmap_GetOverlay__SWIG_1(swigCPtr, this), false);
  }

  public long GetNumberOfOverlays() {
    return gdcmJNI.Pixmap_GetNumberOfOverlays(swigCPtr, this);
  }

  public void SetNumberOfOverlays(long n) {
    gdcmJNI.Pixmap_SetNumberOfOverlays(swigCPtr, this, n);
  }

  public void RemoveOverlay(long pos) {
    gdcmJNI.Pixmap_RemoveOverlay(swigCPtr, this, pos);
  }

  public SWIGTYPE_p_IconImage GetIconImage() {
    return new SWIGTYPE_p_IconImage(gdcmJNI.Pixmap_GetIconImage__SWIG_0(swigCPtr, this), false);
  }

  public void SetIconImage(SWIGTYPE_p_IconImage iconimage) {
    gdcmJNI.Pixmap_SetIconImage(swigCPtr, this, SWIGTYPE_p_IconImage.getCPtr(iconimage));
  }

  public String toString() {
    return gdcmJNI.Pixmap_toString(swigCPtr, this);
  }

}

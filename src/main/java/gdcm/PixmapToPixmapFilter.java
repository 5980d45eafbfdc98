/*
 * Wraps a native pixmap-to-pixmap filter. The upcast pointer goes to BitmapToBitmapFilter, and
 * this class keeps its own pointer for delete and GetInput.
 */
package gdcm;

public class PixmapToPixmapFilter extends BitmapToBitmapFilter {
  private long swigCPtr;

  protected PixmapToPixmapFilter(long cPtr, boolean cMemoryOwn) {
    super(gdcmJNI.PixmapToPixmapFilter_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PixmapToPixmapFilter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gdcmJNI.delete_PixmapToPixmapFilter(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public PixmapToPixmapFilter() {
    this(gdcmJNI.new_PixmapToPixmapFilter(), true);
  }

  /**
   * The returned Pixmap is built with ownership false, so its delete skips delete_Pixmap while
   * that flag stays false.
   */
  public Pixmap GetInput() {
    return new Pixmap(gdcmJNI.PixmapToPixmapFilter_GetInput(swigCPtr, this), false);
  }

}

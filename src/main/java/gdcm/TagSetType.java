/*
 * Wraps a native ordered set of tag keys that readers use to skip or select elements; it is filled
 * through insert and freed on delete.
 */
package gdcm;

/**
 * A set of tags, as Reader.ReadUpToTag and Reader.ReadSelectedTags take.
 */
public class TagSetType {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TagSetType(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TagSetType obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gdcmJNI.delete_TagSetType(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TagSetType() {
    // The new proxy owns the set, so delete frees it.
    this(gdcmJNI.new_TagSetType(), true);
  }

  public void insert(Tag tag) {
    // Only group and element are kept as one key, so the owner is dropped and duplicates collapse
    // into one entry.
    gdcmJNI.TagSetType_insert(swigCPtr, this, Tag.getCPtr(tag), tag);
  }

}

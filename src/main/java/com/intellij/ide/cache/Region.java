/*
 * Declares a region contract for attaching regions, listing int indices, translating or seeking
 * long positions, and testing overlap.
 */
package com.intellij.ide.cache;

public interface Region {
  void attach(Region region);
  int[] indices();
  long translate(long readPos);
  void seek(long readPos);
  boolean overlaps(Region other);
}

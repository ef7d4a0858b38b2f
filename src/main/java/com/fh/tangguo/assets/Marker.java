/*
 * An empty interface with no methods; it only tags the types that implement it.
 */
package com.fh.tangguo.assets;

public interface Marker {
}

/*
 * Marker interface with no methods bounding AbsCommonItem's entity type.
 */
package com.norravio.guangyin.baseadapter;

public interface OnDataEntityListener {
}

/*
 * Marker interface with no methods for holders stored in view tags.
 */
package com.norravio.guangyin.baseadapter;

public interface OnAbsViewHolderListener {
}

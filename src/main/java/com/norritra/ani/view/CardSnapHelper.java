/*
 * Uses LinearSnapHelper unchanged, which snaps the item nearest the center of the RecyclerView
 * into the center.
 */
package com.norritra.ani.view;

import androidx.recyclerview.widget.LinearSnapHelper;

public class CardSnapHelper extends LinearSnapHelper {
}

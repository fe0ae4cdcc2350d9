/*
 * Holds a single int constant, hourglassSprite_ID, equal to 0.
 */
package ca.lanredex.fuser;

public class RSRC_pkgHourglass {
	public static final int hourglassSprite_ID = 0;
};

/*
 * Holds a single int constant, cursorComponent_ID, equal to 0.
 */
package ca.lanredex.fuser;

public class RSRC_pkgCursor {
	public static final int cursorComponent_ID = 0;
};
